/*
 * Maps one plan category row to a MyBatis-Plus ActiveRecord model that pairs a category number
 * with the text it stands for.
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
public class PlanTag extends Model<PlanTag> {

    private static final long serialVersionUID = 1L;

    /**
     * This auto-increment key is an Integer, unlike the Long keys used by the other entities, and
     * it stays null until insert.
     */
    @TableId(value = "tag_id", type = IdType.AUTO)
    private Integer tagId;

    @ApiModelProperty(value = "分类数字，从1开始", required = true)
    private Integer tagNumber;

    @ApiModelProperty(value = "分类数字代表的含义", required = true)
    private String tagContent;

    private LocalDateTime gmtCreate;

    private LocalDateTime gmtModified;

    /**
     * tagId is returned here as the key for Model's id-based calls.
     */
    @Override
    public Serializable pkVal() {
        return tagId;
    }

}
