/*
 * Maps a team's QR code row, storing the code URL against teamId, and lets MyBatis-Plus
 * ActiveRecord calls find the row by codeId through pkVal.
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
 * 团队二维码
 * </p>
 */
@Data
@Accessors(chain = true)
public class TeamQrCode extends Model<TeamQrCode> {

    private static final long serialVersionUID = 1L;

    /**
     * 二维码id
     */
    @TableId(value = "code_id", type = IdType.AUTO)
    private Long codeId;

    /**
     * 二维码url
     */
    @ApiModelProperty(value = "团队邀请码", required = true)
    private String codeUrl;

    /**
     * 团队id
     */
    @ApiModelProperty(value = "团队id", required = true)
    private Long teamId;

    /**
     * Creation time, with no Swagger description and not set in this class.
     */
    private LocalDateTime gmtCreate;

    private LocalDateTime gmtModified;


    @Override
    public Serializable pkVal() {
        // Null until the database generates codeId on insert.
        return this.codeId;
    }

}
