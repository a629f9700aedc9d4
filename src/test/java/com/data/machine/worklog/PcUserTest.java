/*
 * Covers the PC account endpoints: sending and checking email codes, sign-up, login, and the token
 * interceptor. Requests go through the ApiTestBase helpers, and check and login wrap the two
 * endpoints of those names. secret comes from the same jwt.secret property the application reads,
 * so the interceptor test can forge tokens signed with the right key or a wrong one.
 */
package com.data.machine.worklog;

import com.alibaba.fastjson.JSONObject;
import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.DigestUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class PcUserTest extends ApiTestBase {
    @Value("${jwt.secret}")
    private String secret;

    private JSONObject check(String email, String captcha) throws Exception {
        return call(get("/api/pc_user/check").param("email", email).param("captcha", captcha), null);
    }

    private JSONObject login(String email, String password) throws Exception {
        String body = new JSONObject().fluentPut("email", email).fluentPut("password", password).toJSONString();
        return call(post("/api/pc_user/login").contentType("application/json").content(body), null);
    }

    @Test
    void sendKeepsASixDigitCodeForFiveMinutes() throws Exception {
        String email = unique("send") + "@example.com";
        assertTrue(sendCode(email).matches("\\d{6}"));
        // getExpire returns seconds, so a value from 291 to 300 fits a five-minute lifetime and
        // allows a few seconds between sending and reading.
        long ttl = redis.getExpire(email);
        assertTrue(ttl > 290 && ttl <= 300, "ttl " + ttl);
    }

    @Test
    void checkAcceptsOnlyTheStoredCode() throws Exception {
        String email = unique("check") + "@example.com";
        String code = sendCode(email);
        assertEquals("认证通过", check(email, code).getString("data"));
        assertEquals("验证码不正确", check(email, "x" + code).getString("msg"));
        // An address that was never sent a code has no Redis entry, and the endpoint reports that
        // as an expired code.
        assertEquals("验证码已过期，请重新获取", check(unique("none") + "@example.com", code).getString("msg"));
    }

    @Test
    void signUpSavesAnInactiveAccountWithTheMd5Password() throws Exception {
        String email = signUpPc("pass-1");
        Map<String, Object> row = jdbc.queryForMap("select username, password, is_active from wl_user_tmp where email = ?", email);
        assertEquals("name-" + email, row.get("username"));
        // The stored password is the MD5 hex of the plaintext, so the server hashes the password
        // after decrypting it.
        assertEquals(DigestUtils.md5DigestAsHex("pass-1".getBytes()), row.get("password"));
        assertEquals(false, row.get("is_active"));
    }

    @Test
    void signUpRefusesMalformedOrUsedEmailWrongCodeAndUnreadablePassword() throws Exception {
        // The format error comes back even though no code was sent for this value, so the format
        // is checked before the code.
        assertEquals("邮箱格式不正确", signUp("not-an-email", encrypt("p"), "123456").getString("msg"));
        String used = signUpPc("p");
        // The used address gets a valid new code, so only the duplicate check can refuse it.
        assertEquals("邮箱已被注册！", signUp(used, encrypt("p"), sendCode(used)).getString("msg"));
        String email = unique("wrong") + "@example.com";
        String code = sendCode(email);
        assertEquals("验证码不正确", signUp(email, encrypt("p"), "x" + code).getString("msg"));
        assertEquals("您输入的密码无法解析！", signUp(email, "not-rsa", code).getString("msg"));
        // None of the refused attempts for this address may leave a row in wl_user_tmp.
        assertEquals(0, jdbc.queryForObject("select count(*) from wl_user_tmp where email = ?", Integer.class, email));
    }

    @Test
    void loginAnswersATokenThatTheInterceptorAccepts() throws Exception {
        String email = signUpPc("secret");
        String token = login(email, encrypt("secret")).getString("data");
        // A 200 from a protected endpoint shows the interceptor accepted the token; only the code
        // is checked, not the team data.
        assertEquals(200, call(get("/api/team/view").param("teamId", "1"), token).getIntValue("code"));
    }

    @Test
    void loginRefusesAWrongOrUnreadablePassword() throws Exception {
        String email = signUpPc("secret");
        assertEquals("用户名和密码不正确", login(email, encrypt("other")).getString("msg"));
        // At login, a password that cannot be decrypted yields code 500 instead of a message.
        assertEquals(500, login(email, "not-rsa").getIntValue("code"));
    }

    @Test
    void interceptorRefusesAMissingBadOrExpiredToken() throws Exception {
        // Tests five tokens: none, not a JWT, expired one second ago, signed with another key, and
        // validly signed but missing the userId claim; each must get 403.
        String expired = JWT.create().withClaim("userId", 1L).withExpiresAt(new Date(System.currentTimeMillis() - 1000)).sign(Algorithm.HMAC256(secret));
        String otherKey = JWT.create().withClaim("userId", 1L).sign(Algorithm.HMAC256("other"));
        String noUser = JWT.create().sign(Algorithm.HMAC256(secret));
        for (String token : new String[]{null, "bad", expired, otherKey, noUser}) {
            assertEquals(403, call(get("/api/team/view").param("teamId", "1"), token).getIntValue("code"));
        }
    }
}
