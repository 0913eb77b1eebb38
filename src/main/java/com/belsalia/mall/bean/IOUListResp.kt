package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * @Description: 白条列表接口 返回bean
 *
 */
data class IOUListResp(val data: PageModel<IOUItemInfo>?) : CommonResponse() {

   /**
    * Prices are nullable Doubles, so callers must handle null; orderStatus matches IOUOrderStatus.
    */
   data class IOUItemInfo(
       val expressPrice: Double?,
       val financeShoppingId: String?,
       val financeShoppingNo: String?,
       // 订单状态: 0-出库 1-待结算 2-已结算 3-逾期待结算 4-逾期
       val orderStatus: Int?,
       val originalOrderPrice: Double?,
       val totalMoney:Double?,
   )
}
