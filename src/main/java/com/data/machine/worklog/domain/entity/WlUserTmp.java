/*
 * Maps a PC-side registration: a generated id, email, username, password, an activation flag and
 * last login time. It is kept as its own entity, separate from WlUser's mini-program accounts.
 */
package com.data.machine.worklog.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 用户临时邮箱（PC端注册）
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class WlUserTmp extends Model<WlUserTmp> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "user_id", type = IdType.AUTO)
    private Long userId;

    @ApiModelProperty(value = "邮箱", required = true)
    private String email;

    @ApiModelProperty(value = "用户名", required = true)
    private String username;

    /**
     * Swagger documents this password as arriving RSA-encrypted, while WlUser's field comment says
     * MD5. Nothing in this class converts between the two forms.
     */
    @ApiModelProperty(value = "RSA加密后的密码", required = true)
    private String password;

    //平台账号是否激活
    private Boolean isActive;

    private LocalDateTime lastLogin;

    /**
     * pkVal exposes userId as the key for active-record byId operations.
     */
    @Override
    public Serializable pkVal() {
        return userId;
    }

}
