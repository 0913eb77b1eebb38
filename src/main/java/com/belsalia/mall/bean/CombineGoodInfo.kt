/*
 * Describes one product with prices as strings; num is the only mutable field, and showPrice
 * defaults to 0.
 */
package com.belsalia.mall.bean

data class CombineGoodInfo(
    val mallProductId: String,
    val proIcon: String,
    val proCode: String,
    val proName: String,
    val proBrand: String,
    val proModel: String,
    val proPrice: String?,
    val mixPrice: String,
    var num: Int?,
    val showPrice: Int? = 0
)
