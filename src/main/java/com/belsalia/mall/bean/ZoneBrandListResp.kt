package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * 专区品牌列表
 */
data class ZoneBrandListResp(
    val data: List<String>
) : CommonResponse()
