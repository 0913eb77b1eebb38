/*
 * Limits annotated ints to SINGLE (0) or MIX (1); the annotation is dropped after compilation.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

@IntDef(
    SaleRefundType.SINGLE,
    SaleRefundType.MIX,
)
@Retention(AnnotationRetention.SOURCE)
annotation class SaleRefundType {
    companion object {
        const val SINGLE = 0
        const val MIX = 1
    }
}
