/*
 * Extends CommonResponse with a non-null page of SearchBrandListResp.Category entries.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.bean.SearchBrandListResp

data class NewAreaCategoryResp(
    val data: PageModel<SearchBrandListResp.Category>
) : CommonResponse()
