// Stand-in for the OPPO/Heytap push SDK (not served): the device supports Heytap push; registering
// makes up a register id and reports it through onRegister(0, id, ...), after which getRegisterID
// returns it.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static String registerId;

    public static void init(Context context, boolean debug) {
    }

    /**
     * Always true here; the SDK answers true only on devices that support Heytap push.
     */
    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (registerId == null) registerId = UUID.randomUUID().toString().replace("-", "");
        callback.onRegister(0, registerId, context.getPackageName(), null);
    }

    public static String getRegisterID() {
        return registerId;
    }
}
