// Stand-in for Huawei HMS push (not served): with auto-init on, it makes up a token and hands it
// to the app's HmsMessageService (found among the package's services) as onNewToken.
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class HmsMessaging {
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void setAutoInitEnabled(boolean enabled) {
        // Turning auto-init off does nothing here; in HMS it stops tokens from being applied for
        // automatically.
        if (!enabled) return;
        String token = UUID.randomUUID().toString().replace("-", "");
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo s : services == null ? new ServiceInfo[0] : services) {
                if (HmsMessageService.class.isAssignableFrom(Class.forName(s.name))) {
                    context.startService(new Intent().setClassName(context, s.name).putExtra("token", token));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Notifications are shown by default here, so there is nothing to switch on. */
    public void turnOnPush() {
    }
}
