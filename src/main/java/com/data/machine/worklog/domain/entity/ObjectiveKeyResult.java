/*
 * Maps a key-result row as a MyBatis-Plus active record whose only field is the database-generated
 * kr_id.
 */
package com.data.machine.worklog.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * <p>
 * 目标和关键结果关联
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ObjectiveKeyResult extends Model<ObjectiveKeyResult> {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves krId null until insert, where the database's auto-increment fills it.
     * pkVal returns it for byId operations.
     */
    @TableId(value = "kr_id", type = IdType.AUTO)
    private Long krId;

    @Override
    public Serializable pkVal() {
        return krId;
    }

}
