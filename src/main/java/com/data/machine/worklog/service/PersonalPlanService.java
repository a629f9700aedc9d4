package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.PersonalPlan;

/**
 * <p>
 * 个人计划表 服务类
 * </p>
 *
 */
public interface PersonalPlanService extends IService<PersonalPlan> {

}
