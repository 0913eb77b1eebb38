/*
 * Bundles an id, image, name and string start and end times with optional rules and two product
 * lists.
 */
package com.belsalia.mall.bean

/**
 * The gift, rule and list fields are nullable, so check them before use.
 */
data class CombineDetailInfo(
    val mallMixId: String,
    val headImageUrl: String,
    val name: String,
    val startTime: String,
    val endTime: String,
    val gift: Int?,
    val rules: List<CombineRule>?,
    val giftRule: String?,
    val giftProductList: List<CombineGoodInfo>?,
    val mixProductList: List<CombineGoodInfo>?
)
