package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * @Description:   弹窗 资源
 *
 */
data class HomeCouponResp(val data: HomeCouponInfo) : CommonResponse() {

    /**
     * All fields are nullable, so callers must handle a missing endTime, money or type.
     */
    data class HomeCouponInfo (
        // xxxx年xx月xx日到期
        val endTime:String?,
        // 12.88元
        val money: String?,
        // 0-无优惠券 1-即将过期 2-可领优惠券
        val type: Int?,
    )

}
