package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.WlSummary;
import com.data.machine.worklog.mapper.WlSummaryMapper;
import com.data.machine.worklog.service.WlSummaryService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 汇总表 服务实现类
 * </p>
 *
 */
@Service
public class WlSummaryServiceImpl extends ServiceImpl<WlSummaryMapper, WlSummary> implements WlSummaryService {

}
