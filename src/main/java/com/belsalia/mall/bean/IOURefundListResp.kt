/*
 * Wraps a nullable page of refund items, and each item reuses the order detail's product type for
 * its refunded products.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class IOURefundListResp(
    val data: PageModel<IOURefundItem>?
) : CommonResponse() {
    data class IOURefundItem(
        val refundAmount: String         ,
        val refundId: String?         ,
        val refundNo: String?         ,
        val refundProductList: List<IOUOrderDetailResp.IOUOrderDetailInfo.IOUOrderProductInfo>?
    )

}
