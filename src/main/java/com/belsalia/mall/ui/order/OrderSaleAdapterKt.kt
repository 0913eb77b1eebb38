@file:JvmName("OrderSaleAdapterKt")

package com.belsalia.mall.ui.order

/**
 * Maps a handling flag to its Chinese status label; any value outside 0–3 gets the last label.
 */
fun getStatusStr(handOverFlag: Int) = when (handOverFlag) {
    0 -> "待处理"
    1 -> "已通过"
    2 -> "已拒绝"
    3 -> "已完成"
    else -> "已取消"
}
