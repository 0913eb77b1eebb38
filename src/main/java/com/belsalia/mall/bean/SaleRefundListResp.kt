/*
 * Wraps one page of refund records as the data of a common response.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class SaleRefundListResp(
    val data: PageModel<SaleRefundBean>
) : CommonResponse()
