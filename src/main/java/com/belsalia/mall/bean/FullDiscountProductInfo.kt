package com.belsalia.mall.bean

/**
 * Only proNum and pwpTierRuleId are var, so these two can be changed after parsing; pwpTierRuleId
 * is 0 when no tier rule applies.
 */
data class FullDiscountProductInfo(
    val minQuantity: Int, // 最低起订量
    val multiplyQuantity: Int, // 最低倍订量
    val orderLimit: Int, // 订货上限
    val paymentDayStatus: Int, // 月结支持/月结可选：0=月结可选；1=月结支持
    val periodBuyTotal: Int, // 总购买量
    val proBrand: String, // 品牌
    val proIconUrl: String, // 产品图地址
    val proModel: String, // 型号
    val proPrice: Float, // 产品价格
    val productId: Long, // 产品id
    val productName: String, // 产品名称
    val pwpTierRuleName: String, // 当前梯度规则
    val releaseFlag: Int, // 发售标签:  0=平台发售; 1=经销商发售
    val salePrice: Float, // 售出价格
    val showPrice: Int, // 是否显示价格：0=对外显示价格，1=对内显示价格
    val userLimit: Int, // 用户限购
    var proNum: Int,
    var pwpTierRuleId: Long = 0L // 当前梯度规则id(可能没有默认是0)
)
