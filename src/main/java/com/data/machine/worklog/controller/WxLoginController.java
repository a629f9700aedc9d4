/*
 * Mini-program accounts. login exchanges a WeChat code for an openid, creates a WlUser the first
 * time that openid appears, and returns a signed token in both cases. bindEmail lets the token's
 * user claim an email already registered on the PC side: once the Redis captcha passes, it copies
 * the username and password from the temporary user record. isEmailBind, shared by bindEmail and
 * checkEmailBind, returns true when the stored email is the empty string, meaning no email is
 * bound yet.
 */
package com.data.machine.worklog.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.bean.WxInfo;
import com.data.machine.worklog.domain.entity.WlUser;
import com.data.machine.worklog.domain.entity.WlUserTmp;
import com.data.machine.worklog.service.WlUserService;
import com.data.machine.worklog.util.JwtUtil;
import com.data.machine.worklog.util.RedisUtil;
import com.data.machine.worklog.util.WxUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 用户登录校验接口
 */
@RestController
@RequestMapping("api/user/")
@Api(tags = "微信小程序登录接口")
public class WxLoginController{
    @Autowired
    private WxUtil wxUtil;
    @Autowired
    private WlUserService userService;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private JwtUtil jwtUtil;
    /*
     * @Description 给用户颁发登陆的token 无需前端携带appid和密钥
     * @param {code: ***}
     * @return
     * */
    @PostMapping("login")
    @ApiOperation("登录接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "code", value = "{'code': '***'}", required = true),
    })
    public Result<String> login(@RequestBody JSONObject code) {
        // getWxUserInfo yields null for a code it cannot resolve, which ends the login with an
        // error.
        WxInfo wxInfo = wxUtil.getWxUserInfo(code.getString("code"));
        if (wxInfo == null) {
            return Result.error("无效的code");
        }
        String openid = wxInfo.getOpenid();  // 获得openid
        QueryWrapper<WlUser> queryWrapper = new QueryWrapper();
        // Only user_id is selected, so the entity passed to updateById carries just the id and the
        // new lastLogin.
        WlUser user = userService.getOne(queryWrapper.select("user_id").eq("openid", openid));  // 根据是否存在
        if (user != null) {
            // 用户已经登录过，则更新最后登录时间
            user.setLastLogin(LocalDateTime.now());
            userService.updateById(user);
            return Result.success("登陆成功", jwtUtil.sign(user.getUserId()));
        }
        // First login inserts a user holding only the openid and login time; the save fills in the
        // generated userId that the token is signed with.
        user = new WlUser();
        user.setOpenid(openid);
        user.setLastLogin(LocalDateTime.now());
        // 保存新用户
        userService.save(user);
        return Result.success("登陆成功", jwtUtil.sign(user.getUserId()));
    }

    /*
     * @description 邮箱绑定，使用redis校验验证码 传入email，校验，自然就可以绑定
     * @param {email: ***, captcha: ***}
     * @return com.data.machine.worklog.bean.Result<?>
     * */
    @PostMapping("bind_email")
    @ApiOperation("绑定邮箱")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "bindInfo", value = "{eamil: ***, captcha: ***}", required = true),
    })
    public Result<?> bindEmail(@RequestBody JSONObject bindInfo) {
        // The steps run in order: captcha, already-bound check, PC registration lookup, then the
        // copy; each early exit returns before anything is written.
        String email = bindInfo.getString("email");
        String captcha = bindInfo.getString("captcha");
        Result<String> r;
        // redis 校验验证码
        if (null != (r = redisUtil.verifycode(captcha, email))) return r;
        // 校验邮箱是否被绑定
        if (!isEmailBind()) return Result.success("你已经绑定过此邮箱", false);
        // 查询邮箱是否被注册
        WlUserTmp userTmp = userService.getUserByEmail(email);
        // An email not registered on the PC side gets an error whose data is the server name
        // joined with the signup path.
        if (null == userTmp) return Result.error("您的邮箱尚未在PC端注册，无法完成邮箱绑，请打开网址执行注册", jwtUtil.getServerName().concat("api/pc_user/signup"));
        // 全部一致才允许完成绑定，使用Bean数据传输，复制pc端注册的基本信息
        WlUser user = new WlUser();
        // The entity holds only email, password hash and username, and the update targets the row
        // of the caller's user_id.
        user.setEmail(email);
        user.setPassword(userTmp.getPassword());
        user.setUsername(userTmp.getUsername());
        userService.update(user, new UpdateWrapper<WlUser>().eq("user_id", jwtUtil.getUserId()));
        return Result.success("邮箱绑定成功！", true);
    }
    /*
     * @description  校验是否绑定邮箱
     * @return com.data.machine.worklog.bean.Result<java.lang.Boolean>
     * */
    @ApiOperation("检查是否绑定邮箱")
    @GetMapping("check_email_bind")
    public Result<Boolean> checkEmailBind() {
        // isEmailBind returning true means no email is bound, so false is reported with the
        // not-bound message.
        if (isEmailBind()) return Result.success("你尚未绑定邮箱", false);
        return Result.success("你已经绑定邮箱", true);
    }

    public boolean isEmailBind() {
        Long userId = jwtUtil.getUserId();  // 获得用户id
        WlUser user = userService.checkEmailBind(userId);
        // Returns true when the stored email equals the empty string; this needs the user row and
        // its email to be non-null.
        return user.getEmail().equals("");  // 邮箱为空说明尚未绑定
    }
}
