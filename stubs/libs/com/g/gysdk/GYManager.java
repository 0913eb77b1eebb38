// Stand-in for the GY one-tap login SDK (not served): init and pre-login succeed, answering on
// the main thread, so the one-tap login entry shows. The pre-login answer's msg is the carrier
// token for this device's number ("gy:" + Base64 of the SIM's line number, empty without one),
// which the backend stand-in turns back into the number as the carrier gateway would.
package com.g.gysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init(GyConfig config) {
        main.post(() -> config.callBack.onSuccess(new GYResponse(true, "init success")));
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        String token = "gy:" + Base64.encodeToString(simNumber().getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        main.post(() -> callBack.onSuccess(new GYResponse(true, token)));
    }

    private String simNumber() {
        try {
            String n = context == null ? null : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return n == null ? "" : n;
        } catch (SecurityException e) {
            return "";
        }
    }
}
