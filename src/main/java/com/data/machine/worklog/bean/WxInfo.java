package com.data.machine.worklog.bean;

import lombok.Data;

/**
 * @Description 微信 jscode2session 返回的用户信息
 */
@Data
public class WxInfo {
    private String openid;
}
