/*
 * Maps a mini-program user account: a generated id, WeChat openid, optional bound email, username,
 * MD5-hashed password, avatar and last login time.
 */
package com.data.machine.worklog.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 用户信息表（小程序用户）
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class WlUser extends Model<WlUser> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "user_id", type = IdType.AUTO)
    private Long userId;

    //微信用户唯一标识
    private String openid;

    //绑定的邮箱，未绑定时为空字符串
    private String email;

    private String username;

    //MD5后的密码
    private String password;

    //头像
    private String avator;

    private LocalDateTime lastLogin;

    /**
     * pkVal returns userId so that active-record byId calls know which column to match.
     */
    @Override
    public Serializable pkVal() {
        return userId;
    }

}
