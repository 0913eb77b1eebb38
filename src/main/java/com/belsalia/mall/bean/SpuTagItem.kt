/*
 * Holds one tag's id and name.
 */
package com.belsalia.mall.bean

/**
 * Mutable with defaults, so an instance needs no constructor arguments.
 */
data class SpuTagItem(
        var spuTagId: String = "",
        var spuTagName: String = ""
)
