/*
 * Carries a single mutable change flag, with no other state.
 */
package com.belsalia.mall.bean

data class GetCouponCount(
    var change: Boolean,
)
