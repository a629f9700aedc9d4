package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.KeyResultProject;
import com.data.machine.worklog.mapper.KeyResultProjectMapper;
import com.data.machine.worklog.service.KeyResultProjectService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * RT 实时项目表 服务实现类
 * </p>
 *
 */
@Service
public class KeyResultProjectServiceImpl extends ServiceImpl<KeyResultProjectMapper, KeyResultProject> implements KeyResultProjectService {

}
