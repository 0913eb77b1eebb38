/*
 * Wraps one page of refund goods in the common response.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class RefundGoodListResp(val data: PageModel<RefundGoodBean>) :CommonResponse()
