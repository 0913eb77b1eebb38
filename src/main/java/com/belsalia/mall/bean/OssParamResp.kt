/*
 * Response wrapper: data carries the OSS upload configuration, and the shared fields come from
 * CommonResponse.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class OssParamResp(
    val data: PolicyResponse    // 上传文件的Oss 配置信息
) : CommonResponse()
