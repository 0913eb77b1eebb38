/*
 * Response model carrying one company's custom-permission settings, on top of the fields inherited
 * from CommonResponse.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class BackendOpenDetailResp(
    val data: BackendOpenDetailInfo
) : CommonResponse() {

    /**
     * Every field is nullable, so readers must handle absent values.
     */
    data class BackendOpenDetailInfo(
        val companyId: String?,
        val companyName: String?,
        /**
         * 是否开通“自定义”权限：0-未开通；1-已开通;
         */
        val isOpen: Int?,
        /**
         * 购物单提交范围校验：0-主电商到网点，1-网点到用车点;
         * 只在isOpen为1时存在
         */
        val shoppingSubmitFlag: Int?
    )
}
