/*
 * Maps one task plan row for MyBatis-Plus and serves as the Swagger-documented API body for a
 * plan. Each plan carries both a taskId and a projectId. Its ActiveRecord calls find the row
 * through pkVal, which returns taskPlanId. Lombok's chained setters return this, so a plan can be
 * filled in one expression before it is inserted.
 */
package com.data.machine.worklog.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 任务计划
 * </p>
 */
@Data
@Accessors(chain = true)
public class TaskPlan extends Model<TaskPlan> {

    /**
     * Fixed serialization version for this Model subclass.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 计划id
     */
    @TableId(value = "task_plan_id", type = IdType.AUTO)
    private Long taskPlanId;

    /**
     * 标题
     */
    @ApiModelProperty(value = "计划标题", required = true)
    private String planTitle;

    /**
     * 创建者
     */
    @ApiModelProperty(value = "任务创建者，自动获取", required = true)
    private Long userId;

    /**
     * 属于的任务id
     */
    private Long taskId;

    /**
     * 属于的项目id
     */
    @ApiModelProperty(value = "项目id", required = true)
    private Long projectId;

    /**
     * 是否完成
     */
    @ApiModelProperty(value = "是否完成", required = false)
    private Boolean isFinish;

    /**
     * 计划开始时间
     */
    @ApiModelProperty(value = "开始时间", required = true)
    private LocalDateTime startTime;

    /**
     * 计划结束时间
     */
    @ApiModelProperty(value = "结束时间", required = true)
    private LocalDateTime remaindTime;
    
    /**
     * 重复次数
     */
    @ApiModelProperty(value = "重复次数", required = false)
    private Integer cycleTimes;

    /**
     * 计划标记
     */
    @ApiModelProperty(value = "日志分类", required = true)
    private Integer planTag;

    /**
     * Creation time; it has no Swagger description and is not assigned in this class.
     */
    private LocalDateTime gmtCreate;

    private LocalDateTime gmtModified;


    @Override
    public Serializable pkVal() {
        // Null before insert, because IdType.AUTO lets the database generate taskPlanId.
        return this.taskPlanId;
    }

}
