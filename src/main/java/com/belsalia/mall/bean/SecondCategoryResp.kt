/*
 * Carries one category-and-brand payload as the data of a common response.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class SecondCategoryResp(
    val data: SecondCategoryItem
) : CommonResponse()
