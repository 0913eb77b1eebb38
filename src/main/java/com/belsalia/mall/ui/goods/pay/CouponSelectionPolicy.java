/*
 * Decides whether a chosen coupon may stay applied: its id must still appear in the available list
 * and the goods VIP price sum must reach that coupon's minimum spend.
 */
package com.belsalia.mall.ui.goods.pay;

import com.belsalia.mall.bean.OneCouponBean;

import java.math.BigDecimal;
import java.util.List;

final class CouponSelectionPolicy {

    private CouponSelectionPolicy() {
    }

    static boolean canKeep(OneCouponBean selectedCoupon, List<OneCouponBean> availableCoupons, float goodsVipPriceSum) {
        if (selectedCoupon == null || selectedCoupon.getCouponId() == null || availableCoupons == null) {
            return false;
        }

        for (OneCouponBean available : availableCoupons) {
            if (available == null || !selectedCoupon.getCouponId().equals(available.getCouponId())) {
                continue;
            }

            // Float.toString compares the printed decimal values, so a sum of 100.0 against a
            // minimum of 100.0 is equal and the coupon is kept.
            BigDecimal sum = new BigDecimal(Float.toString(goodsVipPriceSum));
            BigDecimal atLeast = new BigDecimal(Float.toString(available.getAtLeast()));
            return sum.compareTo(atLeast) >= 0;
        }
        return false;
    }
}
