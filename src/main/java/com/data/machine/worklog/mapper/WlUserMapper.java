/*
 * MyBatis-Plus mapper for users that adds email-based lookups on both the pending and the main
 * user tables.
 */
package com.data.machine.worklog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.data.machine.worklog.domain.entity.WlUser;
import com.data.machine.worklog.domain.entity.WlUserTmp;

import org.apache.ibatis.annotations.Select;

/**
 * @Description: 用户数据映射
 */
public interface WlUserMapper extends BaseMapper<WlUser> {

    /**
     * The password is compared as given, so callers must pass it in the same form as the stored
     * column.
     */
    @Select("select user_id, email, is_active from wl_user_tmp where email=#{email} and password=#{password}")
    WlUserTmp selectUserByEmailAndPassword(String email, String password);

    /**
     * Also returns the stored password, so the caller can check it.
     */
    @Select("select user_id, email, username, password from wl_user_tmp where email=#{email}")
    WlUserTmp selectUserByEmail(String email);

    /**
     * Reads the main wl_user table rather than wl_user_tmp, and fills in only user_id and email.
     */
    @Select("select user_id, email from wl_user where email=#{email}")
    WlUser selectWxUserByEmail(String email);

}
