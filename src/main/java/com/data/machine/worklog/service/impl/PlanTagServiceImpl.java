package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.PlanTag;
import com.data.machine.worklog.mapper.PlanTagMapper;
import com.data.machine.worklog.service.PlanTagService;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class PlanTagServiceImpl extends ServiceImpl<PlanTagMapper, PlanTag> implements PlanTagService {

}
