/*
 * Annotation naming two integer step states.
 */
package com.belsalia.mall.bean

import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention keeps it out of compiled classes.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class StepStatus {
    companion object {
        const val COMPLETE = 0
        const val UNCOMPLETE = 1

    }
}
