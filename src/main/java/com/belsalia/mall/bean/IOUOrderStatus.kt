/*
 * Int codes for IOU order status, the values IOUListResp.IOUItemInfo.orderStatus carries, kept in
 * source only.
 */
package com.belsalia.mall.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class IOUOrderStatus {
    companion object{
        // 订单状态: 0-出库 1-待结算 2-已结算 3-逾期待结算 4-逾期
        const val ORDER_OUT_BOUND = 0
        const val ORDER_WAIT_SETTLEMENT = 1
        const val ORDER_SETTLEMENT = 2
        /**
         * Overdue has two codes: 3 is still awaiting settlement, 4 is overdue.
         */
        const val ORDER_OVER_DUE_WAIT = 3
        const val ORDER_OVER_DUE = 4
    }
}
