/*
 * Handles vivo push broadcasts. A registration id is handed to the shared manager's onToken, a
 * notification click is passed to deep-link handling with an empty target, and pass-through
 * messages are only logged.
 */
package com.belsalia.mall.push;

import android.content.Context;

import com.belsalia.mall.base.LogHelper;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo 推送消息接收器。
 */
public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    private static final String TAG = "VivoPushReceiver";

    @Override
    public void onReceiveRegId(Context context, String regId) {
        LogHelper.i(TAG, "onReceiveRegId " + regId);
        // An empty regId is passed on as it is; onToken drops it.
        VendorPushManager.getInstance().onToken(PushVendor.VIVO, regId);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        LogHelper.i(TAG, "onTransmissionMessage "
                + (message == null ? "" : message.getMsgId()));
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        LogHelper.i(TAG, "onNotificationMessageClicked "
                + (message == null ? "" : message.getMsgId()));
        PushDeepLinkHandler.handleClick(context, PushVendor.VIVO, "");
    }
}
