/*
 * Limits an Int to either the input or the press change kind, checked by lint in source only.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(ChangeType.INPUT, ChangeType.PRESS)
@Retention(AnnotationRetention.SOURCE)
annotation class ChangeType {
    companion object {
        const val INPUT = 0
        const val PRESS = 1
    }
}
