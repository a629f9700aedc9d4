package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.OkrObjective;

/**
 * <p>
 * OKR目标表 服务类
 * </p>
 *
 */
public interface OkrObjectiveService extends IService<OkrObjective> {
}
