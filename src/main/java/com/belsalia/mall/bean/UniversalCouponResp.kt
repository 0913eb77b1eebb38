/*
 * Response model for a paged coupon list: a CommonResponse subclass whose non-null data holds a
 * PageModel of UniversalCouponInfo, each coupon carrying its threshold, amount, validity times,
 * receive status and linked products.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class UniversalCouponResp(
    val data: PageModel<UniversalCouponInfo>
) : CommonResponse() {


    /**
     * receiveStatus is the only var, so it can be updated in place once loaded; money is a Float
     * while atLeast is a Double.
     */
    data class UniversalCouponInfo(
        val atLeast: Double?, //满减金额
        val couponId: String?, //优惠券id
        val couponName: String?,
        val endTime: String?,
        val icon:String?,
        val money: Float?, //优惠券金额
        var receiveStatus: Int?,//0 未领取 1 已领取
        val startTime: String?,
        val couponsProductList: List<CouponProductInfo>?) {
        /**
         * price is a String here, not a number.
         */
        data class CouponProductInfo(
            val icon: String?,
            val price: String?,
            val productId: String?
        )
    }

}
