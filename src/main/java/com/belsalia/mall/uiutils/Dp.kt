/*
 * Converts a dp count to pixels using the application context.
 */
package com.belsalia.mall.uiutils

import com.belsalia.mall.base.MyApplication
import com.belsalia.mall.utils.dp2px

fun Int.toPx(): Int {
    return dp2px(MyApplication.getAppContext(), this)
}
