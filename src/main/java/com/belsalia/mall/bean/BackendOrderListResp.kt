package com.belsalia.mall.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belsalia.mall.http.CommonResponse

/**
 * Paged order list response; data is null-typed, so callers must handle a missing page before
 * reading items. Each item defaults every field, with paymentStatus -1 and type -1 meaning not set
 * and srcList an empty list rather than null. itemType splits items for a multi-type adapter:
 * paymentStatus 3 or 4 gives type 0, and any other value, including null or the -1 default, gives
 * type 1.
 */
data class BackendOrderListResp(
    val data: PageModel<BackendOrderListItem>?
) : CommonResponse() {

    /**
     * paymentStatus:
     * 0->"待支付"
     * 2->"已取消"
     * 3->"待过结"，
     * 4->"已过结"
     *
     * createTime=创建时间
     * orderNo=单号
     * id=订单id
     * money=订单金额
     * paymentStatus=支付状态 0待支付 1待确认 2已取消 3待过结  4 已过结
     * paymentStatusName=待过结 支付状态名称
     * totalMoney=实际总金额
     * originalTotalMoney=原始总金额
     * vipDiscount=是否表示希具体 0表示 大于0表示享受优惠
     * vipDiscountBenefits=会员福利 需要转换
     * vipDiscountPrice=优惠后价格
     * vipLevelName=会员等级名称
     * productMngNum=商品总数量
     * productMngTypeNum=商品种类
     */
    data class BackendOrderListItem(
        val createTime: String? = "",
        val id: String? = "",
        val money: Double? = 0.0,
        val orderNo: String? = "",
        val originalTotalMoney: Double? = 0.0,
        //0待支付 2已取消
        val paymentStatus: Int? = -1,
        //待支付 已取消
        val paymentStatusName: String? = "",
        //商品总数量
        val productMngNum: Int? = 0,
        //商品种类
        val productMngTypeNum: Int? = 0,
        //实际总金额
        val totalMoney: Double? = 0.0,
        //是否表示希具体 0表示
        val vipDiscount: Int? = 0,
        //钻石 5折
        val vipDiscountBenefits: String? = "",
        //优惠后价格
        val vipDiscountPrice: Double? = 0.0,
        val vipLevelName: String? = "",
        /**
         *  0--销售
         *  1--退货
         */
        val payType: Int? = 0,
        val srcList: List<String> = listOf(),
        val type: Int? = -1
    ) : MultiItemEntity {

        // Status 3 and 4 (settlement stages) share item type 0, everything else is 1
        override fun getItemType(): Int = if (paymentStatus == 3 || paymentStatus == 4) 0 else 1
    }
}
