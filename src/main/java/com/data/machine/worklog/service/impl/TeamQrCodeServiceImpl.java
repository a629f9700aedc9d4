package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.TeamQrCode;
import com.data.machine.worklog.mapper.TeamQrCodeMapper;
import com.data.machine.worklog.service.TeamQrCodeService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 团队二维码 服务实现类
 * </p>
 *
 */
@Service
public class TeamQrCodeServiceImpl extends ServiceImpl<TeamQrCodeMapper, TeamQrCode> implements TeamQrCodeService {

}
