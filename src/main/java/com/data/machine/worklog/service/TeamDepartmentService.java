/*
 * Adds one lookup, keyed by both a user id and a department id, to the generic MyBatis-Plus
 * service for team-department rows.
 */
package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.TeamDepartment;

/**
 * <p>
 * 团队部门表 服务类
 * </p>
 *
 */
public interface TeamDepartmentService extends IService<TeamDepartment> {

    TeamDepartment viewDepartmentInfo(Long userId, Long departmentId);
}
