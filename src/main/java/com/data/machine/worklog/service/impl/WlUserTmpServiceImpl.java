package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.WlUserTmp;
import com.data.machine.worklog.mapper.WlUserTmpMapper;
import com.data.machine.worklog.service.WlUserTmpService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 用户临时邮箱 服务实现类
 * </p>
 *
 */
@Service
public class WlUserTmpServiceImpl extends ServiceImpl<WlUserTmpMapper, WlUserTmp> implements WlUserTmpService {

}
