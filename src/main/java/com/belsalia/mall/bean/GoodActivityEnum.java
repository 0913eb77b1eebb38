/*
 * Maps each server activityViewType to its display label; getActivityName does the reverse lookup.
 */
package com.belsalia.mall.bean;

/**
 * The kinds of product activity, by the activityViewType the server sends.
 */
public enum GoodActivityEnum {
    DISCOUNT(1, "满减"),
    GIFT(2, "满赠"),
    BACK_COUPON(3, "返券"),
    /**
     * The Chinese labels are shown as written; the view types run from 1 to 4.
     */
    PAYMENT(4, "挂账");

    private final int viewType;
    private final String activityName;

    GoodActivityEnum(int viewType, String activityName) {
        this.viewType = viewType;
        this.activityName = activityName;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * The label of a view type; "" for an unknown one.
     */
    public static String getActivityName(Integer viewType) {
        for (GoodActivityEnum value : values()) {
            // Checking null first matters because value.viewType == viewType unboxes the Integer.
            // For example, getActivityName(3) gives BACK_COUPON's label, while null or 9 falls
            // through to "".
            if (viewType != null && value.viewType == viewType) {
                return value.activityName;
            }
        }
        return "";
    }
}
