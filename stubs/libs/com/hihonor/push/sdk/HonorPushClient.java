// Stand-in for the Honor push SDK (not served): the device supports Honor push; asked for a token,
// it makes one up once and hands it back.
package com.hihonor.push.sdk;

import android.content.Context;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private String token;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInit) {
        if (autoInit && token == null) token = UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Always true here; the SDK answers true only on Honor devices that support its push.
     */
    public boolean checkSupportHonorPush(Context context) {
        return true;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(token);
    }
}
