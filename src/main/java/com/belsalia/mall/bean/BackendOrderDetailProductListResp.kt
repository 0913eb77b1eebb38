/*
 * Response model that wraps one page of an order's product lines in the inherited CommonResponse
 * envelope.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * data and every item field may be null, and takingNum is a String while consumeNum is an Int, so
 * parse takingNum before comparing the two.
 */
data class BackendOrderDetailProductListResp(
    val data: PageModel<BackendOrderDetailProductInfo>?
) : CommonResponse() {
    /**
     * 订单包含的产品信息
     */
    data class BackendOrderDetailProductInfo(
        val brand: String?,
        val categoryName: String?,
        /**
         * 消耗量
         */
        val consumeNum: Int?,
        val productMngCode: String?,
        val productMngId: String?,
        val productMngName: String?,
        /**
         * 销售价格（按需）
         */
        val salePrice: Double?,
        /**
         * 销售总价
         */
        val salePriceSum: Double?,
        val specifications: String?,
        /**
         * 领用量
         */
        val takingNum: String?,
        val thumbnail: String?
    )
}
