/*
 * Product list filter state; every field is nullable and mutable.
 */
package com.belsalia.mall.bean

data class FilterParam(
    var categoryId: String?,
    var proBrand: String?,
    var orderType: String?,
    var orderWay: String?,
    var searchKey: String?
)
