/*
 * Mutable data class carrying the fields of a refund confirmation request.
 */
package com.belsalia.mall.bean

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class RefundConfirmRequestBean(
    var employeeId: String = "",
    var orderId: String = "",
    var picSupplements: List<String> = arrayListOf(),
    var refundOperate: Int = 0,
    var refundProductRes: List<RefundProductBean> = arrayListOf(),
    var refundType: String = "",
    var refundWhy: String = "",
    var remark: String = "",
    var whySupplement: String = ""
)
