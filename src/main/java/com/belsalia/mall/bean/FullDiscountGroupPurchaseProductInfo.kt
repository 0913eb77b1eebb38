/*
 * Holds one product's purchase limits, prices, tags and activity views as a single immutable
 * value, reusing the activity entries nested in QueryProductDetailResponse.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.bean.QueryProductDetailResponse

/**
 * The generated equals and hashCode compare tagIds and tagNameList by array reference, not by
 * content, so two instances with equal tag contents still differ.
 */
data class FullDiscountGroupPurchaseProductInfo(
    val activityViewList: List<QueryProductDetailResponse.Data.ActivityViewListDTO>,
    val companyId: Long,
    val deliveryType: Int,
    val firstOrderCouponPrice: Float,
    val flashId: Long,
    val isStrict: Boolean,
    val latelyPrice: Float,
    val minQuantity: Int,
    val multiplyQuantity: Int,
    val orderLimit: Int,
    val paymentDayStatus: Int,
    val periodBuyTotal: Int,
    val proBrand: String,
    val proCode: String,
    val proIconUrl: String,
    val proModel: String,
    val proName: String,
    val proPrice: Float,
    val salePrice: Float,
    val productId: Long,
    val productModuleId: Long,
    val releaseFlag: Int,
    val showPrice: Int,
    val subtractFlag: Int,
    val subtractPrice: Float,
    val tagIds: Array<Int>,
    val tagNameList: Array<String>,
    val userLimit: Int
)
