/*
 * Extends CommonResponse with a non-null RefundConfirmBean payload in data.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class RefundConfirmBeanResp(
    val data: RefundConfirmBean,
) : CommonResponse()
