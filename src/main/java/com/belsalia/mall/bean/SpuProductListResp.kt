/*
 * Response body carrying a list of products.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * Extends CommonResponse with the product list in data.
 */
data class SpuProductListResp(
    val data: List<SpuProductItem>
) : CommonResponse() {
}
