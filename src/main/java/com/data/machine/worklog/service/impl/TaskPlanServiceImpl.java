package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.TaskPlan;
import com.data.machine.worklog.mapper.TaskPlanMapper;
import com.data.machine.worklog.service.TaskPlanService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 任务和项目的关联表 服务实现类
 * </p>
 *
 */
@Service
public class TaskPlanServiceImpl extends ServiceImpl<TaskPlanMapper, TaskPlan> implements TaskPlanService {

}
