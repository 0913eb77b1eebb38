package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * 退款原因列表
 */
data class RefundReasonListResp (
    val data : PageModel<RefundReasonBean>
) : CommonResponse()
