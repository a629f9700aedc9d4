/*
 * Maps a department news item as a MyBatis-Plus active record. It holds only the generated news_id
 * key, which pkVal exposes for byId calls.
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
 * 部门最新动态
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class WlDepartmentNews extends Model<WlDepartmentNews> {

    private static final long serialVersionUID = 1L;

    /**
     * AUTO leaves id assignment to the database, so newsId stays null until the insert returns.
     */
    @TableId(value = "news_id", type = IdType.AUTO)
    private Long newsId;

    @Override
    public Serializable pkVal() {
        return newsId;
    }

}
