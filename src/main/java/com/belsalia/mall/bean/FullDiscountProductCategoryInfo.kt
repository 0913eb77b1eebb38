/*
 * Holds one category entry (icon, id, pid, sort, title), the element type of
 * FullDiscountProductCategoryResp's category list.
 */
package com.belsalia.mall.bean

data class FullDiscountProductCategoryInfo(
    val icon: String,
    val id: String,
    val pid: String,
    val sort: Int,
    val title: String
)
