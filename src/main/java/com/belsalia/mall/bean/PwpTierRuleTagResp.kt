/*
 * Extends CommonResponse with a non-null data field holding a PageModel of PwpTierRuleTag.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class PwpTierRuleTagResp(
    val data:PageModel<PwpTierRuleTag>
):CommonResponse()
