/*
 * Maps one key-result project row to a MyBatis-Plus ActiveRecord model, so an instance can insert,
 * select, update or delete itself through the methods it inherits from Model. Lombok generates the
 * getters, setters that return this so calls can be chained, and equals/hashCode built from this
 * class's fields only, not from Model state. Each project refers to its creator, an optional
 * manager and an objective by their ids.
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
import java.time.LocalDate;
import java.time.LocalDateTime;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class KeyResultProject extends Model<KeyResultProject> {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key on insert through auto-increment, so it stays null on a new
     * instance until the row is inserted.
     */
    @TableId(value = "kr_project_id", type = IdType.AUTO)
    private Long krProjectId;

    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称", required = true)
    private String projectTitle;

    /**
     * 创建者id，自动获取
     */
    @ApiModelProperty(value = "创建者id，自动获取", required = true)
    private Long userId;

    //管理者id
    @ApiModelProperty(value = "管理员id", required = false)
    private Long managerId;

    //关联的目标id
    @ApiModelProperty(value = "目标id", required = true)
    private Long objectiveId;

    //是否完成
    private Boolean isFinish;

    //进度
    @ApiModelProperty(value = "进度", required = false)
    private Integer progress;

    //权重
    @ApiModelProperty(value = "权重", required = false)
    private Integer weight;

    @ApiModelProperty(value = "开始日期", required = true)
    private LocalDate projectStart;

    @ApiModelProperty(value = "结束日期", required = true)
    private LocalDate projectEnd;

    private LocalDateTime gmtCreate;

    private LocalDateTime gmtModified;

    /**
     * Model's id-based calls such as selectById, updateById and deleteById take the key from here,
     * so krProjectId must be set before using them.
     */
    @Override
    public Serializable pkVal() {
        return krProjectId;
    }

}
