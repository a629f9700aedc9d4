/*
 * Static helpers for a random six-digit captcha, a hex MD5 digest and a short random team code.
 */
package com.data.machine.worklog.util;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

import org.springframework.util.DigestUtils;

/**
 * @Description 字符串工具：验证码、MD5、团队编码
 */
public class StringUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    /*
     * @description 6位数字验证码
     * */
    public static String getCaptcha() {
        // nextInt(1000000) gives a value from 0 to 999999, and %06d pads it with zeros, so 4821
        // becomes 004821.
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /*
     * @description MD5摘要，十六进制
     * */
    public static String getMD5(String text) {
        // A null text throws NullPointerException.
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }

    /*
     * @description 随机的团队编码，接在团队id后面
     * */
    public static String getTeamCode() {
        // Keeps the first 8 of the 32 hex digits of a random UUID.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }
}
