/*
 * Describes one refunded order line with product details, refund price and count, and its attached
 * activities.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.bean.CartShopListResponse

/**
 * activityViewList is a var, so its list can be swapped after construction while the other fields
 * stay fixed.
 */
data class DetailRefundProductBean(
    val orderDetailId: String,
    val refundPrice: String,
    val refundNum: Int,
    val productName: String,
    val productCode: String,
    val productIcon: String,
    val productModel: String,
    val productBrand: String,
    var activityViewList: List<CartShopListResponse.ActivityViewListDTO>,
    val pwpTierRuleName: String,
)
