/*
 * Lists the push vendors. Each pairs the numeric device type that PushTokenReporter sends to the
 * server with the lowercase name used in storage and logs.
 */
package com.belsalia.mall.push;

public enum PushVendor {
    UNKNOWN(0, "unknown"),
    HUAWEI(2, "huawei"),
    XIAOMI(3, "xiaomi"),
    HONOR(4, "honor"),
    OPPO(5, "oppo"),
    VIVO(6, "vivo");

    private final int deviceType;
    private final String value;

    PushVendor(int deviceType, String value) {
        this.deviceType = deviceType;
        this.value = value;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getValue() {
        return value;
    }

    /**
     * An unrecognised or null name maps to UNKNOWN instead of throwing.
     */
    public static PushVendor fromValue(String value) {
        for (PushVendor vendor : values()) {
            if (vendor.value.equals(value)) {
                return vendor;
            }
        }
        return UNKNOWN;
    }
}
