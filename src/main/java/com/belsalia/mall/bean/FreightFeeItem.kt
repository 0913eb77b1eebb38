/*
 * Freight fee row; the condition and all three prices stay as strings.
 */
package com.belsalia.mall.bean

data class FreightFeeItem(
    val condition: String,
    val jzPrice: String,
    val otherPrice: String,
    val remotePrice: String
)
