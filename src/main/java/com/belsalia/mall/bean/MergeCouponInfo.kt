/*
 * Merged coupon totals: count and total can change, while total1 stays fixed.
 */
package com.belsalia.mall.bean

data class MergeCouponInfo(
    var count: Int,
    var total: Double,
    val total1: Double
)
