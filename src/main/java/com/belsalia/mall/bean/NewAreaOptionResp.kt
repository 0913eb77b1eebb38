/*
 * Holds an optional category response and an optional brand response together; either may be null.
 */
package com.belsalia.mall.bean

data class NewAreaOptionResp(
    val categoryList: NewAreaCategoryResp?,
    val brandList: NewAreaBrandResp?
)
