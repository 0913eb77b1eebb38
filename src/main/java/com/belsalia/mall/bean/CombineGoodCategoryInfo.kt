/*
 * One category tag: an id and a display name, both strings.
 */
package com.belsalia.mall.bean

data class CombineGoodCategoryInfo(val tagId: String, val tagName: String)
