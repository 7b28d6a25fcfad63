package com.fc.platform;

import com.alibaba.druid.support.jakarta.StatViewServlet;

import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration // Druid监控页面
public class DruidWebConfiguration {

    @Bean
    public ServletRegistrationBean<StatViewServlet> druidStatViewServlet() {
        // Serves the Druid monitor pages and JSON, including /druid/sql.json used by the test.
        return new ServletRegistrationBean<>(new StatViewServlet(), "/druid/*");
    }
}
