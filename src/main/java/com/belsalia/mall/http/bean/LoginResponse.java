/*
 * Carries the login reply; callers read getData().getSsoToken(), and getData returns null when the
 * reply has no data object.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * A successful login; data is also kept as JSON by UserInfoHelper.
 */
public class LoginResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The session token sent with every later request.
         */
        private String ssoToken;

        public String getSsoToken() {
            return ssoToken;
        }
    }
}
