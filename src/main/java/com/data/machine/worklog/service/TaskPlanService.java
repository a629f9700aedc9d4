package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.TaskPlan;

/**
 * <p>
 * 任务和项目的关联表 服务类
 * </p>
 *
 */
public interface TaskPlanService extends IService<TaskPlan> {

}
