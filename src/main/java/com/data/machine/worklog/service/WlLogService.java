package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.WlLog;

/**
 * <p>
 * 工作日志表 服务类
 * </p>
 *
 */
public interface WlLogService extends IService<WlLog> {

}
