/*
 * Holds one assessment-result row as a MyBatis-Plus active-record entity. Lombok supplies chained
 * accessors, and the database assigns wlReportId on insert. summaryDate is a LocalDate, so it
 * holds a calendar day without a time.
 */
package com.data.machine.worklog.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * <p>
 * 评估结果表
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)

public class WlSummary extends Model<WlSummary> {

    private static final long serialVersionUID = 1L;


    @TableId(value = "wl_report_id", type = IdType.AUTO)
    private Long wlReportId;

    /**
     * 考评目标
     */
    private String reviewObjective;

    /**
     * 评估结果
     */
    private String assessResult;

    private String enclosure;

    private String summaryExperience;

    /**
     * 汇总日志时间
     */
    private LocalDate summaryDate;

    private Long summaryUserId;

    @Override
    public Serializable pkVal() {
        return wlReportId;
    }

}
