/*
 * Carries a single string as the data of a common response.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class SpuProductIdResp(
    val data: String
) : CommonResponse()
