package com.belsalia.mall.bean

/**
 * Cart line item for a full-discount activity; proPrice is the discounted price of one unit, not a
 * line total.
 */
data class FullDiscountCartProductInfo(
    // 起售数量
    val minQuantity: Int,
    // 级增数量
    val multiplyQuantity: Int,
    // 品牌
    val proBrand: String,
    // 商品icon
    val proIconUrl: String,
    // 规格
    val proModel: String,
    // 商品名称
    val proName: String,
    // 折后售价 单价
    val proPrice: Float,
    // 商品id
    val productId: Long
)
