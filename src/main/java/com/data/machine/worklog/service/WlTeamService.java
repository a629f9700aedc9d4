/*
 * Adds one team lookup, keyed by both a user id and a team id, to the generic MyBatis-Plus team
 * service.
 */
package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.WlTeam;

/**
 * <p>
 * 团队表 服务类
 * </p>
 *
 */
public interface WlTeamService extends IService<WlTeam> {

    WlTeam viewTeamInfo(Long userId, Long teamId);


}
