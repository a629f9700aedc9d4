/*
 * Adds to the generic MyBatis-Plus service for team-member rows a query that returns user records,
 * rather than member rows, for one team id.
 */
package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.TeamMember;
import com.data.machine.worklog.domain.entity.WlUser;

import java.util.List;

/**
 * <p>
 * 团队成员表 服务类
 * </p>
 *
 */
public interface TeamMemberService extends IService<TeamMember> {

    List<WlUser> viewTeamMember(Long teamId);
}
