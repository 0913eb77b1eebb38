/*
 * Receives callbacks from a push SDK through its GTIntentService base class. The transmitted
 * payload, the client id, the online state and command results are written to the log. The
 * process-id and notification callbacks do nothing.
 */
package com.belsalia.mall.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.belsalia.mall.base.LogHelper;

public class DemoIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // The payload bytes are decoded with the platform default charset before logging.
        LogHelper.d("intentSer", "receiver payload = " + new String(payload));
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is logged at error level, so it shows even where debug logs are filtered
        // out.
        LogHelper.e("intentSer", "onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogHelper.e("intentSer", "onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogHelper.e("intentSer", "onReceiveCommandResult -> cmdMessage = " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }
}
