/*
 * Carries one set of cart products as the data of a common response.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.bean.CartShopListResponse

data class ShoppingCartReplaceResp(
    val data: CartShopListResponse.CartProducts,
): CommonResponse()
