/*
 * Models a CommonResponse whose data carries coupon brand entries.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * 优惠券品牌
 */
data class CouponGoodBrandResp(
    val `data`: CouponGoodBrandInfo,
) : CommonResponse() {

    data class CouponGoodBrandInfo(
        val brandList: List<BrandInfo>,
    ) {

        /**
         * Each entry holds only a brand name.
         */
        data class BrandInfo(
            val brand: String,
        )
    }
}
