/*
 * Limits annotated ints to FROM_SEARCH (0) or FROM_TAB (1); unlike SaleRefundType, RUNTIME
 * retention keeps it readable by reflection.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

@IntDef(
    SearchListResource.FROM_SEARCH,
    SearchListResource.FROM_TAB,
)
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchListResource {
    companion object {
        const val FROM_SEARCH = 0x0//首页搜索栏点击进入
        const val FROM_TAB = 0x1 //首页 tab 进入
    }
}
