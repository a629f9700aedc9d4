/*
 * MyBatis-Plus mapper for departments that adds membership-aware lookups to the generic CRUD
 * methods.
 */
package com.data.machine.worklog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.data.machine.worklog.domain.entity.TeamDepartment;
import com.data.machine.worklog.domain.entity.WlUser;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface TeamDepartmentMapper extends BaseMapper<TeamDepartment> {

    /**
     * The WHERE filter on dm makes the left join behave as an inner join, so this returns null
     * when the user is not a member of that department.
     */
    @Select("select td.department_id, td.department_name, td.department_content, td.gmt_create\r\n" +
            "        from team_department td\r\n" +
            "        left join department_member dm on td.department_id = dm.department_id\r\n" +
            "        where dm.user_id = #{userId} and dm.department_id = #{departmentId}")
    TeamDepartment getTeamDepartmentInfo(Long userId, Long departmentId);

    /**
     * Lists only email, username, avator and user_id for each member; the other WlUser fields stay
     * unset.
     */
    @Select("select email, username, avator, u.user_id from wl_user u left join department_member t on t.user_id = u.user_id where department_id=#{departmentId}")
    List<WlUser> selectDepartMember(Long departmentId);
}
