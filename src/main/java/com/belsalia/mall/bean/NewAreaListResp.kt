/*
 * Models a paged response of promotion activities, each with rule and action product lists. Each
 * activity is a MultiItemEntity, so a multi-type adapter can pick its layout from getItemType.
 */
package com.belsalia.mall.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belsalia.mall.http.CommonResponse

data class NewAreaListResp(val data: PageModel<NewAreaListInfo>?) : CommonResponse() {
    data class NewAreaListInfo(
        val promotionActivityId: String?,
        val name: String?,
        val ruleType: String?,
        val ruleAmount: String?,
        val ruleNum: Int?,
        val actionType: String?,
        val actionAmount: String?,
        val ruleProductList: List<RuleProductInfo>?,
        val manjianDescribe: String?,
        val manzengDescribeList: List<String>?,
        val actionProductList: List<RuleProductInfo>?,
        val endedTime: String?
    ) :MultiItemEntity{
        data class RuleProductInfo(
            val productId: String?,
            val proIconUrl: String?,
            val proName: String?,
            val actionNum: Int?

        )

        override fun getItemType(): Int {
            /**
             * Gives 0 only when actionType exactly equals "MJ_AMOUNT_AC". Null, a different case
             * or any other value gives 1.
             */
            return if (actionType == "MJ_AMOUNT_AC") 0 else 1
        }
    }
}
