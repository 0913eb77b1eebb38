/*
 * Pairs a nullable total price string with a non-null discount price string.
 */
package com.belsalia.mall.bean

data class CombineCartCalPrice(
    val totalPrice: String?,
    val discountPrice: String
)
