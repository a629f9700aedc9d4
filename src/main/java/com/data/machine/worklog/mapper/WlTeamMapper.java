/*
 * MyBatis-Plus mapper for teams that adds hand-written lookups to the generic CRUD methods.
 */
package com.data.machine.worklog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.data.machine.worklog.bean.DepartmentMemberBean;
import com.data.machine.worklog.domain.entity.WlTeam;

import org.apache.ibatis.annotations.Select;

public interface WlTeamMapper extends BaseMapper<WlTeam> {

    /**
     * Returns the team only when team_member links that user to it; otherwise the result is null.
     */
    @Select("select wt.team_id, wt.team_name, wt.team_content, wt.gmt_create from wl_team wt left join team_member tm on wt.team_id = tm.team_id where tm.user_id=#{userId} and tm.team_id=#{teamId}")
    WlTeam selectTeamByUserId(Long userId, Long teamId);

    /**
     * Maps openid and team_name into a single DepartmentMemberBean.
     */
    @Select("select wu.openid, td.team_name from wl_user wu inner join wl_team td on wu.user_id = td.user_id where department_id=#{departmentId}")
    DepartmentMemberBean selectBeanById(Long departmentId);

}
