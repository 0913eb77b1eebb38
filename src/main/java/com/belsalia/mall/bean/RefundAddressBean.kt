/*
 * Holds receipt address, mobile and person name; every field may be null.
 */
package com.belsalia.mall.bean

data class RefundAddressBean(
    val receiptAddress: String?,
    val receiptMobile: String?,
    val receiptPersonName: String?
)
