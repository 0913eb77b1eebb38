/*
 * Bundles the price, condition and fee results into one value, and any of the three may be null.
 */
package com.belsalia.mall.bean

data class MixInfoResp (
        val priceResp: CombineCartCalPriceResp.CombineCartCalPrice?,
        val conditionResp: CombineCalConditionResp.CombineCalCondition?,
        val feeResp: CombineFeeResp?
)
