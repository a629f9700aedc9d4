/*
 * Base for the integration tests. It boots the whole application with MockMvc and overrides the
 * datasource URL, mail port, session URL and COS endpoint so they point at local ports. A static
 * initializer starts the SMTP server and both HTTP stubs once per JVM, and every subclass shares
 * them. The helpers build on one another: call sends a request and parses the JSON reply. wxLogin
 * and signUpPc create fresh users, and memberLogin builds on wxLogin, createTeam and the join
 * endpoint.
 */
package com.data.machine.worklog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.util.StreamUtils;

import stubs.CosBucketStub;
import stubs.WxSessionStub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * 整个应用（MariaDB、Redis、RabbitMQ 真实连接），外部服务用进程内的 GreenMail 和 stubs/ 替身。
 */
@SpringBootTest(properties = {
        "spring.datasource.url=jdbc:mysql://127.0.0.1:3306/worklog_test?createDatabaseIfNotExist=true",
        "spring.mail.port=13025",
        "wx.url=http://127.0.0.1:18091/sns/jscode2session",
        "cos.endpoint=127.0.0.1:18092"})
@AutoConfigureMockMvc
public abstract class ApiTestBase {
    // Port 13025 matches spring.mail.port above, so mail the application sends lands in this
    // in-process server, where tests can read it.
    protected static final GreenMail greenMail = new GreenMail(new ServerSetup(13025, "127.0.0.1", "smtp"));
    protected static final String COS = "http://127.0.0.1:18092/";

    static {
        try {
            greenMail.start();
            // The stubs listen on 18091 and 18092, the ports used in wx.url and cos.endpoint; the
            // bucket stub keeps its objects in a new temporary directory.
            WxSessionStub.main(new String[]{"18091"});
            CosBucketStub.main(new String[]{"18092", Files.createTempDirectory("cos").toString()});
        } catch (Exception e) {
            // If startup fails, class initialization fails, so every test that extends this class
            // errors.
            throw new IllegalStateException(e);
        }
    }

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected StringRedisTemplate redis;

    protected static String unique(String prefix) {
        // Adds the first eight characters of a random UUID so names, emails and codes don't
        // collide with earlier runs against the same database and Redis.
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    // 发请求，返回 Result 的 JSON
    protected JSONObject call(MockHttpServletRequestBuilder request, String token) throws Exception {
        // A null token sends no header, which the tests use for anonymous requests.
        if (token != null) request.header("token", token);
        return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    // 新的小程序用户登录，返回token
    protected String wxLogin() throws Exception {
        // Each login sends a new random code; the reply's data string is returned as the token.
        return call(post("/api/user/login").contentType("application/json").content("{\"code\":\"" + unique("code") + "\"}"), null).getString("data");
    }

    // 像网页一样用 rsa/public.pem 加密密码
    protected static String encrypt(String password) throws Exception {
        String pem = StreamUtils.copyToString(new ClassPathResource("rsa/public.pem").getInputStream(), StandardCharsets.UTF_8);
        // Decodes the public key the same way RSAUtil decodes the private one, but as X.509, so
        // RSAUtil.decrypt can read the Base64 PKCS#1 v1.5 output.
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
    }

    // 获取验证码，返回 redis 里的验证码
    protected String sendCode(String email) throws Exception {
        assertEquals(200, call(get("/api/pc_user/send").param("email", email), null).getIntValue("code"));
        // The code is read back from Redis, where it is keyed by the bare email address.
        return redis.opsForValue().get(email);
    }

    protected JSONObject signUp(String email, String password, String code) throws Exception {
        // The username is built from the email, and PcUserTest checks it in the stored row.
        String body = new JSONObject().fluentPut("email", email).fluentPut("username", "name-" + email).fluentPut("password", password).toJSONString();
        return call(post("/api/pc_user/signup").param("code", code).contentType("application/json").content(body), null);
    }

    // PC端注册一个新账号，返回邮箱
    protected String signUpPc(String password) throws Exception {
        String email = unique("pc") + "@example.com";
        // The password is RSA-encrypted the way the client would send it; a reply code other than
        // 200 fails the calling test here.
        assertEquals(200, signUp(email, encrypt(password), sendCode(email)).getIntValue("code"));
        return email;
    }

    protected Long createTeam(String token, String name) throws Exception {
        String body = new JSONObject().fluentPut("teamName", name).fluentPut("teamContent", "c").toJSONString();
        // Returns null when the reply has no data, as when the name is already taken; TeamApiTest
        // relies on this.
        return call(post("/api/team/create").contentType("application/json").content(body), token).getLong("data");
    }

    // 新用户建两个团队并加入，返回token
    protected String memberLogin() throws Exception {
        String token = wxLogin();
        // Creating a team does not by itself let the creator view it (see TeamApiTest), so each of
        // the two teams is joined explicitly with the same token.
        for (int i = 0; i < 2; i++) {
            Long teamId = createTeam(token, unique("team"));
            call(post("/api/team-member/join").contentType("application/json").content("{\"teamId\":" + teamId + "}"), token);
        }
        return token;
    }
}
