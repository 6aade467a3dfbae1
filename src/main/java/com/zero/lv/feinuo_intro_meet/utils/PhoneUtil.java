/*
 * Accepts only an 11-digit string that starts with 1 followed by a digit from 3 to 9, so
 * "13812345678" passes and "12812345678" fails; null or empty input returns false.
 */
package com.zero.lv.feinuo_intro_meet.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述   :手机正则验证
 */
public class PhoneUtil {

    /**
     * 手机号验证
     *
     * @param str 手机号
     * @return 正则成功
     */
    public static boolean isMobileOK(String str) {

        if (TextUtils.isEmpty(str)) {
            return false;
        }

        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        p = Pattern.compile("[1][3456789]\\d{9}");
        m = p.matcher(str);
        b = m.matches();
        return b;
    }

}
