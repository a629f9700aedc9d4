/*
 * Implements the department-member service on MyBatis-Plus's ServiceImpl, whose injected
 * baseMapper serves both queries: one delegates to a custom mapper method, the other counts rows
 * through a query wrapper.
 */
package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.bean.DepartmentMemberBean;
import com.data.machine.worklog.domain.entity.DepartmentMember;
import com.data.machine.worklog.mapper.DepartmentMemberMapper;
import com.data.machine.worklog.service.DepartmentMemberService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 部门成员表 服务实现类
 * </p>
 *
 */
@Service
public class DepartmentMemberServiceImpl extends ServiceImpl<DepartmentMemberMapper, DepartmentMember> implements DepartmentMemberService {

    @Override
    public DepartmentMemberBean selectBeanById(Long departmentId) {
        return baseMapper.selectBeanById(departmentId);
    }

    @Override
    public boolean checkMemberExist(Long userId, Long departmentId) {
        // Counts rows matching user_id = userId AND department_id = departmentId; any count above
        // zero gives true, so duplicate links (count 2) still give true, and a count of 0 gives
        // false.
        return baseMapper.selectCount(new QueryWrapper<DepartmentMember>().eq("user_id", userId).eq("department_id", departmentId)).intValue() > 0;
    }
}
