/*
 * Category record; pid and hideFlag are typed Any?, so they accept values of any type.
 */
package com.belsalia.mall.bean

data class MallCategoryInfo(
    val id: String = "",
    val pid: Any?,
    val name: String? = "",
    val hideFlag: Any?,
    val icon: String?,
    val sort: Int?
)
