/*
 * Implements the team-department service on MyBatis-Plus's ServiceImpl, passing its one custom
 * lookup straight to the injected mapper.
 */
package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.TeamDepartment;
import com.data.machine.worklog.mapper.TeamDepartmentMapper;
import com.data.machine.worklog.service.TeamDepartmentService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 团队部门关联表 服务实现类
 * </p>
 *
 */
@Service
public class TeamDepartmentServiceImpl extends ServiceImpl<TeamDepartmentMapper, TeamDepartment> implements TeamDepartmentService {

    @Override
    public TeamDepartment viewDepartmentInfo(Long userId, Long departmentId) {
        // No checks or filtering happen here; the mapper's custom query alone decides which row is
        // returned for this user and department pair.
        return baseMapper.getTeamDepartmentInfo(userId, departmentId);
    }
}
