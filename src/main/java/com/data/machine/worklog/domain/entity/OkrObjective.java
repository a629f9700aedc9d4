/*
 * Maps an OKR objective row: a database-generated id, the key result it points to through krId,
 * and a title. Swagger metadata marks the last two as required.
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

/**
 * <p>
 * OKR目标表
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class OkrObjective extends Model<OkrObjective> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "objective_id", type = IdType.AUTO)
    private Long objectiveId;

    @ApiModelProperty(value = "关键结果id", required = true)
    private Long krId;

    @ApiModelProperty(value = "目标标题", required = true)
    private String title;

    /**
     * Overriding pkVal tells active-record calls such as updateById and deleteById which field
     * holds the key.
     */
    @Override
    public Serializable pkVal() {
        return objectiveId;
    }

}
