/*
 * Response model that wraps one page of refund records in the inherited CommonResponse envelope.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * data is nullable, so callers must check it before reading any records.
 */
data class BackendOrderBackListResp (
    val data: PageModel<BackendOrderBackItem>?
) : CommonResponse() {
    data class BackendOrderBackItem(
        /**
         * 退款类型：0-退运费；1-退余额
         */
        val payType: Int?,
        val proof1: String?,
        val proof2: String?,
        val returnedMoney: Double?,
        val returnedNo: String?,
        val returnedTime: String?
    )
}
