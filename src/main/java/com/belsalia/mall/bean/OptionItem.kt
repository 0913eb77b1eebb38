/*
 * Immutable pair of display text and value for a drop-down option.
 */
package com.belsalia.mall.bean

/**
 * One choice of a drop-down filter: the text shown and the value sent.
 */
data class OptionItem(val text: String?, val value: String?) {
    /**
     * name is only another way to read text.
     */
    val name: String?
        get() = text
}
