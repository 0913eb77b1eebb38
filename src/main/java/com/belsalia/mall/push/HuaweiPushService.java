/*
 * Receives callbacks from the Huawei messaging service. Both new-token callbacks, with or without
 * a bundle, pass the token to handleToken, which drops empty tokens and hands the rest to
 * VendorPushManager tagged as HUAWEI. Token errors and incoming messages are only logged, and a
 * message is read no further than its id.
 */
package com.belsalia.mall.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.belsalia.mall.base.LogHelper;

public class HuaweiPushService extends HmsMessageService {

    private static final String TAG = "HuaweiPushService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        handleToken(token);
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        handleToken(token);
    }

    @Override
    public void onTokenError(Exception exception) {
        super.onTokenError(exception);
        LogHelper.w(TAG, "onTokenError " + exception);
    }

    @Override
    public void onTokenError(Exception exception, Bundle bundle) {
        super.onTokenError(exception, bundle);
        LogHelper.w(TAG, "onTokenError with bundle " + exception);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message != null) {
            LogHelper.i(TAG, "onMessageReceived " + message.getMessageId());
        }
    }

    /**
     * Both onNewToken overloads call this. A null or empty token returns early, so the manager
     * never receives a blank HUAWEI token.
     */
    private void handleToken(String token) {
        if (TextUtils.isEmpty(token)) {
            LogHelper.w(TAG, "empty token");
            return;
        }
        LogHelper.w(TAG, "handleToken");
        VendorPushManager.getInstance().onToken(PushVendor.HUAWEI, token);
    }
}
