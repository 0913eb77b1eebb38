/*
 * Holds one integer result as an immutable value with generated equality.
 */
package com.belsalia.mall.bean

data class CombineCalCondition(
    val result: Int
)
