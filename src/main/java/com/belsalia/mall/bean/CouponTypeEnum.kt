/*
 * Restricts coupon type values to three Int constants checked by lint, numbered from 1 rather than
 * 0.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

//优惠券类型枚举值

@IntDef(
    CouponTypeEnum.TYPE_NORMAL,
    CouponTypeEnum.TYPE_GOODS,
    CouponTypeEnum.TYPE_INVALID
)
/**
 * Source retention keeps the check at compile time, so the annotation is absent at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CouponTypeEnum {
    companion object {
        const val TYPE_NORMAL: Int = 1 // 优惠券
        const val TYPE_GOODS: Int = 2  // 礼包
        const val TYPE_INVALID: Int = 3 //失效的
    }
}
