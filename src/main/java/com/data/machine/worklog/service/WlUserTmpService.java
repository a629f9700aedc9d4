package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.WlUserTmp;

/**
 * <p>
 * 用户临时邮箱 服务类
 * </p>
 *
 */
public interface WlUserTmpService extends IService<WlUserTmp> {

}
