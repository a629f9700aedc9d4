/*
 * Exchanges a mini-program login code for the user's openid by calling the configured
 * jscode2session URL with the app id and secret.
 */
package com.data.machine.worklog.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.data.machine.worklog.bean.WxInfo;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * @Description 微信小程序登录凭证校验
 */
@Component
public class WxUtil {
    @Value("${wx.url}")
    private String url;  // jscode2session 地址
    @Value("${wx.appid}")
    private String appid;
    @Value("${wx.secret}")
    private String secret;
    private final RestTemplate restTemplate = new RestTemplate();

    /*
     * @description 用code换取openid，微信返回错误时为null
     * */
    public WxInfo getWxUserInfo(String code) {
        // The values are passed as URI variables, so RestTemplate encodes them into the query
        // string. The body is read as a String and parsed here.
        String body = restTemplate.getForObject(url + "?appid={appid}&secret={secret}&js_code={code}&grant_type=authorization_code",
                String.class, appid, secret, code);
        JSONObject json = JSON.parseObject(body);
        // A reply without an openid, such as an errcode response, gives null instead of a partly
        // filled WxInfo.
        if (json == null || json.getString("openid") == null) return null;
        return json.toJavaObject(WxInfo.class);
    }
}
