/*
 * Registers the authorization interceptor with Spring MVC so that it runs only on requests under
 * /api/. Other paths, such as the API documentation, reach their handlers without passing through
 * it.
 */
package com.data.machine.worklog.config;

import com.data.machine.worklog.interceptor.AuthorizationInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * @Description 注册token拦截器，只拦截接口，接口文档不拦截
 */
@Configuration
public class InterceptorConfig implements WebMvcConfigurer {
    @Autowired
    private AuthorizationInterceptor authorizationInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(authorizationInterceptor).addPathPatterns("/api/**");
    }
}
