package com.data.machine.worklog.service;

import com.data.machine.worklog.bean.MailMsg;

/**
 * @Desc 邮件绑定发送
 *
 */
public interface MailService {

    /***
     *  快速向指定邮箱发送邮件
     * @param mailMsg
     */
    void sendSimpleMail(MailMsg mailMsg);

    /***
     * 发送富文本邮件
     * @param to 收件人
     * @param subject 邮件标题
     * @param content 正文
     */
    void sendHtmlMail(String to, String subject, String content);

    /***
     * 发送带附件的邮件
     * @param to 收件人
     * @param subject 邮件标题
     * @param content 正文
     * @param filePath 附件路径
     */
    void sendAttachmentsMail(String to, String subject, String content, String filePath);
}
