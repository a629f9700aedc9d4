/*
 * Checks an email's shape: a local part, an @, then a domain with at least one dot, so "someone@"
 * fails and null returns false.
 */
package com.data.machine.worklog.util;

import java.util.regex.Pattern;

/**
 * @Description 正则校验工具
 */
public class RegExpUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /*
     * @description 是否是邮箱地址
     * */
    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
