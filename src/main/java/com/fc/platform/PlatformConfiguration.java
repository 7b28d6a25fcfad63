/*
 * Wires MyBatis and Spring transactions onto the same injected DataSource, so the SQL session
 * factory and the transaction manager share one connection source. The dbtype property is handed
 * to MyBatis as the configuration property sqlType, and a pagination interceptor is registered as
 * a plugin.
 */
package com.fc.platform;

import com.fc.platform.mybatis.page.PaginationInterception;

import java.util.Properties;

import javax.sql.DataSource;

import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration // 配置
@EnableTransactionManagement(proxyTargetClass = true) // 启动事务管理, 使用强制cglib代理
@Import({DruidConfiguration.class, DruidWebConfiguration.class})
public class PlatformConfiguration {

    // The placeholder has no default, so dbtype must be defined for this bean to be created.
    @Value("${dbtype}")
    private String sqlType;

    @Bean
    public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
        SqlSessionFactoryBean sqlSessionFactoryBean = new SqlSessionFactoryBean();
        sqlSessionFactoryBean.setDataSource(dataSource);

        Properties properties = new Properties(); // 可以增加动态sql语句的类型
        properties.setProperty("sqlType", sqlType);
        sqlSessionFactoryBean.setConfigurationProperties(properties);

        // 分页插件
        sqlSessionFactoryBean.setPlugins(new Interceptor[]{new PaginationInterception()});

        // getObject builds the factory from the data source, properties and plugins set above, so
        // all of them must be set before this call.
        return sqlSessionFactoryBean.getObject();
    }

    @Bean
    public DataSourceTransactionManager transactionManager(DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }
}
