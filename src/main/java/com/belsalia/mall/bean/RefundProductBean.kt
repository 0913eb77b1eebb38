package com.belsalia.mall.bean

/**
 * 单商品退款详细
 */
data class RefundProductBean(
    // 是否赠品
    var giveFlag: String = "",
    var orderDetailId: String = "",
    var refundNum: Int = 0,
    var refundPrice: String = ""
)
