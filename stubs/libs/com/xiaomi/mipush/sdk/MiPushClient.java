// Stand-in for the Xiaomi push SDK (not served): registering makes up a regId once per install
// and keeps it, and getRegId hands it back.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        if (getRegId(context) == null) {
            // Unlike the Xiaomi SDK, which registers with its push servers and reports the result
            // to the receiver, this stub makes up a local ID, ignores appId and appKey and sends
            // no broadcast.
            prefs(context).edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("regId", null);
    }
}
