/*
 * Extends CommonResponse with an optional page of cart products, null by default.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.bean.CartShopListResponse

data class FirstDiscountListResp(
    val data: PageModel<CartShopListResponse.CartProducts>? = null
) : CommonResponse()
