/*
 * Holds String keys for home categories and tabs; the annotation is kept only in source, so it
 * shows which values are expected but nothing checks them at runtime.
 */
package com.belsalia.mall.bean

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * param home_category
 *
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HomeCategoryType {
    companion object {
        const val NEW = ""
        const val RETAILS = "275"
        const val REDUCTION = "281"
        const val GREAT_VALUE = "282"
        const val TRIAL = "377"
        const val LIMIT_SALE = "376"
        const val FIRST_ORDER = "361"
        const val PRESENT = "ZS_SKU_NUM_AC"
        const val DISCOUNT = "MJ_AMOUNT_AC"
        const val HY = "虎跃"
        const val BSBJ = "贝思倍健"
        const val COUPON = "coupon"

        /**
         * The TAB_ keys form a second set, separate from the category keys above.
         */
        const val TAB_NEW_PRODUCT = "new"  //新品非标
        const val TAB_BSBJ = "bsbj"         //贝思倍健
        const val TAB_REDU = "降价专区"
        const val TAB_GIFT = "gift"         //赠品
    }
}
