/*
 * Models a CommonResponse carrying coupon categories.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * 优惠券类别
 */
data class CouponGoodCategoryResp(
    val `data`: CouponGoodCategoryInfo
) : CommonResponse() {
    /**
     * Defaults to an empty list when built without categories.
     */
    data class CouponGoodCategoryInfo(
        val categoryList: List<MallCategoryInfo> = emptyList(),
    )

}
