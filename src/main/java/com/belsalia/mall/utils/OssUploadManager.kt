/*
 * Uploads local images to an object storage endpoint using a signed form policy. uploadFiles runs
 * each path in its own IO coroutine. Each upload first re-encodes the image as a jpg in the app's
 * external image directory, then posts that file as a multipart form carrying the key and policy
 * fields from the shared PolicyResponse. Each failure is caught as an UploadResult, so the batch
 * returns one result per path, in input order.
 */
package com.belsalia.mall.utils

import android.app.Activity
import com.belsalia.mall.bean.PolicyResponse
import com.belsalia.mall.http.RetrofitManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class OssUploadManager(
    private val context: Activity,
    private val ossParam: PolicyResponse
) {
    private val client: OkHttpClient = RetrofitManager.okHttpClient

    // 并发上传
    suspend fun uploadFiles(urls: List<String>) = coroutineScope {
        // awaitAll keeps the order of urls, not finish order, and because uploadSingleFile catches
        // its own exceptions, one failed file does not cancel the others.
        urls.map { url ->
            async(Dispatchers.IO) {
                uploadSingleFile(url)
            }
        }.awaitAll()
    }

    private fun uploadSingleFile(url: String): UploadResult {
        return try {
            val compressedFile = prepareTempFile(url)
            // The object key is the policy's directory prefix plus the temp file name, so dir
            // "img/" and file "a.jpg" give "img/a.jpg".
            val objectKey = ossParam.dir + compressedFile.name
            // Multipart构建：file用File对象流式
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", objectKey)
                .addFormDataPart("OSSAccessKeyId", ossParam.accessKeyId)
                .addFormDataPart("policy", ossParam.policy)
                .addFormDataPart("signature", ossParam.signature)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart(
                    "file", compressedFile.name,
                    RequestBody.create("image/jpeg".toMediaTypeOrNull(), compressedFile)
                ) // 流式上传，非byte[]

                .build()
            val request = Request.Builder()
                .url(ossParam.host)
                .post(requestBody)
                .build()
            val response = client.newCall(request).execute()
            // filePath is the host, a slash and the object key; it is filled in even when the
            // response is not successful, so callers must check success.
            UploadResult(response.isSuccessful, ossParam.host + "/" + objectKey)
        } catch (e: Exception) {
            // Decode, save and network failures end here with success false, no filePath and the
            // exception message.
            UploadResult(false, error = e.message)
        }
    }

    // 解码图片并保存为临时 jpg 文件
    private fun prepareTempFile(url: String): File {
        val fileName = Util.generate(url) + SUFFIX
        val bitmap = BitmapUtils.decodeFile(url)
        val tempFile = File(
            StorageUtils.getExternalImgFilesDir(context),
            fileName
        )
        BitmapUtils.saveBitmap(bitmap, tempFile)
        return tempFile
    }

    data class UploadResult(val success: Boolean, val filePath: String? = null, val error: String? = null)

    companion object {
        const val SUFFIX = ".jpg"
    }
}
