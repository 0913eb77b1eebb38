// Stand-in for the Xiaomi push SDK (not served): the app's push receiver; a broadcast carrying a
// "regId" extra is passed on as a successful "register" command, and one carrying "clicked" (the
// tapped notification's payload, as a Bundle of strings, with "messageId") as a notification click.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra("regId");
        if (regId != null) {
            onReceiveRegisterResult(context, new MiPushCommandMessage("register", 0, Collections.singletonList(regId)));
        }
        Bundle clicked = intent.getBundleExtra("clicked");
        if (clicked != null) {
            Map<String, String> extra = new HashMap<>();
            for (String key : clicked.keySet()) extra.put(key, clicked.getString(key));
            onNotificationMessageClicked(context, new MiPushMessage(intent.getStringExtra("messageId"), extra));
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    /**
     * The SDK delivers pass-through and arrived messages to these callbacks, but this stub's
     * onReceive never calls them, and it never calls onCommandResult or onRequirePermissions
     * either.
     */
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
