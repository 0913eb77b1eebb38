/*
 * Wraps a non-null InvoiceDetailInfo as data, extending CommonResponse.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class InvoiceDetailInfoResp(
    val data: InvoiceDetailInfo
) : CommonResponse()
