/*
 * Declares the Jackson converter as the AMQP message converter, so MailMsg payloads go over
 * RabbitMQ as JSON instead of Java serialization.
 */
package com.data.machine.worklog.config;

import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description 消息以JSON传输，MailMsg 整个经过 RabbitMQ
 */
@Configuration
public class RabbitConfig {
    @Bean
    public MessageConverter messageConverter() {
        return new Jackson2JsonMessageConverter();
    }
}
