package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

/**
 * A successful registration, which also logs the new user in.
 */
public class RegisterResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String ssoToken;

        public String getSsoToken() {
            return ssoToken;
        }
    }
}
