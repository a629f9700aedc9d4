/*
 * Holds one plain-text email (recipient, subject and body) as a serializable message that the mail
 * listener takes off RabbitMQ.
 */
package com.data.machine.worklog.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * @Description 经消息队列投递的邮件
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MailMsg implements Serializable {
    private static final long serialVersionUID = 1L;

    private String to;  // 收件人
    private String subject;  // 标题
    private String content;  // 正文
}
