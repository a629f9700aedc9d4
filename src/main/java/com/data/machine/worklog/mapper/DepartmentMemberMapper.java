/*
 * MyBatis-Plus mapper for department membership that adds hand-written SQL to the generic CRUD
 * methods.
 */
package com.data.machine.worklog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.data.machine.worklog.bean.DepartmentMemberBean;
import com.data.machine.worklog.domain.entity.DepartmentMember;

import org.apache.ibatis.annotations.Select;

public interface DepartmentMemberMapper extends BaseMapper<DepartmentMember> {

    /**
     * Returns one openid and department name for a department; MyBatis throws if the join yields
     * more than one row.
     */
    @Select("select wu.openid, td.department_name from wl_user wu inner join team_department td on wu.user_id = td.user_id where department_id=#{departmentId}")
    DepartmentMemberBean selectBeanById(Long departmentId);

    @Select("update department_member set is_active = case user_id ")
    int updateMemberByUserId(Long[] ids);
}
