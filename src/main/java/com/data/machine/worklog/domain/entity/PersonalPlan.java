/*
 * Maps one personal plan row to a MyBatis-Plus ActiveRecord model that persists itself through the
 * methods it inherits from Model. Lombok supplies getters, setters that return this for chaining,
 * and equals/hashCode that ignore superclass state. The planId key is auto-increment, so it stays
 * null until the row is inserted.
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
public class PersonalPlan extends Model<PersonalPlan> {
    private static final long serialVersionUID = 1L;

    //计划id
    @TableId(value = "plan_id", type = IdType.AUTO)
    private Long planId;

    //标题
    @ApiModelProperty(value = "计划标题", required = true)
    private String planTitle;

    //任务创建者id，自动获取
    @ApiModelProperty(value = "任务创建者，自动获取", required = true)
    private Long userId;

    //是否完成
    @ApiModelProperty(value = "是否完成", required = false)
    private Boolean isFinish;

    //开始时间
    @ApiModelProperty(value = "开始时间", required = true)
    private LocalDateTime startTime;

    //计划提醒时间
    @ApiModelProperty(value = "结束时间", required = true)
    private LocalDateTime remaindTime;

    //循环次数
    @ApiModelProperty(value = "重复次数", required = false)
    private Integer cycleTimes;

    //日志分类
    @ApiModelProperty(value = "日志分类", required = true)
    private Integer planTag;

    private LocalDateTime gmtCreate;

    private LocalDateTime gmtModified;

    /**
     * Model's id-based operations such as updateById and deleteById read planId from here, so
     * those calls need planId to be set.
     */
    @Override
    public Serializable pkVal() {
        return planId;
    }

}
