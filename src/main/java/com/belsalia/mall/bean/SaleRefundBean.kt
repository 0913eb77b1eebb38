/*
 * Holds one after-sale refund record; its row type depends on how many product icons it carries.
 */
package com.belsalia.mall.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SaleRefundBean(
    val orderId: String,
    val createTime: String,
    val productIconList: Array<String>,//展示图片
    val productList: List<SaleRefundProductBean>,
    val productSumNumber: Int,
    val refundAmount: Double,
    val refundProductNumberList: Array<Any>,
    val refundId: String,
    val refundNo: String,
    val status: Int
) : MultiItemEntity {

    override fun getItemType(): Int {
        // Two or more icons give 1 (SaleRefundType.MIX's value); one or none give 0 (SINGLE's
        // value).
        return if (productIconList.isNotEmpty() && productIconList.size > 1) {
          1
        } else {
          0
        }
    }
}
