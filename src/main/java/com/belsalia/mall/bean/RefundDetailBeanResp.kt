/*
 * Response type that adds one RefundDetailBean, as data, to CommonResponse.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class RefundDetailBeanResp(
    val data: RefundDetailBean
) : CommonResponse()
