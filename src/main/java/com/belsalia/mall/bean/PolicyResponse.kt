/*
 * Holds upload signing fields and target dir and host as fixed values, while the local path, file
 * name and compressed File stay reassignable.
 */
package com.belsalia.mall.bean

import java.io.File

data class PolicyResponse(
    val accessKeyId: String,
    val policy: String,
    val signature: String,
    val dir: String,
    val host: String,
    var originPath: String,
    var compressPath: String,
    var fileName: String,
    var compressFile:File
)
