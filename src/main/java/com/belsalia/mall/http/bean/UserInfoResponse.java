/*
 * Wraps the shared UserInfo bean as the data of a user-info reply.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.bean.UserInfo;
import com.belsalia.mall.http.CommonResponse;

/**
 * The logged-in user.
 */
public class UserInfoResponse extends CommonResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
