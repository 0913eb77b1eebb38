/*
 * Restricts Int values to 0 for hidden or 1 for shown in coupon merging, and RUNTIME retention
 * keeps the annotation visible to reflection.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

/**
 * 优惠券合并是否展示
 */
@IntDef(CouponMergeStatus.HIDDEN, CouponMergeStatus.SHOW)
@Retention(AnnotationRetention.RUNTIME)
annotation class CouponMergeStatus {
    companion object {
        const val HIDDEN = 0 // 隐藏
        const val SHOW = 1 // 显示
    }
}
