package com.belsalia.mall.bean

/**
 * Every count is nullable, so a missing field arrives as null rather than zero.
 */
data class OrderStatInfo(
    val alSendCount: Int?,      // 已发货
    val cancelCount: Int?,      // 已取消
    val finishCount: Int?,      // 已完成
    val reSendCount: Int?,      // 已换发
    val refundCount: Int?,      // 已退款
    val repayCount: Int?        // 待还款
)
