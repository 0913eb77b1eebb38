/*
 * Holds combo detail data inside a common response, with rule and product entries reusing the
 * nested types of CombineInfo.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class CombineDetailInfoResp(
    val data: CombineDetailInfo,
) : CommonResponse() {
    /**
     * Start and end times stay raw strings, and any of the nullable lists may be absent.
     */
    data class CombineDetailInfo(
        val mallMixId: String,
        val headImageUrl: String,
        val name: String,
        val startTime: String,
        val endTime: String,
        val gift: Int?,//0,无赠品。1有赠品
        val rules: MutableList<CombineInfo.CombineRule>?,
        val giftRule: String?,//1-n,n-1  n-n
        val giftProductList: MutableList<CombineInfo.CombineGoodInfo>?,
        val mixProductList: MutableList<CombineInfo.CombineGoodInfo>?,
    )

}
