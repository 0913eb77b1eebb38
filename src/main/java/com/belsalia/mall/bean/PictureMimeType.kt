/*
 * Annotation class kept at runtime whose companion holds two folder path constants, usable through
 * the class name without applying the annotation.
 */
package com.belsalia.mall.bean

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.RUNTIME)
annotation class PictureMimeType{
    companion object {
        const val CAMERA = "Camera"
        const val DCIM = "DCIM/Camera"
    }
}
