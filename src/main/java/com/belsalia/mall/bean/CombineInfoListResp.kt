/*
 * Wraps a page of CombineInfo items as a CommonResponse subclass.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class CombineInfoListResp(
    val data:PageModel<CombineInfo>
):CommonResponse()
