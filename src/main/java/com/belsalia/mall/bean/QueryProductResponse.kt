/*
 * Extends CommonResponse with a nullable data page, so callers must handle null.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.bean.QueryProductDetailResponse

data class QueryProductResponse(val data : PageModel<QueryProductDetailResponse.Data>?) :CommonResponse()
