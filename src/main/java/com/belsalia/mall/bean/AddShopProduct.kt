/*
 * Request body pairing a product id with the quantity to buy.
 */
package com.belsalia.mall.bean

data class AddShopProduct(
    /**
     * 购买数量
     */
    val proNumber: Int,
    /**
     * 商品id
     */
    val productId: String
    )
