package com.belsalia.mall.bean

/**介绍：退款详情*/
data class RefundDetailBean(
    val refundId: String,//退款单id
    val refundNo: String,//退款编号
    val refundType: String,//退款类型
    val refundTypeName: String,//退款类型名称
    val refundWhy: String,//退款原因
    val whySupplement: String,//补充说明
    val picSupplement: String,//凭证图片
    val picSupplements: Any,//凭证图片
    val expressName: String,//快递方式
    val expressNo: String,//快递单号
    val expressCode: String,//快递公司code编码
    val expressPhone: String,//快递电话
    val expressDetail: String,//快递详情
    val detailProductRes: List<DetailRefundProductBean>,//商品列表
    val createTime: String,//创建时间
    val userUpdate: Int,
    val eventRemarks: String,//事件备注
    val remark: String,//备注
    val eventNode: Int,//事件节点
    val status: Int,//状态
    val eventNodeOperation: String,
    var progress: List<RefundProgressBean>,
    val deductAmount: Float?,//抵扣额
    val shouldRefundAmount: Float,//应退金额
    val refundAmount: Float//退款金额
)
