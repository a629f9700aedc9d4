package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.ObjectiveKeyResult;
import com.data.machine.worklog.mapper.ObjectiveKeyResultMapper;
import com.data.machine.worklog.service.ObjectiveKeyResultService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * OKR与RT计划项目关联表 服务实现类
 * </p>
 *
 */
@Service
public class ObjectiveKeyResultServiceImpl extends ServiceImpl<ObjectiveKeyResultMapper, ObjectiveKeyResult> implements ObjectiveKeyResultService {

}
