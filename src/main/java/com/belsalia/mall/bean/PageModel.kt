/*
 * Holds one page of a list: page number, page size, items and a total; everything defaults to zero
 * or null.
 */
package com.belsalia.mall.bean

data class PageModel<T>(
    val pageNumber:Int=0,
    val pageSize:Int=0,
    val list:List<T>?=null,
    val total:Int=0
)
