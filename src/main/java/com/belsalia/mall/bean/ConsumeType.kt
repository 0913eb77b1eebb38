/*
 * Restricts String parameters to three consume-type constants, checked by lint only.
 */
package com.belsalia.mall.bean

import androidx.annotation.StringDef

@StringDef(
    value = [
        ConsumeType.Revenue, // 收益
        ConsumeType.Other, // 其它
        ConsumeType.Petfect
    ]
)
/**
 * SOURCE retention keeps the annotation out of compiled classes.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ConsumeType {
    companion object {
        const val Revenue = "REVENUE" // 收益
        const val Other = "OTHER" // 其它
        const val Petfect = "PETFECT"
    }
}
