/*
 * Checks phone number input: isPhoneNum tests only its shape, and checkPhoneNum adds an empty
 * check and shows a centered toast for each failure.
 */
package com.belsalia.mall.utils;

import android.text.TextUtils;

import com.belsalia.mall.uiutils.ToastUtil;

public class LoginUtil {

    public static boolean isPhoneNum(String phoneNum) {
        // Only length 11 and a leading "1" are tested, so the other characters are not checked for
        // digits; a null argument throws NullPointerException.
        if (phoneNum.length() == 11 && phoneNum.startsWith("1"))
            return true;
        else
            return false;
    }

    public static boolean checkPhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showShortToastCenter("请填写手机号码");
            return false;
        }
        if (!isPhoneNum(phoneNum)) {
            ToastUtil.showShortToastCenter("手机号码格式不正确");
            return false;
        }
        return true;
    }
}
