/*
 * Models a paged settlement-order list response by adding a nullable page of settlement items to
 * CommonResponse.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class BackendSettleOrderListResp(
    val data: PageModel<BackendSettleOrderItem>?
) : CommonResponse() {

    /**
     * Every field is nullable and has no default, so callers must handle missing values.
     */
    data class BackendSettleOrderItem(
        val createTime: String?,
        val discountTotal: Double?,
        val id: String?,
        val orderNum: Int?,
        val orderSerialNo: String?,
        val settleTotal: Double?
    )
}
