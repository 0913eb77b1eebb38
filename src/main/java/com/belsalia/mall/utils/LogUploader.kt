/*
 * Packs the log files from the external cache's sysxMallLog folder into one zip and posts it to a
 * storage host, using a form policy fetched from the mall service. uploadLogs starts a background
 * thread that runs buildZip and then fetchPolicyAndUpload, whose subscriber calls uploadToOss on
 * an Rx io thread with a blocking OkHttp call. Progress and results reach the optional listener on
 * these worker threads, not the main thread. Once the policy request has been made, each outcome
 * deletes the zip and then calls onResult.
 */
package com.belsalia.mall.utils

import android.content.Context
import android.util.Log

import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.OssParamResp
import com.belsalia.mall.bean.PolicyResponse
import com.belsalia.mall.http.RetrofitManager

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import okio.BufferedSink

import rx.Subscriber
import rx.schedulers.Schedulers

object LogUploader {

    private const val TAG = "LogUploader"
    /**
     * Sent as the product parameter when requesting the upload policy.
     */
    private const val PRODUCT_ANDROID_LOGS = "android-logs"

    interface LogUploadListener {
        /** percent < 0 表示进度不确定（打包或获取授权中） */
        fun onProgress(percent: Int)
        fun onResult(success: Boolean, message: String)
    }

    /**
     * Count and summed byte size of the current log files, as returned by logStats.
     */
    data class LogStats(val count: Int, val totalBytes: Long)

    /**
     * Used only for the storage post in uploadToOss, with 60-second connect, read and write
     * timeouts.
     */
    private val uploadClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    @JvmStatic
    fun logStats(context: Context): LogStats {
        /**
         * Runs on the caller's thread and lists the directory there, unlike uploadLogs, which
         * moves its work to a new thread.
         */
        val files = logFiles(context)
        return LogStats(files.size, files.sumOf { it.length() })
    }

    @JvmStatic
    fun uploadLogs(context: Context, listener: LogUploadListener?) {
        // The Rx request started inside outlives this thread, because fetchPolicyAndUpload returns
        // as soon as it has subscribed.
        Thread {
            try {
                val zip = buildZip(context, listener)
                // Null means there were no log files or no external cache directory, so nothing
                // was written.
                if (zip == null) {
                    listener?.onResult(false, "没有可上传的日志")
                    return@Thread
                }
                fetchPolicyAndUpload(zip, listener)
            } catch (t: Throwable) {
                LogHelper.w(TAG, "uploadLogs failed ${Log.getStackTraceString(t)}")
                listener?.onResult(false, "日志上传失败：${t.message ?: t.javaClass.simpleName}")
            }
        }.start()
    }

    private fun logFiles(context: Context): List<File> {
        // externalCacheDir is null when shared storage is unavailable, and the method then reports
        // no files.
        val cacheDir = context.externalCacheDir
        if (cacheDir == null) {
            LogHelper.w(TAG, "logFiles externalCacheDir null")
            return emptyList()
        }
        val logDir = File(cacheDir, "sysxMallLog")
        val all = logDir.listFiles()
        LogHelper.i(
            TAG,
            "logFiles dir=${logDir.absolutePath} exists=${logDir.exists()} allCount=${all?.size ?: 0}"
        )
        // listFiles returns null for a missing directory, which becomes an empty list;
        // subdirectories are skipped and the newest files come first.
        val files = all
            ?.filter { it.isFile }
            ?.sortedByDescending { it.lastModified() }
            ?: emptyList()
        // The sum is only logged; callers get just the list.
        val totalBytes = files.sumOf { f ->
            LogHelper.i(TAG, "logFiles file=${f.name} size=${f.length()}")
            f.length()
        }
        LogHelper.i(TAG, "logFiles count=${files.size} totalBytes=$totalBytes")
        return files
    }

