/*
 * Returns category tags as a paged list inside a common response.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class CombineGoodCategoryListRes(
    val data: PageModel<CombineGoodCategoryInfo>,
) : CommonResponse()
