/*
 * PC registration and login. The sign-up path takes three requests in order: sendEmail mails a
 * captcha through RabbitMQ and keeps it in Redis under the email, checkCaptcha or signUp verifies
 * it, and signUp stores an inactive row in the temporary user table. Passwords arrive
 * RSA-encrypted, and getPassword turns them into an MD5 digest both for storing and for the login
 * comparison. Login returns a PC token signed with the matched user's id.
 */
package com.data.machine.worklog.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.data.machine.worklog.bean.MailMsg;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.bean.ResultTypeEnum;
import com.data.machine.worklog.domain.entity.WlUserTmp;
import com.data.machine.worklog.service.WlUserService;
import com.data.machine.worklog.service.WlUserTmpService;
import com.data.machine.worklog.util.JwtUtil;
import com.data.machine.worklog.util.RSAUtil;
import com.data.machine.worklog.util.RedisUtil;
import com.data.machine.worklog.util.RegExpUtil;
import com.data.machine.worklog.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description PC端用户登录注册接口
 */
@RestController
@RequestMapping("api/pc_user")
@Api(tags = "PC端用户登录注册接口")
public class WebUserController extends BaseController {
    private static final Logger logger = LoggerFactory.getLogger(WebUserController.class);
    /**
     * signUp writes each duplicate-email result here; it is instance state shared by all requests.
     */
    private volatile boolean emailUsed = false; // 用户是否被注册入服务器的标志位
    @Autowired
    private WlUserService userService;  // 用户注册服务
    @Autowired
    private WlUserTmpService userTmpService;  // 临时通道用户注册服务
    @Autowired
    private JwtUtil jwtUtil;
    @Autowired
    private RedisUtil redisUtil;  // 校验邮箱 添加 查询key-value
    @Autowired
    private RabbitTemplate rabbitTemplate;  // 邮件消息发送
    /**
     * @Description 用户登录接口
     * @param userInfo 用户基本信息，包括邮箱， 密码
     */
    @PostMapping("/login")
    @ApiOperation("登录接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "userInfo", value = "邮箱和密码", required = true),
    })
    public Result<String> login(@RequestBody JSONObject userInfo) {
        // The password is decrypted and hashed before any other check, so a password that cannot
        // be decrypted is reported as a service error ahead of the empty-field message.
        String email = userInfo.getString("email");
        String password = userInfo.getString("password");
        // 密码解析
        password = getPassword(password);
        if (password == null) {
            return Result.error(ResultTypeEnum.SERVICE_ERROR, "您输入的密码无法解析！");
        }
        if (email == null || password == null) {
            return Result.error("邮箱和密码不能为空 ");
        }
        // 验证用户信息
        WlUserTmp user = userService.checkLoginUser(email, password);
        // A null from checkLoginUser covers both an unknown email and a wrong password, so both
        // get the same message.
        if (user == null) {
            return Result.error("用户名和密码不正确");
        }
        // 生成token令牌
        return Result.success(jwtUtil.signPc(user.getUserId()));
    }

    /*
     * @description 注册接口，使用邮箱临时临时注册 后续再激活对应的邮箱
     * @param  user 基本信息
     * @param  code 验证码
     * @return
     * */
    @PostMapping("/signup")
    @ApiOperation(value = "注册接口")
    public Result<String> signUp(@RequestBody WlUserTmp user, String code) {
        // 检查邮箱格式是否正确
        if (!RegExpUtil.checkEmail(user.getEmail())) return Result.error("邮箱格式不正确");
        // 检查用户邮箱是否可用
        if (emailUsed = isEmailUsed(user.getEmail())) return Result.error("邮箱已被注册！");
        // redis 校验验证码
        Result<String> r;
        // Email format and duplicate checks run before the Redis lookup; verifycode returns null
        // when the code matches the one stored for this email, and otherwise an error Result that
        // is returned as is.
        if (null != (r = redisUtil.verifycode(code, user.getEmail()))) return r;
        // 密码加密传输 注册
        String password = getPassword(user.getPassword());
        if (password == null) {
            return Result.error(ResultTypeEnum.SERVICE_ERROR, "您输入的密码无法解析！");
        }
        // The stored value is the MD5 of the decrypted plaintext, the same form that login
        // compares against.
        user.setPassword(password);

        // New accounts start inactive, with lastLogin set to the registration time; bindEmail
        // later copies this row's username and password into the mini-program user.
        user.setIsActive(false);  // 平台账号尚未激活
        user.setLastLogin(LocalDateTime.now());
        userTmpService.save(user);
        return Result.success("注册成功，请扫描下面的小程序二维码激活您的账号！");
    }

    /*
     * @description 使用邮箱获取验证码，然后注册
     * @param  email 要注册的邮箱
     * @return com.data.machine.worklog.bean.Result
     * */
    @GetMapping("/send")
    @ApiOperation("获取验证码接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "email", value = "邮箱", required = true),
    })
    public Result<String> sendEmail(String email) {
        if (email == null) return Result.error("邮箱不能为空");
        if (!RegExpUtil.checkEmail(email)) return Result.error("邮箱格式不正确");
        String code = StringUtil.getCaptcha();  // 获取验证码
        String content = String.format("验证码%s，用于邮箱注册，5分钟内有效。验证码提供给他人可能导致邮箱被注册，请勿泄露，谨防被骗。", code);
        // The mail is queued first and the code is then kept in Redis with the email as key for 60
        // * 5 = 300 seconds, matching the five minutes the message states; a new request for the
        // same email replaces the old code.
        send(new MailMsg(email,"【worklog】", content));
        redisUtil.set(email, code, 60 * 5);  // 添加value
        return Result.success("邮件发送成功，请注意查收！");
    }
    /*
     * @description 邮件发送服务
     * @param  msg
     * @return void
     * */
    private void send(MailMsg msg) {
        // Publishes to control.exchange with routing key email.key and returns once the message is
        // handed over, so sendEmail reports success without waiting for delivery.
        this.rabbitTemplate.convertAndSend(
                "control.exchange",
                "email.key",
                msg);
    }

    /**
     * @Description 密码传输接口，使用RSA传输密码
     *
     */
    public String getPassword(String password) {
        // Any exception from decryption or hashing is logged and becomes null, which is the value
        // login and signUp test for.
        String originPassword = null;
        try {
            originPassword = RSAUtil.decrypt(password);
            // 使用MD5加密
            return StringUtil.getMD5(originPassword);
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * @Description 判断邮箱是不是已经被注册
     * @param email 被注册的邮箱
     * @return boolean
     */
    public boolean isEmailUsed(String email) {
        // Only the temporary registration table is searched, selecting user_id; any matching row
        // means the email is taken, and getOne expects at most one row per email.
        QueryWrapper<WlUserTmp> queryWrapper = new QueryWrapper();  // 分表 注册的查询器
        WlUserTmp user = userTmpService.getOne(queryWrapper.select("user_id").eq("email", email));
        if (user == null) return false;
        return true;
    }

    /*
     * @description 校验邮箱验证码
     * @param  email
     * @param  captcha
     * @return com.data.machine.worklog.bean.Result<java.lang.String>
     * */
    @GetMapping("/check")
    @ApiOperation("邮箱验证接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "email", value = "邮箱", required = true),
            @ApiImplicitParam(name = "captcha", value = "验证码", required = true),
    })
    public Result<String> checkCaptcha(String captcha, String email) {
        Result<String> r;
        // Reverses the verifycode convention: null means the captcha matched and becomes a
        // success, and any other Result is the failure that gets returned.
        if (null == (r = redisUtil.verifycode(captcha, email))) return Result.success("认证通过");
        return r;
    }
}