    /** 将日志目录打包成 zip；percent=-1 表示正在压缩 */
    @Throws(IOException::class)
    private fun buildZip(context: Context, listener: LogUploadListener?): File? {
        val files = logFiles(context)
        if (files.isEmpty()) return null
        // Checked again because logFiles only logs the null case, and the directory is needed here
        // for the zip folder.
        val cacheDir = context.externalCacheDir ?: return null
        notifyProgress(listener, -1)
        val zipDir = File(cacheDir, "logs_upload")
        if (!zipDir.exists()) zipDir.mkdirs()
        // The millisecond timestamp gives each upload its own zip file, so two runs in different
        // milliseconds do not overwrite each other.
        val zip = File(zipDir, "sysx_log_${System.currentTimeMillis()}.zip")
        ZipOutputStream(BufferedOutputStream(FileOutputStream(zip))).use { out ->
            for (file in files) {
                // Entries use the bare file name, which is unique because all files come from one
                // directory.
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return zip
    }

    private fun fetchPolicyAndUpload(zip: File, listener: LogUploadListener?) {
        // -1 keeps the listener's progress indeterminate while the policy request runs.
        notifyProgress(listener, -1)
        val params = HashMap<String, Any>()
        params["product"] = PRODUCT_ANDROID_LOGS
        RetrofitManager.getInstance().mallService
            .getOssInfo(params)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<OssParamResp>() {
                // Nothing to do here; onNext or onError has already reported the result.
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    LogHelper.w(TAG, "getPolicy error $e")
                    deleteZip(zip)
                    listener?.onResult(false, "获取上传授权失败：${e.message ?: e.javaClass.simpleName}")
                }

                // Runs on the io scheduler thread, so uploadToOss blocks that thread for the whole
                // upload.
                override fun onNext(response: OssParamResp) {
                    val policy = response.data
                    if (policy == null) {
                        LogHelper.w(TAG, "getPolicy data null")
                        deleteZip(zip)
                        listener?.onResult(false, "获取上传授权失败：返回数据为空")
                        return
                    }
                    uploadToOss(policy, zip, listener)
                }
            })
    }

    internal fun uploadToOss(policy: PolicyResponse, zip: File, listener: LogUploadListener?) {
        try {
            // The key joins the policy's dir prefix directly to the zip name with no separator
            // added, e.g. dir logs/ and sysx_log_5.zip give logs/sysx_log_5.zip.
            val key = policy.dir + zip.name
            val fileBody = ProgressRequestBody(
                zip,
                "application/zip".toMediaTypeOrNull()
            ) { percent -> notifyProgress(listener, percent) }
            // The signed policy fields come first and the file part last; success_action_status
            // 200 asks the storage service to reply 200 on success.
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("OSSAccessKeyId", policy.accessKeyId)
                .addFormDataPart("policy", policy.policy)
                .addFormDataPart("signature", policy.signature)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("file", zip.name, fileBody)
                .build()
            val request = Request.Builder()
                .url(policy.host)
                .post(body)
                .build()
            // Blocks until the server answers, while ProgressRequestBody reports percentages as
            // OkHttp writes the body.
            val response = uploadClient.newCall(request).execute()
            LogHelper.i(
                TAG,
                "upload result success=${response.isSuccessful} code=${response.code}"
            )
            // The zip is deleted before the result is reported, whether or not the server accepted
            // it.
            deleteZip(zip)
            if (response.isSuccessful) {
                listener?.onResult(true, "日志上传成功")
            } else {
                listener?.onResult(false, "日志上传失败，服务器返回 ${response.code}")
            }
        } catch (t: Throwable) {
            LogHelper.w(TAG, "uploadToOss failed ${Log.getStackTraceString(t)}")
            deleteZip(zip)
            listener?.onResult(false, "日志上传失败：${t.message ?: t.javaClass.simpleName}")
        }
    }

    internal fun notifyProgress(listener: LogUploadListener?, percent: Int) {
        listener?.onProgress(percent)
    }

    internal fun deleteZip(zip: File) {
        if (zip.exists()) {
            zip.delete()
        }
    }

    /** 带上传进度的 RequestBody 包装 */
    private class ProgressRequestBody(
        private val file: File,
        private val contentType: MediaType?,
        private val onProgress: (Int) -> Unit
    ) : RequestBody() {

        override fun contentType() = contentType

        /**
         * Giving the file length as the content length lets OkHttp send a fixed-length body.
         */
        override fun contentLength() = file.length()

        /**
         * OkHttp calls this while writing the request, and progress is reported after each 8 KB
         * chunk.
         */
        override fun writeTo(sink: BufferedSink) {
            val buffer = ByteArray(8 * 1024)
            val total = contentLength()
            var uploaded = 0L
            file.inputStream().use { input ->
                var read = input.read(buffer)
                while (read != -1) {
                    sink.write(buffer, 0, read)
                    uploaded += read
                    // For a 20,000-byte zip the chunks give 40, then 81, then 100; an empty file
                    // never enters the loop, so no progress is reported for it.
                    val percent = if (total <= 0) 100 else (uploaded * 100 / total).toInt()
                    onProgress(percent.coerceIn(0, 100))
                    read = input.read(buffer)
                }
            }
        }
    }
}
