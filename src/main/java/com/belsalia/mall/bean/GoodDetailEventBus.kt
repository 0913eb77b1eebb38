/*
 * Bundles a product id string with its SpuSelectTag in one immutable value.
 */
package com.belsalia.mall.bean

data class GoodDetailEventBus(
    val productId: String,
    val spuTag: SpuSelectTag
)
