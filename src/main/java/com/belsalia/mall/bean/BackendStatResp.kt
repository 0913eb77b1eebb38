/*
 * Models a response with the account balance, prepayment, amount owed and this month's stock-in
 * figures, all nullable.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class BackendStatResp(
    val data: BackendStatInfo?
) : CommonResponse() {

    /**
     * Money values arrive as strings, while counts are Ints.
     */
    data class BackendStatInfo(
        val alreadySurplusPrice: String?,//账户的剩余金额
        val prepay: String?,//已预付款
        val repaymentTotalAll: String?,//待还金额
        val stockPrice: String?,//(当月的入库)入库金额
        val stockProductCount: Int?,//本月入库数量
        val stockProductNum: Int?//入库部数
    )
}
