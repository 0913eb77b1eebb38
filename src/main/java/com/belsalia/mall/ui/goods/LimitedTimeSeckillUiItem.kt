/*
 * Pairs a flash-sale product with its mutable chosen count, which also serves as the selection
 * flag. Display values are derived from the product's nullable fields, falling back to empty text
 * or 0.0.
 */
package com.belsalia.mall.ui.goods

import com.belsalia.mall.http.bean.NewManProductListResponse

data class LimitedTimeSeckillUiItem(
    val product: NewManProductListResponse.ListProduct,
    var proNum: Int
){

    fun uniqueKey(): String = buildKey(product)

    fun isSelected(): Boolean = proNum > 0

    /**
     * An empty originName falls back to name.
     */
    fun title(): String = product.originName?.takeIf { it.isNotEmpty() } ?: product.name.orEmpty()

    fun quantity(): Int = proNum

    fun spec(): String = listOfNotNull(product.proBrand, product.model)
        .filter { it.isNotBlank() }
        .joinToString(" ")

    fun seckillPrice(): Double {
        // Falls back to price only when flashPrice is null, so an unparsable flashPrice gives 0.0
        // rather than the regular price.
        val raw = product.flashPrice ?: product.price
        return raw.orEmpty().toDoubleOrNull() ?: 0.0
    }

    fun originPrice(): Double = product.price.orEmpty().toDoubleOrNull() ?: 0.0

    companion object {
        /**
         * Uses productId first, then freshmanActivityProductId, then a key such as "Tea#500g"
         * built from originName and model.
         */
        fun buildKey(product: NewManProductListResponse.ListProduct): String {
            return product.productId?.takeIf { it.isNotEmpty() }
                ?: product.freshmanActivityProductId?.takeIf { it.isNotEmpty() }
                ?: "${product.originName.orEmpty()}#${product.model.orEmpty()}"
        }
    }
}
