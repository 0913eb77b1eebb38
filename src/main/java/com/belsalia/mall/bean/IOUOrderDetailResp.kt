package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * Response wrapper for one IOU order's detail; data is nullable, so an absent or failed payload
 * leaves it null and callers must check before reading any field.
 */
data class IOUOrderDetailResp(val data: IOUOrderDetailInfo?) : CommonResponse() {

    /**
     * Money amounts and times arrive as strings, not numbers, so they need parsing before
     * arithmetic; every field is nullable and may be missing from the payload.
     */
    data class IOUOrderDetailInfo(
        val financeShoppingId: String?, // 白条订单id
        val financeShoppingNo: String?, // 白条订单编号
        val originalOrderPrice: String?, // 白条订单商品的实际总价原价
        val expressPrice: String?, // 白条订单快递费用
        val refundAmount: String?, // 白条订单商品退款总金额
        val refundExpressPrice: String?, // 白条订单退款的快递费用
        val totalMoney: String?, // 白条订单应付总额
        val planRepaymentTime: String?, // 白条订单预计还款时间
        val realRepaymentTime: String?, // 白条订单实际还款时间
        val receiptAddress: String?, // 白条收件人明细地址
        val receiptMobile: String?, // 白条收件人手机号
        val receiptPersonName: String?, // 白条收件人姓名
        val province: String?, // 白条收件人所在省
        val provinceId: String?, // 白条收件人所在省ID
        val city: String?, // 白条收件人所在市
        val cityId: String?, // 白条收件人所在市id
        val area: String?, // 白条收件人所在区
        val areaId: String?, // 白条收件人所在区id
        val remark: String?, // 白条收件人留言
        val orderStatus: Int?, // 白条订单状态
        val expressName: String?, // 快递公司名称
        val expressCode: String?, // 快递公司编码
        val expressNo: String?, // 快递编号
        val productList: List<IOUOrderProductInfo>?
    ) {

        /**
         * One product line in the order; the purchased and refunded quantities and amounts are
         * kept as separate fields.
         */
        data class IOUOrderProductInfo(
            val code: String?, // 白条商品code
            val proName: String?, // 白条商品名字
            val iconUrl: String?, // 白条商品图片地址
            val brand: String?, // 白条商品品牌
            val specifications: String?, // 白条商品规格
            val unit: String?, // 白条商品单位
            val price: String?, // 白条商品单价
            val priceNum: Int?, // 白条商品数量
            val priceTotal: String?, // 白条商品总价
            val refundNum: Int?, // 白条商品退款数量
            val refundPrice: String?, // 白条商品退款单价
            val refundTotal: String? // 白条商品退款总价
        )
    }
}
