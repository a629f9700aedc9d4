package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.WlSummary;

/**
 * <p>
 * 汇总表 服务类
 * </p>
 *
 */
public interface WlSummaryService extends IService<WlSummary> {

}
