/*
 * Implements the team-member service on MyBatis-Plus's ServiceImpl, with its single custom query
 * delegated to the injected mapper.
 */
package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.TeamMember;
import com.data.machine.worklog.domain.entity.WlUser;
import com.data.machine.worklog.mapper.TeamMemberMapper;
import com.data.machine.worklog.service.TeamMemberService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 团队成员关系表 服务实现类
 * </p>
 *
 */
@Service
public class TeamMemberServiceImpl extends ServiceImpl<TeamMemberMapper, TeamMember> implements TeamMemberService {

    @Override
    public List<WlUser> viewTeamMember(Long teamId) {
        // Returns the mapper's user list for the team as is; this method adds no paging, sorting
        // or null handling of its own.
        return baseMapper.selectTeamMember(teamId);
    }
}
