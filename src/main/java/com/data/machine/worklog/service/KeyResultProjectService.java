package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.KeyResultProject;

/**
 * <p>
 * RT实时项目表 服务类
 * </p>
 *
 */
public interface KeyResultProjectService extends IService<KeyResultProject> {

}
