/*
 * Implements the user service on MyBatis-Plus's ServiceImpl; three lookups forward to custom
 * mapper queries, and the binding check builds a query wrapper for the inherited getOne.
 */
package com.data.machine.worklog.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.data.machine.worklog.domain.entity.WlUser;
import com.data.machine.worklog.domain.entity.WlUserTmp;
import com.data.machine.worklog.mapper.WlUserMapper;
import com.data.machine.worklog.service.WlUserService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 用户表 服务实现类
 * </p>
 *
 */
@Service
public class WlUserServiceImpl extends ServiceImpl<WlUserMapper, WlUser> implements WlUserService {

    @Override
    public WlUserTmp checkLoginUser(String email, String password) {
        // The password is passed on unchanged; this method does no hashing or comparison itself.
        return baseMapper.selectUserByEmailAndPassword(email, password);
    }

    @Override
    public WlUserTmp getUserByEmail(String email) {
        return baseMapper.selectUserByEmail(email);
    }

    @Override
    public WlUser getWxUserByEmail(String email) {
        return baseMapper.selectWxUserByEmail(email);
    }

    @Override
    public WlUser checkEmailBind(Long userId) {
        // Selects only the user_id and email columns, so the returned WlUser's other fields stay
        // unset; with no matching row getOne yields null.
        return getOne(new QueryWrapper<WlUser>().select("user_id, email").eq("user_id", userId));
    }
}
