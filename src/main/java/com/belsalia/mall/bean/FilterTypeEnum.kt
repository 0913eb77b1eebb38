/*
 * Lint-checked Int values for which filter popup to show, kept at runtime.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

/**
 * 筛选展示弹窗类型
 */
@IntDef(
    FilterTypeEnum.FILTER_CATEGORY,
    FilterTypeEnum.FILTER_BRAND,
    FilterTypeEnum.FILTER_SALE,
    FilterTypeEnum.FILTER_PRICE
)
@Retention(AnnotationRetention.RUNTIME)
annotation class FilterTypeEnum {

    /**
     * Values run from 0 to 3, so each can double as a zero-based index if the four are kept in
     * order.
     */
    companion object {
        const val FILTER_CATEGORY = 0 //分类
        const val FILTER_BRAND = 1 //品牌
        const val FILTER_SALE = 2 //销量
        const val FILTER_PRICE = 3 //价格
    }
}
