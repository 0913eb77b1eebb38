/*
 * Extends CommonResponse with a non-null OrderStatInfo payload in data.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class QueryOrderStatResp(val data: OrderStatInfo) : CommonResponse()
