/*
 * Tests the login endpoint that turns a code into a JWT and the email-binding endpoints, checking
 * both the JSON replies and the wl_user rows through jdbc. login posts a JSON code without a
 * token, bind posts an email and captcha with one, and userId reads the userId claim from a
 * returned token. signUpPc and sendCode from the base class set up a PC account and a captcha
 * before each bind.
 */
package com.data.machine.worklog;

import com.alibaba.fastjson.JSONObject;
import com.auth0.jwt.JWT;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.util.DigestUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class WxLoginTest extends ApiTestBase {

    private JSONObject login(String code) throws Exception {
        return call(post("/api/user/login").contentType("application/json").content(new JSONObject().fluentPut("code", code).toJSONString()), null);
    }

    private JSONObject bind(String token, String email, String captcha) throws Exception {
        String body = new JSONObject().fluentPut("email", email).fluentPut("captcha", captcha).toJSONString();
        return call(post("/api/user/bind_email").contentType("application/json").content(body), token);
    }

    /**
     * JWT.decode only parses the token without checking its signature, which is enough to compare
     * user ids.
     */
    private static long userId(String token) {
        return JWT.decode(token).getClaim("userId").asLong();
    }

    @Test
    void loginMakesOneUserPerCodeAndUpdatesTheLastLogin() throws Exception {
        String code = unique("wx");
        long user = userId(login(code).getString("data"));
        // Backdating last_login lets the next login show that it updates the field, because the
        // year must then differ from 2000.
        jdbc.update("update wl_user set last_login = '2000-01-01' where user_id = ?", user);
        assertEquals(user, userId(login(code).getString("data")));
        assertNotEquals(2000, jdbc.queryForObject("select year(last_login) from wl_user where user_id = ?", Integer.class, user));
        String openid = jdbc.queryForObject("select openid from wl_user where user_id = ?", String.class, user);
        // Logging in twice with one code must leave a single row for its openid rather than a
        // duplicate.
        assertEquals(1, jdbc.queryForObject("select count(*) from wl_user where openid = ?", Integer.class, openid));
        assertNotEquals(user, userId(login(unique("wx")).getString("data")));
        // An empty code is refused with this message instead of creating a user.
        assertEquals("无效的code", login("").getString("msg"));
    }

    @Test
    void bindEmailCopiesThePcAccountAndCheckTurnsTrue() throws Exception {
        String token = wxLogin();
        assertEquals(false, call(get("/api/user/check_email_bind"), token).getBoolean("data"));
        String email = signUpPc("secret");
        assertEquals(true, bind(token, email, sendCode(email)).getBoolean("data"));
        // Binding copies the PC account's username and password hash onto the logged-in user's
        // row; the expected values assume signUpPc names the account "name-" plus the email and
        // stores the MD5 hex of the password.
        Map<String, Object> row = jdbc.queryForMap("select email, username, password from wl_user where user_id = ?", userId(token));
        assertEquals(email, row.get("email"));
        assertEquals("name-" + email, row.get("username"));
        assertEquals(DigestUtils.md5DigestAsHex("secret".getBytes()), row.get("password"));
        assertEquals(true, call(get("/api/user/check_email_bind"), token).getBoolean("data"));
    }

    @Test
    void bindEmailRefusesAWrongCodeAnUnknownEmailAndASecondBind() throws Exception {
        String token = wxLogin();
        String email = signUpPc("secret");
        String code = sendCode(email);
        // Prefixing the real code makes it wrong while the email stays a valid PC account.
        assertEquals("验证码不正确", bind(token, email, "x" + code).getString("msg"));
        String unknown = unique("nobody") + "@example.com";
        JSONObject r = bind(token, unknown, sendCode(unknown));
        // An email with no PC account is refused with code 400 and the signup URL in data.
        assertEquals(400, r.getIntValue("code"));
        assertEquals("http://localhost/api/pc_user/signup", r.getString("data"));
        // The original captcha still binds after the failed attempts, so those failures do not use
        // it up.
        assertEquals(true, bind(token, email, code).getBoolean("data"));
        // Repeating the same bind is refused with a message and data false.
        JSONObject again = bind(token, email, code);
        assertEquals("你已经绑定过此邮箱", again.getString("msg"));
        assertEquals(false, again.getBoolean("data"));
    }
}
