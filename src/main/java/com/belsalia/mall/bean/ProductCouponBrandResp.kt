/*
 * Response whose data is an array of coupon brand strings; the data class compares that array by
 * reference, not contents.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class ProductCouponBrandResp(
    val data: Array<String>   // 优惠品牌信息
) : CommonResponse()
