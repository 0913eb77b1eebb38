/*
 * Persists through SPUtil the latest push vendor and token, and separately the pair last reported
 * to the server. isReported compares a candidate pair with the reported pair so a caller can tell
 * whether the pair was already reported. markReported records a pair, and clearReported blanks the
 * reported pair.
 */
package com.belsalia.mall.push;

import android.text.TextUtils;

import com.belsalia.mall.utils.SPUtil;

public class PushTokenStore {

    private static final String KEY_VENDOR = "vendor_push_vendor";
    private static final String KEY_TOKEN = "vendor_push_token";
    private static final String KEY_REPORTED_VENDOR = "vendor_push_reported_vendor";
    private static final String KEY_REPORTED_TOKEN = "vendor_push_reported_token";

    public void saveToken(PushVendor vendor, String token) {
        SPUtil.getInstance().putString(KEY_VENDOR, vendor.getValue());
        SPUtil.getInstance().putString(KEY_TOKEN, token);
    }

    public PushVendor getVendor() {
        return PushVendor.fromValue(SPUtil.getInstance().getString(KEY_VENDOR));
    }

    public String getToken() {
        return SPUtil.getInstance().getString(KEY_TOKEN);
    }

    public boolean isReported(PushVendor vendor, String token) {
        String oldVendor = SPUtil.getInstance().getString(KEY_REPORTED_VENDOR);
        String oldToken = SPUtil.getInstance().getString(KEY_REPORTED_TOKEN);
        // The vendor must be non-null and is compared by its string value. TextUtils.equals also
        // treats two null tokens as equal.
        return vendor.getValue().equals(oldVendor) && TextUtils.equals(token, oldToken);
    }

    public void markReported(PushVendor vendor, String token) {
        SPUtil.getInstance().putString(KEY_REPORTED_VENDOR, vendor.getValue());
        SPUtil.getInstance().putString(KEY_REPORTED_TOKEN, token);
    }

    public void clearReported() {
        SPUtil.getInstance().putString(KEY_REPORTED_VENDOR, "");
        SPUtil.getInstance().putString(KEY_REPORTED_TOKEN, "");
    }
}
