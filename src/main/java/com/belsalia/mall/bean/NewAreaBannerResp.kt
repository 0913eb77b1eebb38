/*
 * Wraps a nullable list of module image entries together with a nullable module id.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.bean.SaleModuleImageListResponse

data class NewAreaBannerResp (
    val data: List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean>?,
    val moduleId: String?
)
