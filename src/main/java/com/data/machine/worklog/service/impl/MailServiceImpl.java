/*
 * Sends email through Spring's JavaMailSender from the configured sender address. Plain-text mail
 * arrives asynchronously: sendSimpleMail listens on email.queue, which is bound to
 * control.exchange with routing key email.key, and the JSON converter turns each message into a
 * MailMsg. Callers send HTML mail and attachment mail synchronously. Both go through sendMimeMail
 * and differ only in whether a file path is given.
 */
package com.data.machine.worklog.service.impl;

import com.data.machine.worklog.bean.MailMsg;
import com.data.machine.worklog.service.MailService;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.springframework.amqp.rabbit.annotation.Exchange;
import org.springframework.amqp.rabbit.annotation.Queue;
import org.springframework.amqp.rabbit.annotation.QueueBinding;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

/**
 * @Desc 邮件发送服务实现，消费 control.exchange 上 email.key 的邮件消息
 */
@Service
public class MailServiceImpl implements MailService {
    @Autowired
    private JavaMailSender mailSender;
    /**
     * Filled from the mail.from property at startup. If that property is missing, the placeholder
     * cannot be resolved and the bean fails to start.
     */
    @Value("${mail.from}")
    private String from;  // 发件人

    @Override
    @RabbitListener(bindings = @QueueBinding(
            value = @Queue("email.queue"),
            exchange = @Exchange("control.exchange"),
            key = "email.key"))
    public void sendSimpleMail(MailMsg mailMsg) {
        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(from);
        message.setTo(mailMsg.getTo());
        message.setSubject(mailMsg.getSubject());
        message.setText(mailMsg.getContent());
        mailSender.send(message);
    }

    @Override
    public void sendHtmlMail(String to, String subject, String content) {
        sendMimeMail(to, subject, content, null);
    }

    @Override
    public void sendAttachmentsMail(String to, String subject, String content, String filePath) {
        sendMimeMail(to, subject, content, filePath);
    }

    private void sendMimeMail(String to, String subject, String content, String filePath) {
        MimeMessage message = mailSender.createMimeMessage();
        try {
            // Multipart mode is switched on only when a file is attached, because addAttachment
            // fails on a helper that is not multipart.
            MimeMessageHelper helper = new MimeMessageHelper(message, filePath != null);
            helper.setFrom(from);
            helper.setTo(to);
            helper.setSubject(subject);
            // The true flag marks the content as HTML rather than plain text.
            helper.setText(content, true);
            if (filePath != null) {
                // The attachment takes the file's last path segment as its name, so
                // /tmp/report.pdf is attached as report.pdf.
                FileSystemResource file = new FileSystemResource(filePath);
                helper.addAttachment(file.getFilename(), file);
            }
        } catch (MessagingException e) {
            // A MessagingException raised while building the message becomes an unchecked
            // IllegalStateException, so callers need not declare it. In that case the mail is
            // never sent.
            throw new IllegalStateException("邮件创建失败", e);
        }
        mailSender.send(message);
    }
}
