/*
 * Lint-checked Int values for a download's state, kept at runtime by its retention.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

/**
 * Success is 3, so callers must compare against these constants rather than assume 0 or 1.
 */
@IntDef(DownloadStatus.STATUS_SUCCESS, DownloadStatus.STATUS_ERROR, DownloadStatus.STATUS_PROGRESS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DownloadStatus {
    companion object {
        const val STATUS_ERROR = 1
        const val STATUS_PROGRESS = 2
        const val STATUS_SUCCESS = 3
    }
}
