package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.TeamQrCode;

/**
 * <p>
 * 团队二维码 服务类
 * </p>
 *
 */
public interface TeamQrCodeService extends IService<TeamQrCode> {
}
