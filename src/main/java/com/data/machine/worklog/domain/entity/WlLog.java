/*
 * Represents one log row as a MyBatis-Plus active-record entity, so an instance can persist itself
 * through the inherited Model methods. Lombok generates chained setters, letting a caller build a
 * log in one expression. Equality covers only this class's fields.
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
public class WlLog extends Model<WlLog> {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves this key to the database's auto-increment column, so it stays null before
     * insert.
     */
    @TableId(value = "log_id", type = IdType.AUTO)
    private Long logId;

    @ApiModelProperty(value = "日志内容", required = true)
    private String logContent;

    @ApiModelProperty(value = "日志开始时间", required = true)
    private LocalDateTime logStart;

    @ApiModelProperty(value = "日志结束时间", required = true)
    private LocalDateTime logEnd;

    /**
     * Documented as not required because its description says the server supplies it.
     */
    @ApiModelProperty(value = "日志创建者Id，后台自动获取", required = false)
    private Long logUserId;

    @ApiModelProperty(value = "日志分类", required = true)
    private Integer logTag;

    private LocalDateTime gmtCreate;

    private LocalDateTime gmtModified;

    /**
     * Model's by-id operations use this value as the row key.
     */
    @Override
    public Serializable pkVal() {
        return logId;
    }

}
