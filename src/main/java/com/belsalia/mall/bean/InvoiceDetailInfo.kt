/*
 * Invoice detail fields; only invoicesCompanyName is non-null, so every other value may be absent.
 */
package com.belsalia.mall.bean

/**
 * The generated equals compares picUrlList by array reference, not element by element.
 */
data class InvoiceDetailInfo(
    val bankAccount: String?,
    val bankName: String?,
    val expressPrice: Float?,
    val invoicesCompanyName: String,
    val invoicesMethod: Int?,
    val invoicesTaxNum: String?,
    val invoicesType: Int?,
    val officeNumber: String?,
    val orderPrice: Float?,
    val picUrlList: Array<String>?,
    val receiveEmail: String?,
    val receiveMobile: String?,
    val registeredAddress: String?,
    val status: Int?
)
