/*
 * Restricts annotated Int values to the listed VIP level codes, checked by lint at source level.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

@IntDef(
        VipLevelType.VIP1,
        VipLevelType.VIP2,
        VipLevelType.VIP3,
        VipLevelType.VIP4,
        VipLevelType.VIP5,
        VipLevelType.SVIP1,
        VipLevelType.SVIP2,
        VipLevelType.SVIP3,
)
@Retention(value = AnnotationRetention.SOURCE)
annotation class VipLevelType {
    companion object {
        const val VIP1 = 1
        const val VIP2 = 2
        const val VIP3 = 3
        const val VIP4 = 4
        const val VIP5 = 5
        /**
         * SVIP codes start at 101, keeping them apart from VIP1 to VIP5.
         */
        const val SVIP1 = 101
        const val SVIP2 = 102
        const val SVIP3 = 103
    }
}
