/*
 * Issues and checks HMAC256-signed JWTs that carry a userId claim and an expiry time, with
 * separate lifetimes for mini-program users and PC users. verify checks the signature and expiry
 * against the configured secret. getUserId only decodes the token in the current request's token
 * header and does not check the signature or the expiry. getServerName builds the running
 * application's root URL from the current request.
 */
package com.data.machine.worklog.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.exceptions.JWTVerificationException;

import java.util.Date;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * @Description token的签发和校验，token放在请求头 token 里
 */
@Component
public class JwtUtil {
    @Value("${jwt.secret}")
    private String secret;
    @Value("${jwt.expire}")
    private long expire;  // 小程序token有效期，秒
    @Value("${jwt.pc-expire}")
    private long pcExpire;  // PC端token有效期，秒

    // 小程序用户的token
    public String sign(Long userId) {
        return sign(userId, expire);
    }

    // PC端用户的token
    public String signPc(Long userId) {
        return sign(userId, pcExpire);
    }

    private String sign(Long userId, long seconds) {
        // The expiry is the current time plus seconds × 1000 ms. For example, an expire of 7200
        // gives a token valid for two hours.
        return JWT.create()
                .withClaim("userId", userId)
                .withExpiresAt(new Date(System.currentTimeMillis() + seconds * 1000))
                .sign(Algorithm.HMAC256(secret));
    }

    public boolean verify(String token) {
        try {
            // A new verifier is built on each call. A bad signature, a passed expiry or a
            // malformed token all raise subclasses of JWTVerificationException, and each of them
            // gives false.
            JWT.require(Algorithm.HMAC256(secret)).build().verify(token);
            return true;
        } catch (JWTVerificationException e) {
            return false;
        }
    }

    /*
     * @description 当前请求的token里的用户id
     * */
    public Long getUserId() {
        // currentRequestAttributes throws IllegalStateException outside a request-bound thread, so
        // this method works only while an HTTP request is being served.
        String token = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getHeader("token");
        if (token == null) return null;
        try {
            // asLong gives null when the token has no userId claim.
            return JWT.decode(token).getClaim("userId").asLong();
        } catch (JWTDecodeException e) {
            return null;
        }
    }

    /*
     * @description 本服务的根地址，如 http://host:8080/
     * */
    public String getServerName() {
        // The result follows the incoming request's scheme, host, port and context path.
        return ServletUriComponentsBuilder.fromCurrentContextPath().path("/").toUriString();
    }
}
