/*
 * Response body whose data is a list of tag groups.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * Each SpuTagInfo in data nests its own SpuTagItem list.
 */
data class SpuTagResp(
    val data: List<SpuTagInfo>
) : CommonResponse() {
}
