/*
 * Holds one refund reason record, with a sort value and a deletion flag.
 */
package com.belsalia.mall.bean

data class RefundReasonBean(
    val id: String,
    val type: String,
    val name: String,
    val sort: Int,
    val createTime: String,
    val updateTime: String,
    val delFlag: Int
)
