/*
 * Immutable value holder for one tier rule's name, amounts, limits, ids and reached flag.
 */
package com.belsalia.mall.bean

data class PwpTierRuleTag(
    val createTime: String,
    val gapAmount: Float,
    val maxProductTypes: Int,
    val name: String,
    val price: Float,
    val productModuleId: Long,
    val purchaseLimitType: Int,
    val pwpTierRuleId: Long,
    val reached: Boolean,
    val subtotal: Float
)
