/*
 * Adds two queries to the MyBatis-Plus generic service for department-member rows.
 */
package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.bean.DepartmentMemberBean;
import com.data.machine.worklog.domain.entity.DepartmentMember;

/**
 * <p>
 * 部门成员表 服务类
 * </p>
 *
 */
public interface DepartmentMemberService extends IService<DepartmentMember> {

    DepartmentMemberBean selectBeanById(Long departmentId);

    /**
     * True when at least one row links the user to the department.
     */
    boolean checkMemberExist(Long userId, Long departmentId);
}
