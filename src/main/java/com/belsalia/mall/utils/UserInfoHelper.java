/*
 * Stores login data as a JSON string via SPUtil and reads it back parsed into an Optional
 * LoginResponse.Data.
 */
package com.belsalia.mall.utils;

import com.azhon.appupdate.utils.LogUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.belsalia.mall.http.bean.LoginResponse;

import java.util.Optional;

public class UserInfoHelper {

    private static final String TAG = "UserInfoHelper";
    /**
     * A separate key from SpKeyConstant.LOGIN_RESPONSE_DATA, so these two names do not share one
     * stored entry.
     */
    private static final String LOGIN_RESPONSE_DATA = "loginData";

    public static Optional<LoginResponse.Data> getLoginData() {
        String string = SPUtil.getInstance().getString(LOGIN_RESPONSE_DATA);
        // Only log whether login data exists; its content holds credentials
        LogUtil.d(TAG, "getLoginData " + (string == null ? "null" : "present"));
        // Optional.ofNullable turns a null parse result into an empty Optional instead of
        // throwing.
        return Optional.ofNullable(GsonUtils.fromJson(string, LoginResponse.Data.class));
    }

    public static void saveLoginData(String loginData) {
        SPUtil.getInstance().putString(LOGIN_RESPONSE_DATA, loginData);
    }
}
