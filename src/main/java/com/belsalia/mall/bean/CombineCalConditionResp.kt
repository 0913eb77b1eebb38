/*
 * Extends CommonResponse with data that holds one integer result.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class CombineCalConditionResp(val data: CombineCalCondition) : CommonResponse() {

    data class CombineCalCondition(val result: Int)

}
