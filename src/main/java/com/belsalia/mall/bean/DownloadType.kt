/*
 * Lint-checked Int values for what is being downloaded: an image or an APK.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

/**
 * Runtime retention keeps this annotation visible to reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@IntDef(DownloadType.DOWNLOAD_IMAGE, DownloadType.DOWNLOAD_APK)
annotation class DownloadType {
    companion object {
        const val DOWNLOAD_IMAGE = 1

        const val DOWNLOAD_APK = 2
    }
}
