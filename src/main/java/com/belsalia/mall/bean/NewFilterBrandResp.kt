/*
 * Groups of brands, each a parent name with its brand names; data defaults to an empty list.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class NewFilterBrandResp(val data: List<NewFilterBrandInfo> = listOf()) : CommonResponse() {
    data class NewFilterBrandInfo(val brandFatherName: String?, val brandList: List<String>)
}
