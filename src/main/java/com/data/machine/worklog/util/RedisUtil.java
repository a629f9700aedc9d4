/*
 * Stores verification codes in Redis, using the email as the key and setting a time-to-live. It
 * also checks a submitted code against the stored one.
 */
package com.data.machine.worklog.util;

import com.data.machine.worklog.bean.Result;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * @Description redis 存取验证码
 */
@Component
public class RedisUtil {
    @Autowired
    private StringRedisTemplate redisTemplate;

    /*
     * @description 保存key-value，seconds秒后过期
     * */
    public void set(String key, String value, long seconds) {
        redisTemplate.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
    }

    /*
     * @description 校验邮箱的验证码，通过返回null，否则返回错误结果
     * */
    public Result<String> verifycode(String code, String email) {
        // A null email skips the lookup and is treated like an expired code.
        String saved = email == null ? null : redisTemplate.opsForValue().get(email);
        if (saved == null) return Result.error("验证码已过期，请重新获取");
        if (!saved.equals(code)) return Result.error("验证码不正确");
        // null signals a match. The stored key is left in place until its time-to-live runs out.
        return null;
    }
}
