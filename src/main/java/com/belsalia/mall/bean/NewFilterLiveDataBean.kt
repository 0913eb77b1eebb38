/*
 * A filter selection of type, category id and brand; defaults are -1 and empty strings.
 */
package com.belsalia.mall.bean

data class NewFilterLiveDataBean(
    val newFilterType: Int? = -1,
    val categoryId: String? = "",
    val proBrand: String? = ""
)
