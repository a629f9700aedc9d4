package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.WlDepartmentNews;

/**
 * <p>
 * 部门最新动态 服务类
 * </p>
 *
 */
public interface WlDepartmentNewsService extends IService<WlDepartmentNews> {

}
