package com.data.machine.worklog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.data.machine.worklog.domain.entity.ProjectTask;

/**
 * 项目任务
 */
public interface ProjectTaskMapper extends BaseMapper<ProjectTask> {

}
