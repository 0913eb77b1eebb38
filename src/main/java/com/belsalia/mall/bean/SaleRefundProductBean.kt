/*
 * Describes one product inside a refund record, including its separate refund product id.
 */
package com.belsalia.mall.bean

data class SaleRefundProductBean(
    val proBrand: String,
    val proIcon: String,
    val proModel: String,
    val proName: String,
    val productId: String,
    val refundProductId: String
)
