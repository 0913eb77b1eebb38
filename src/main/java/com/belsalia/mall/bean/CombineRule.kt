/*
 * Pairs an integer rule key with its string value.
 */
package com.belsalia.mall.bean

data class CombineRule(
    val ruleKey: Int,
    val ruleValue: String
)
