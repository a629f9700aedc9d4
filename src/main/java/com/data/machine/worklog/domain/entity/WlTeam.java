/*
 * Represents one team row as a MyBatis-Plus active-record entity with Lombok-generated chained
 * accessors and value equality over its own fields only.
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

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class WlTeam extends Model<WlTeam> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "team_id", type = IdType.AUTO)
    private Long teamId;

    @ApiModelProperty(value = "团队名称", required = true)
    private String teamName;

    @ApiModelProperty(value = "团队介绍", required = true)
    private String teamContent;

    /**
     * Documented as optional because its description says the value is taken from the logged-in
     * user rather than sent by the client.
     */
    @ApiModelProperty(value = "团队创建者id，登陆自动获取", required = false)
    private Long userId;

    private LocalDateTime gmtCreate;

    private LocalDateTime gmtModified;

    /**
     * Model needs this key for its by-id operations, and teamId is null until the database assigns
     * it.
     */
    @Override
    public Serializable pkVal() {
        return teamId;
    }

}
