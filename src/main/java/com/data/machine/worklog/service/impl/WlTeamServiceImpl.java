/*
 * Implements the team service on MyBatis-Plus's ServiceImpl, forwarding its one custom lookup to
 * the injected mapper.
 */
package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.WlTeam;
import com.data.machine.worklog.mapper.WlTeamMapper;
import com.data.machine.worklog.service.WlTeamService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 团队表 服务实现类
 * </p>
 *
 */
@Service
public class WlTeamServiceImpl extends ServiceImpl<WlTeamMapper, WlTeam> implements WlTeamService {

    @Override
    public WlTeam viewTeamInfo(Long userId, Long teamId) {
        // Both ids go unchanged to a custom mapper query; no check is done here.
        return baseMapper.selectTeamByUserId(userId, teamId);
    }
}
