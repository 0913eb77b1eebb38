/*
 * Holds a benefit's name, image and tip; when none is given they default to empty text and -1.
 */
package com.belsalia.mall.bean

data class BenefitInfoBean(
    val name: String = "",
    val imgSrc: Int = -1,
    val tip: String = ""
)
