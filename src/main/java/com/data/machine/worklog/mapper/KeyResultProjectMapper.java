/*
 * MyBatis-Plus mapper for KeyResultProject with only the inherited generic CRUD methods.
 */
package com.data.machine.worklog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.data.machine.worklog.domain.entity.KeyResultProject;

public interface KeyResultProjectMapper extends BaseMapper<KeyResultProject> {

}
