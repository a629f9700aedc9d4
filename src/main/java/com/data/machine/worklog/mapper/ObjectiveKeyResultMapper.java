/*
 * MyBatis-Plus mapper for ObjectiveKeyResult with only the inherited generic CRUD methods.
 */
package com.data.machine.worklog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.data.machine.worklog.domain.entity.ObjectiveKeyResult;

public interface ObjectiveKeyResultMapper extends BaseMapper<ObjectiveKeyResult> {

}
