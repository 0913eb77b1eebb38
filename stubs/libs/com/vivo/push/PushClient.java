// Stand-in for the vivo push SDK (not served): turning push on succeeds (state 0) and the regId,
// made up once per install, comes back through the query listener.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.push.listener.IPushQueryActionListener;

import java.util.UUID;

public class PushClient {
    private final SharedPreferences prefs;

    private PushClient(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("vivo_push_stand_in", Context.MODE_PRIVATE);
    }

    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public void initialize(PushConfig config) {
        if (config.isAgreePrivacyStatement() && !prefs.contains("regId")) {
            prefs.edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /**
     * Always reports state 0 at once; vivo's SDK can report a nonzero failure state.
     */
    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(0);
    }

    public void getRegId(IPushQueryActionListener listener) {
        String regId = prefs.getString("regId", null);
        if (regId != null) listener.onSuccess(regId);
        else listener.onFail(1);
    }
}
