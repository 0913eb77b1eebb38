/*
 * Pairs cart total data with an address flag, without extending CommonResponse.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.bean.CartShopTotalPriceResponse

data class ShopCartTotalResp(
    val data: CartShopTotalPriceResponse.Data,
    val hasDefaultAddress: Boolean //是否有默认地址
)
