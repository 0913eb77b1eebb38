/*
 * Limits Int parameters to three coupon filter constants, checked by lint.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

@IntDef(
    value = [
        CouponFilterType.COUPON_CLASS, // 类别
        CouponFilterType.COUPON_DISCOUNT, // 优惠
        CouponFilterType.COUPON_ENDTIME, // 失效时间
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class CouponFilterType {
    companion object {
        /**
         * The values run from 0 to 2 in declaration order.
         */
        const val COUPON_CLASS = 0
        const val COUPON_DISCOUNT = 1
        const val COUPON_ENDTIME = 2
    }
}
