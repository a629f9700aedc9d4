package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.ProjectTask;
import com.data.machine.worklog.mapper.ProjectTaskMapper;
import com.data.machine.worklog.service.ProjectTaskService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 运行中的项目任务表 服务实现类
 * </p>
 *
 */
@Service
public class ProjectTaskServiceImpl extends ServiceImpl<ProjectTaskMapper, ProjectTask> implements ProjectTaskService {

}
