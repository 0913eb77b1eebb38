// Stand-in for the GY one-tap login SDK (not served): init and pre-login succeed, answering on
// the main thread, so the one-tap login entry shows. The pre-login answer's msg is a JSON object
// with the SIM's line number masked ("number": 138****0000) and the carrier token for it ("token":
// "gy:" + Base64 of the number, empty without one), which the backend stand-in turns back into the
// number as the carrier gateway would.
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

    /**
     * The timeout is ignored and onFailed is never called here; the SDK's pre-login can fail or
     * time out and then answers through onFailed.
     */
    public void ePreLogin(int timeout, GyCallBack callBack) {
        String n = simNumber(), masked = n.length() == 11 ? n.substring(0, 3) + "****" + n.substring(7) : n;
        String token = "gy:" + Base64.encodeToString(n.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        String msg = "{\"errorCode\":0,\"number\":\"" + masked + "\",\"token\":\"" + token + "\"}";
        main.post(() -> callBack.onSuccess(new GYResponse(true, msg)));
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
