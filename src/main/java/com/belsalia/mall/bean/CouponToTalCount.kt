/*
 * Immutable pair of an Int index and its matching Int total count.
 */
package com.belsalia.mall.bean

data class CouponToTalCount(
    val index: Int,
    val total: Int
)
