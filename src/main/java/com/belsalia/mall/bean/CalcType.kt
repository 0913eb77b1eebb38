/*
 * Limits an Int to three calculation kinds through Android lint; source retention keeps the
 * annotation out of compiled classes.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(CalcType.ADD, CalcType.MINUS, CalcType.INPUT)
@Retention(AnnotationRetention.SOURCE)
annotation class CalcType {
    /**
     * Lint flags any other constant value where CalcType is applied.
     */
    companion object {
        const val ADD = 0
        const val MINUS = 1
        const val INPUT = 2
    }
}
