package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.PlanTag;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PlanTagService extends IService<PlanTag> {

}
