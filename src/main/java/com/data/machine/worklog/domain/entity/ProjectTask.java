/*
 * Maps one project task row for MyBatis-Plus and doubles as the API body that Swagger documents.
 * Extending Model lets a task insert, update or load itself, and those by-id calls find the row
 * through pkVal, which returns taskId. Lombok supplies the accessors, and because the setters are
 * chained they return this, so a task can be built in one expression.
 */
package com.data.machine.worklog.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * <p>
 * 项目任务
 * </p>
 */
@Data
@Accessors(chain = true)
public class ProjectTask extends Model<ProjectTask> {

    /**
     * Fixed value so serialized copies stay readable after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务id
     */
    @TableId(value = "task_id", type = IdType.AUTO)
    private Long taskId;

    /**
     * 任务标题
     */
    @ApiModelProperty(value = "任务标题", required = true)
    private String taskTitle;

    /**
     * 创建者
     */
    @ApiModelProperty(value = "任务创建者，自动获取", required = false)
    private Long userId;

    /**
     * 任务管理员id
     */
    @ApiModelProperty(value = "任务管理员id", required = true)
    private Long managerId;

    /**
     * 项目id
     */
    @ApiModelProperty(value = "项目id", required = true)
    private Long projectId;

    /**
     * 是否完成
     */
    @ApiModelProperty(value = "是否完成", required = false)
    private Boolean isFinish;

    /**
     * 进度
     */
    @ApiModelProperty(value = "进度，整数值", required = false, example = "10")
    private Integer progress;

    /**
     * 权重
     */
    @ApiModelProperty(value = "任务权重", required = false)
    private Integer weight;

    /**
     * 计划开始日期
     */
    @ApiModelProperty(value = "开始日期", required = true)
    private LocalDate taskStart;

    /**
     * 计划结束日期
     */
    @ApiModelProperty(value = "结束日期", required = true)
    private LocalDate taskEnd;

    /**
     * Creation time; unlike the fields above it has no Swagger description and nothing in this
     * class assigns it.
     */
    private LocalDateTime gmtCreate;

    private LocalDateTime gmtModified;


    @Override
    public Serializable pkVal() {
        // Null for a task that has not been inserted yet, since IdType.AUTO leaves key generation
        // to the database.
        return this.taskId;
    }

}
