/*
 * Extends CommonResponse with a non-null RefundAddressBean carried in data.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class RefundAddressResp(
    val data: RefundAddressBean
) : CommonResponse()
