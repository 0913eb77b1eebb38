/*
 * Adds a data object holding the category list to the fields inherited from CommonResponse.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

// 满减产品分类
data class FullDiscountProductCategoryResp(
    val data: Data
) : CommonResponse() {
    data class Data(
        val categoryList: List<FullDiscountProductCategoryInfo>
    )
}
