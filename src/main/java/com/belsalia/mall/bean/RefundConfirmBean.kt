package com.belsalia.mall.bean

//售后申请确认
data class RefundConfirmBean(
    val expressPrice: String,
    val refundAmount: Float?,
    val refundProductList: MutableList<RefundGoodBean>,
    val refundRes: RefundConfirmRequestBean,
    val deductAmount: Float?,
    val shouldRefundAmount: Float?,
)
