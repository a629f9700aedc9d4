package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.ObjectiveKeyResult;

/**
 * <p>
 * 目标和关键结果关联 服务类
 * </p>
 *
 */
public interface ObjectiveKeyResultService extends IService<ObjectiveKeyResult> {

}
