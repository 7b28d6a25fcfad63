/*
 * Registers a Druid connection pool as the application's data source bean, with Spring Boot
 * binding every "spring.datasource" property onto it after construction.
 */
package com.fc.platform;

import com.alibaba.druid.pool.DruidDataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration // Druid连接池配置
public class DruidConfiguration {

    @Bean
    @ConfigurationProperties("spring.datasource")
    public DruidDataSource dataSource() {
        return new DruidDataSource();
    }
}
