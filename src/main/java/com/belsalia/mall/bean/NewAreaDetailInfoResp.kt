/*
 * Extends CommonResponse with a single nullable NewAreaListInfo item rather than a page.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class NewAreaDetailInfoResp (
    val data: NewAreaListResp.NewAreaListInfo?
) : CommonResponse()
