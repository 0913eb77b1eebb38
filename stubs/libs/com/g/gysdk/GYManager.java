// Stand-in for the GY one-tap login SDK (not served): init and pre-login succeed, answering on
// the main thread, so the one-tap login entry shows.
package com.g.gysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void init(GyConfig config) {
        main.post(() -> config.callBack.onSuccess(new GYResponse(true, "init success")));
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        main.post(() -> callBack.onSuccess(new GYResponse(true, "pre-login success")));
    }
}
