/*
 * Response body carrying a flat list of tags.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * Unlike SpuTagResp, data holds tags directly, not tag groups.
 */
data class SpuSecondResp(
    val data: List<SpuTagItem>
) : CommonResponse()
