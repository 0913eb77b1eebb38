/*
 * Wraps a single non-null Boolean result alongside whatever CommonResponse supplies.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class BenefitTipResp(
    val data: Boolean
) : CommonResponse()
