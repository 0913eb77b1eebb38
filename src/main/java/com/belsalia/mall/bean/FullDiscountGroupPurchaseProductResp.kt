package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * 满减产品相关接口页面
 */
//满减团购产品列表
data class FullDiscountGroupPurchaseProductResp(
    val data: PageModel<FullDiscountGroupPurchaseProductInfo>
) : CommonResponse()
