package com.belsalia.mall.uiutils

/*
 * The plain-function call form of Int.toPx() (Dp.kt), used as toPx(8) by the screens.
 */

fun toPx(dp: Int): Int = dp.toPx()
