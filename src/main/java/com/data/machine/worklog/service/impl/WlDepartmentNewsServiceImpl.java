package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.WlDepartmentNews;
import com.data.machine.worklog.mapper.WlDepartmentNewsMapper;
import com.data.machine.worklog.service.WlDepartmentNewsService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 部门最新动态 服务实现类
 * </p>
 *
 */
@Service
public class WlDepartmentNewsServiceImpl extends ServiceImpl<WlDepartmentNewsMapper, WlDepartmentNews> implements WlDepartmentNewsService {

}
