package com.belsalia.mall.bean

import android.content.Context

/*
 * The plain-function call form of Context.dp2px (DataBeans.kt), as called by CouponGoodActivity.
 */

fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)
