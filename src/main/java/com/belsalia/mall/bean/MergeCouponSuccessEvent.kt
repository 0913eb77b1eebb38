/*
 * Holds one Boolean saying whether a coupon merge succeeded.
 */
package com.belsalia.mall.bean

data class MergeCouponSuccessEvent (
    val isSuccess: Boolean)
