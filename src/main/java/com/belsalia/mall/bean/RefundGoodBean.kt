/*
 * Holds one order line offered for refund: fixed product, price and quantity fields, plus mutable
 * fields for selection, the chosen refund count, the minimum quantity and the activity list.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.bean.CartShopListResponse

/**
 * isSelected, refundNum and minQuantity default to false, 0 and 0, so callers may omit them;
 * remain, giveFlag and minQuantity may hold null.
 */
data class RefundGoodBean(
        val orderDetailId: String,
        val refundNumSum:Int,
        val productId: String,
        val buyNumber:Int,
        val remain: Int?,
        val productName:String,
        val productCode:String,
        val proIconUrl: String,
        val showPrice:Int,
        val proBrand: String,
        val proModel: String,
        val proPrice: String,
        val paidPrice: String,
        val paidStatus:String,
        val productMngId: String ,
        val storeId:String ,
        val productPosition:String,
        val totalQuantity: Int,
        val alreadyRefundNum: Int,
        val notAlreadyRefundNum: Int,
        val giveFlag: String?,
        var isSelected: Boolean = false,
        var refundNum: Int = 0,
        var minQuantity: Int? = 0,
        var activityViewList: List<CartShopListResponse.ActivityViewListDTO>,
        val pwpTierRuleName: String
)
