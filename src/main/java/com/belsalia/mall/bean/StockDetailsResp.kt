/*
 * Response model for a paged stock-detail list: a CommonResponse subclass whose nullable data
 * holds a PageModel of StockDetailsInfo rows, each giving one product's quantities, prices and
 * payment status.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class StockDetailsResp(
    val data: PageModel<StockDetailsInfo>?
) : CommonResponse() {


    /**
     * Every field is nullable except paymentStatus, a non-null var that can be reassigned after
     * loading; takingNum is a String while productNum and consumeNum are Int.
     */
    data class StockDetailsInfo(
        val brand: String?,
        val categoryName: String?,
        val expiredDate: String?,
        val price: Double?,
        val priceTotal: Double?,
        val productMngCode: String?,
        val productMngName: String?,
        val productNum: Int?,
        val specifications: String?,
        val thumbnail: String?,
        val unitName: String?,
        val salePriceSum: Double?,
        val consumeNum: Int?, //消耗数量
        val productMngId: String?,
        val salePrice:Double?,
        val takingNum:String?,//可提货数量
        var paymentStatus:Int  //	支付类型 1 支付转库存 2支付转金额
    )


}
