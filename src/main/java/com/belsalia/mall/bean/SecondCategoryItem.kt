/*
 * Groups a list of categories with a list of brand names.
 */
package com.belsalia.mall.bean

data class SecondCategoryItem(
    val mallCategoryList: List<MallCategoryInfo>,
    val brandList: Array<String>,
)
