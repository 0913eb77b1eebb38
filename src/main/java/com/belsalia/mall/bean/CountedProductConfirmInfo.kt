/*
 * Carries the purchase count for one product under one tier rule.
 */
package com.belsalia.mall.bean

data class CountedProductConfirmInfo(
    val buyNumber: Int,//购买数
    val productId: Long,//商品id
    val pwpTierRuleId: Long,//活动id
)
