package com.belsalia.mall.bean

/**
 * 退单进度
 */
data class RefundProgressBean(
    val id: String?,
    val valrefundId: String?,
    val progressName: String,
    var createTime: String?,
    val updateTime: String,
    val delFlag: Int?,
    val active: Int?
)
