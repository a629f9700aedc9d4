/*
 * Maps one user's membership in one department as a MyBatis-Plus active-record row. It links a
 * department id to a user id and has an approval flag, and its setters chain.
 */
package com.data.machine.worklog.domain.entity;

import com.baomidou.mybatisplus.extension.activerecord.Model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * <p>
 * 部门成员表
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class DepartmentMember extends Model<DepartmentMember> {

    private static final long serialVersionUID = 1L;

    private Long departmentId;

    private Long userId;

    //是否已通过审核
    private Boolean isActive;

}
