// Stand-in for the vivo push SDK (not served): the app's push receiver; a broadcast carrying a
// "regId" extra is passed on as onReceiveRegId, one carrying "clickedMsgId" as a notification click.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra("regId");
        if (regId != null) onReceiveRegId(context, regId);
        if (intent.hasExtra("clickedMsgId")) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getLongExtra("clickedMsgId", 0)));
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    /**
     * This stub's onReceive never calls this method, while the vivo SDK delivers pass-through
     * messages to it.
     */
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
