package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.OkrObjective;
import com.data.machine.worklog.mapper.OkrObjectiveMapper;
import com.data.machine.worklog.service.OkrObjectiveService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * OKR目标表 服务实现类
 * </p>
 *
 */
@Service
public class OkrObjectiveServiceImpl extends ServiceImpl<OkrObjectiveMapper, OkrObjective> implements OkrObjectiveService {

}
