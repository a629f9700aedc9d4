/*
 * Adds email-based lookups and an email-binding check to the generic MyBatis-Plus user service;
 * the login and email lookups return WlUserTmp records, not WlUser.
 */
package com.data.machine.worklog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.data.machine.worklog.domain.entity.WlUser;
import com.data.machine.worklog.domain.entity.WlUserTmp;

/**
 * <p>
 * 用户信息表 服务类
 * </p>
 *
 */
public interface WlUserService extends IService<WlUser> {

    WlUserTmp checkLoginUser(String email, String password);

    WlUserTmp getUserByEmail(String email);

    WlUser getWxUserByEmail(String email);

    WlUser checkEmailBind(Long userId);
}
