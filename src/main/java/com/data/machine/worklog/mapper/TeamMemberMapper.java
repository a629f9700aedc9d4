/*
 * MyBatis-Plus mapper for team membership that adds a member listing to the generic CRUD methods.
 */
package com.data.machine.worklog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.data.machine.worklog.domain.entity.TeamMember;
import com.data.machine.worklog.domain.entity.WlUser;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface TeamMemberMapper extends BaseMapper<TeamMember> {

    /**
     * Returns members as WlUser objects with only email, username, avator and user_id filled in.
     */
    @Select("select email, username, avator, u.user_id from wl_user u left join team_member t on t.user_id = u.user_id where team_id=#{teamId}")
    List<WlUser> selectTeamMember(Long teamId);
}
