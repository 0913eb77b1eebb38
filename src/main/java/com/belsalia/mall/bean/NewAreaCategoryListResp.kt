/*
 * Extends CommonResponse with a nullable page of nested category entries, each holding an id and a
 * name that may both be null.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class NewAreaCategoryListResp(
    val data: PageModel<NewAreaCategoryInfo>?
) : CommonResponse() {
    data class NewAreaCategoryInfo(
        val id: String?,
        val name: String?
    )
}
