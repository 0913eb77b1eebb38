/*
 * Holds a mutable position and total for a coupon badge.
 */
package com.belsalia.mall.bean

data class CouponBadgeInfo(
    /**
     *    示记序号
     */
    var index: Int,
    /**
     *   示记总数
     */
    var total: Int

)
