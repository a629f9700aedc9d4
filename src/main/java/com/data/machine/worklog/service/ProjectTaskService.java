package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.ProjectTask;

/**
 * <p>
 * 运行中的项目计任务表 服务类
 * </p>
 *
 */
public interface ProjectTaskService extends IService<ProjectTask> {

}
