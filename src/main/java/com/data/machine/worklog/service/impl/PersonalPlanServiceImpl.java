package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.PersonalPlan;
import com.data.machine.worklog.mapper.PersonalPlanMapper;
import com.data.machine.worklog.service.PersonalPlanService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 个人计划表 服务实现类
 * </p>
 *
 */
@Service
public class PersonalPlanServiceImpl extends ServiceImpl<PersonalPlanMapper, PersonalPlan> implements PersonalPlanService {

}
