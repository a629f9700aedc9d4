/*
 * Maps a user's membership in a team as an active-record row holding the team id and user id.
 * Swagger documents userId as optional because it comes from the login.
 */
package com.data.machine.worklog.domain.entity;

import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * <p>
 * 团队成员表
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class TeamMember extends Model<TeamMember> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "团队id", required = true)
    private Long teamId;

    @ApiModelProperty(value = "成员id，登陆自动获取", required = false)
    private Long userId;

}
