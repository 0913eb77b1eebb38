package com.belsalia.mall.bean

/**
 * One summary row per level; compType is a numeric code kept as a String, amount is also text.
 */
data class BackendMonthSummaryComp(
    /**
     * 数据的层级类型，0 车辆 1 分类 2 子分类 3 用途 4 爆款等
     */
    val compType: String,
    /**
     * 本月消耗金额
     */
    val amount: String,
    /**
     * 分类数，compType是为0填充
     */
    val categoryCount: Int,
    /**
     * 购买商品总件数
     */
    val num: Int
)
