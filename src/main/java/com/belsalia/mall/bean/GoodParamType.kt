/*
 * Defines Int codes 1 to 5 for product parameter labels, grouped under an annotation kept only in
 * source.
 */
package com.belsalia.mall.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 商品参数标签
 */
@Retention(AnnotationRetention.SOURCE)
annotation class GoodParamType {

    /**
     * Values are const, so every use inlines the number.
     */
    companion object{
        const val RETAIL = 1            // 零售价
        const val MOQ = 2               // 标准箱规格
        const val LIMIT = 3             // 全国限购
        const val SPEC = 4              // 规格参数
        const val APPROVAL = 5          // 审批编号
    }
}
