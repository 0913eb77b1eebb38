package com.belsalia.mall.bean

/**
 * 优惠券筛选列表返回数据
 */
data class CouponSectionResp(
    val brandList: List<OptionItem>?,
    val categoryList: List<OptionItem>?,
)
