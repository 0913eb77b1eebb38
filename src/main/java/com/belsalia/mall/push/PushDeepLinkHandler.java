/*
 * Turns a push-notification click into a launch of DeepLinkActivity with the link as the intent's
 * data. handleClick normalises the vendor and builds a reason string such as "huawei click", which
 * openDeepLinkActivity uses only in its log lines. Failures are logged and never thrown to the
 * caller.
 */
package com.belsalia.mall.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belsalia.mall.base.DeepLinkActivity;
import com.belsalia.mall.base.LogHelper;

public final class PushDeepLinkHandler {

    private static final String TAG = "PushDeepLinkHandler";

    private PushDeepLinkHandler() {
    }

    public static void handleClick(Context context, PushVendor vendor, String deepLink) {
        // A null vendor is treated as UNKNOWN, so getValue below has an object to call and the
        // reason reads "unknown click".
        final PushVendor safeVendor = vendor == null ? PushVendor.UNKNOWN : vendor;
        final String vendorValue = safeVendor.getValue();
        LogHelper.i(TAG, "handleClick vendor " + vendorValue
                + " deepLink " + deepLink);
        openDeepLinkActivity(context, deepLink, vendorValue + " click");
    }

    private static void openDeepLinkActivity(Context context, String deepLink, String reason) {
        if (context == null) {
            LogHelper.w(TAG, "openDeepLinkActivity context null " + reason);
            return;
        }
        try {
            Intent intent = new Intent(context, DeepLinkActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            // An empty or null link still opens the activity, just without data.
            if (!TextUtils.isEmpty(deepLink)) {
                intent.setData(Uri.parse(deepLink));
            }
            // NEW_TASK lets a non-Activity context, such as a service or application context,
            // start the activity. CLEAR_TOP brings back an existing DeepLinkActivity in the task
            // and closes whatever sits above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            LogHelper.w(TAG, "openDeepLinkActivity error " + reason + " " + e);
        }
    }
}
