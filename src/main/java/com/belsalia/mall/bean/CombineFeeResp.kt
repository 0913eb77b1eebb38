/*
 * Pairs a nullable shipping flag with a default-address flag, without extending CommonResponse.
 */
package com.belsalia.mall.bean

data class CombineFeeResp(
    val data: CombineExpressFlag?,
    val hasDefaultAddress: Boolean,//是否有默认地址（有邮费时）
)
