/*
 * Pairs two HomePopupResp.Data payloads, noVipInfo and receivedInfo, in one value.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.bean.HomePopupResp

data class HomeVipPopUp(
    val noVipInfo: HomePopupResp.Data,
    val receivedInfo: HomePopupResp.Data,
)
