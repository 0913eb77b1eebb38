/*
 * Int codes for the home coupon style, the same values that the type field of
 * HomeCouponResp.HomeCouponInfo takes.
 */
package com.belsalia.mall.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 首页优惠券样式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HomeCouponType {
    companion object{
        const val TYPE_NONE = 0          // 0-无优惠券
        const val TYPE_EXPIRE_SOON = 1   // 1-即将过期
        const val TYPE_CAN_RECEIVE = 2   // 2-可领优惠券
    }
}
