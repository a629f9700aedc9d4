package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.WlLog;
import com.data.machine.worklog.mapper.WlLogMapper;
import com.data.machine.worklog.service.WlLogService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工作日志表 服务实现类
 * </p>
 *
 */
@Service
public class WlLogServiceImpl extends ServiceImpl<WlLogMapper, WlLog> implements WlLogService {

}
