/*
 * Pairs a first-level tag id with a second-level tag id.
 */
package com.belsalia.mall.bean

/**
 * Both ids are var with defaults, so it builds without arguments.
 */
data class SpuSelectTag(
        var firstTagId: String = "",
        var secondTagId: String = ""
)
