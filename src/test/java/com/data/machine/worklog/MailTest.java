/*
 * Tests the verification-code mail path end to end: the send endpoint stores a code, the mail
 * reaches the in-process SMTP server, and the check endpoint then accepts the code. A second test
 * checks that a missing or malformed address gets its error message and stores nothing.
 */
package com.data.machine.worklog;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

class MailTest extends ApiTestBase {

    @Test
    void theCodeArrivesByMailThroughRabbitMq() throws Exception {
        String email = unique("mail") + "@example.com";
        String code = sendCode(email);
        MimeMessage[] mails = new MimeMessage[0];
        // Delivery is asynchronous, so the test polls up to 100 times with 100 ms pauses, about
        // ten seconds, and stops as soon as a mail arrives.
        for (int i = 0; i < 100 && mails.length == 0; i++) {
            Thread.sleep(100);
            mails = greenMail.getReceivedMessagesForDomain(email);
        }
        assertEquals(1, mails.length);
        assertEquals("【worklog】", mails[0].getSubject());
        assertTrue(mails[0].getContent().toString().contains("验证码" + code));
        // The code from the mail body passes the same check the web client uses.
        assertEquals("认证通过", call(get("/api/pc_user/check").param("email", email).param("captcha", code), null).getString("data"));
    }

    @Test
    void anEmptyOrMalformedEmailIsRefusedAndSendsNothing() throws Exception {
        assertEquals("邮箱不能为空", call(get("/api/pc_user/send"), null).getString("msg"));
        assertEquals("邮箱格式不正确", call(get("/api/pc_user/send").param("email", "someone@"), null).getString("msg"));
        // The malformed address must not have been used as a Redis key.
        assertNull(redis.opsForValue().get("someone@"));
    }
}
