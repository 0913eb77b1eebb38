/*
 * Wraps a page of VipGoodInfo items as a common response's data.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class VipGoodListResp(val data: PageModel<VipGoodInfo>) : CommonResponse()
