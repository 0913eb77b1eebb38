/*
 * Coupon model filled from JSON. Every field except selected has only a getter, and selected is
 * the one value the client changes.
 */
package com.belsalia.mall.bean;

/**
 * A coupon, offered or held.
 */
public class OneCouponBean {
    private String couponId;
    private String couponTypeId;
    private String couponName;
    /**
     * 0 and 1 are money-off coupons that can be merged, 2 a discount coupon.
     */
    private Integer couponClass;
    /**
     * 1 for a coupon made by merging others.
     */
    private Integer mergeType;
    /**
     * Boxed, like the other Integer fields, so a field missing from the JSON stays null and
     * unboxing it would throw.
     */
    private Integer rangeType;
    private double money;
    /**
     * Least order amount the coupon needs.
     */
    private float atLeast;
    /**
     * The rate of a discount coupon, e.g. "8.5".
     */
    private String discountNum;
    /**
     * Boxed, so a missing value is null rather than false.
     */
    private Boolean hasReceive;
    private String icon;
    private String invalidIcon;
    /**
     * Picked in the list; kept on the client only.
     */
    private boolean selected;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public String getCouponName() {
        return couponName;
    }

    public Integer getCouponClass() {
        return couponClass;
    }

    public Integer getMergeType() {
        return mergeType;
    }

    public Integer getRangeType() {
        return rangeType;
    }

    public double getMoney() {
        return money;
    }

    public float getAtLeast() {
        return atLeast;
    }

    public String getDiscountNum() {
        return discountNum;
    }

    public Boolean getHasReceive() {
        return hasReceive;
    }

    public String getIcon() {
        return icon;
    }

    public String getInvalidIcon() {
        return invalidIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only setter, used to toggle the pick in a list.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
