/*
 * Defines five string keys for summary components: opening inventory, total inventory amount,
 * appended count, revoked count and end inventory. It also declares an annotation that lets lint
 * limit a String to exactly these keys.
 */
package com.belsalia.mall.bean

import androidx.annotation.StringDef
import com.belsalia.mall.bean.BackendSummaryCompType.Companion.TYPE_APPEND_INVENTORY_COUNT
import com.belsalia.mall.bean.BackendSummaryCompType.Companion.TYPE_END_INVENTORY
import com.belsalia.mall.bean.BackendSummaryCompType.Companion.TYPE_OPENING_INVENTORY
import com.belsalia.mall.bean.BackendSummaryCompType.Companion.TYPE_REVOKE_INVENTORY_COUNT
import com.belsalia.mall.bean.BackendSummaryCompType.Companion.TYPE_TOATAL_INVENTORY_AMOUNT

/**
 * Lint flags any String marked with this annotation that is given a value outside this list.
 */
@StringDef(TYPE_OPENING_INVENTORY,
    TYPE_TOATAL_INVENTORY_AMOUNT,
    TYPE_APPEND_INVENTORY_COUNT,
    TYPE_REVOKE_INVENTORY_COUNT,
    TYPE_END_INVENTORY)
/**
 * Source retention removes the annotation at compile time, so nothing is checked at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class BackendSummaryCompType {

    companion object {
        /**
         * Values must stay distinct, or comparisons could not tell the types apart.
         */
        const val TYPE_OPENING_INVENTORY = "type_opening_inventory"
        const val TYPE_TOATAL_INVENTORY_AMOUNT = "type_total_inventory_amount"
        const val TYPE_APPEND_INVENTORY_COUNT = "type_append_inventory_count"
        const val TYPE_REVOKE_INVENTORY_COUNT = "type_revoke_inventory_count"
        const val TYPE_END_INVENTORY = "type_end_inventory"
    }
}
