/*
 * Holds one product's details, plus a mutable proNumber count.
 */
package com.belsalia.mall.bean

/**
 * Only secondLevelTagId may be null; proNumber defaults to 0.
 */
data class SpuProductItem(
    val mallProductId: String,
    val iconUrl: String,
    val proPrice: String,
    val minQuantity: Int,
    val multiplyQuantity: Int,
    val releaseFlag: Int,
    val firstLevelTagId: String,
    val firstLevelTagName: String,


    val secondLevelTagId: String?,
    val secondLevelTagName: String,

    val sort: Int,//排序

    val reminderFlag: Int,

    var proNumber: Int = 0
)
