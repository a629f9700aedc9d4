/*
 * Maps a department inside a team: a generated id, name, description, owning team id, creator id
 * and creation time. Swagger marks userId as optional, documenting that it is filled from the
 * login.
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
 * 团队部门表
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class TeamDepartment extends Model<TeamDepartment> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "department_id", type = IdType.AUTO)
    private Long departmentId;

    @ApiModelProperty(value = "部门名称", required = true)
    private String departmentName;

    @ApiModelProperty(value = "部门介绍", required = true)
    private String departmentContent;

    @ApiModelProperty(value = "所属团队id", required = true)
    private Long teamId;

    @ApiModelProperty(value = "部门创建者id，登陆自动获取", required = false)
    private Long userId;

    /**
     * Without an annotation, MyBatis-Plus maps this field to gmt_create through its default
     * camel-case conversion. Nothing in this class sets it.
     */
    private LocalDateTime gmtCreate;

    @Override
    public Serializable pkVal() {
        return departmentId;
    }

}
