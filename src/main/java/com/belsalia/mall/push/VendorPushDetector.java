/*
 * Detects the device's push vendor from the build's brand, manufacturer and display strings, all
 * upper-cased. It returns the first matching group in a fixed order: Honor, Huawei, Xiaomi, Oppo,
 * Vivo, and otherwise UNKNOWN. Matching is by substring, so this order decides the result when
 * needles from several groups match.
 */
package com.belsalia.mall.push;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class VendorPushDetector {

    private VendorPushDetector() {
    }

    public static PushVendor detect() {
        String brand = upper(Build.BRAND);
        String manufacturer = upper(Build.MANUFACTURER);
        String display = upper(Build.DISPLAY);
        // Honor is checked before Huawei so that older Honor devices are not taken for Huawei
        if (containsAny(brand, "HONOR", "\u8363\u8000")
                || containsAny(manufacturer, "HONOR", "\u8363\u8000")) {
            return PushVendor.HONOR;
        }
        if (containsAny(brand, "HUAWEI")
                || containsAny(manufacturer, "HUAWEI")
                || containsAny(display, "EMUI", "HARMONYOS")) {
            return PushVendor.HUAWEI;
        }
        // MI matches as a substring, so any brand or manufacturer containing those two letters
        // lands here unless an earlier group matched.
        if (containsAny(brand, "XIAOMI", "REDMI", "POCO", "MI")
                || containsAny(manufacturer, "XIAOMI", "REDMI", "POCO", "MI")
                || containsAny(display, "MIUI", "HYPEROS")) {
            return PushVendor.XIAOMI;
        }
        if (containsAny(brand, "OPPO", "REALME", "ONEPLUS")
                || containsAny(manufacturer, "OPPO", "REALME", "ONEPLUS")
                || containsAny(display, "COLOROS")) {
            return PushVendor.OPPO;
        }
        if (containsAny(brand, "VIVO", "IQOO")
                || containsAny(manufacturer, "VIVO", "IQOO")
                || containsAny(display, "FUNTOUCH", "ORIGINOS")) {
            return PushVendor.VIVO;
        }
        return PushVendor.UNKNOWN;
    }

    private static String upper(String value) {
        // Locale.ROOT keeps upper-casing independent of the device language. A null or empty value
        // becomes an empty string.
        return TextUtils.isEmpty(value) ? "" : value.toUpperCase(Locale.ROOT);
    }

    private static boolean containsAny(String value, String... needles) {
        // An empty value matches nothing, so a missing build field never selects a vendor.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        for (String needle : needles) {
            if (value.contains(needle)) {
                return true;
            }
        }
        return false;
    }
}
