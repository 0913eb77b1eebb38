/*
 * Holds one company's order preview: id, name, promotions, string price totals and products, all
 * of them nullable.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.bean.ConfirmOrderResponse

/**
 * The generated equals and hashCode compare the two Array fields by reference, not by content.
 */
data class CombinePreviewCompanyInfo(
    /**
     * 公司id
     */
    val companyId: String?,
    /**
     * 公司名称
     */
    val companyName: String?,
    /**
     * 优惠活动列表
     */
    val promotionActivityDtoList: Array<ConfirmOrderResponse.Data.PromotionActivityListDTO>?,
    val promotionActionAmount: String?,
    val shopPrice: String?,
    val shopCommonProductPrice: String?,
    val shopColdProductPrice: String?,
    val activityDieJiaResDtos: Array<Any>?,
    val products: List<ConfirmOrderResponse.Data.ProductList>?,
)
