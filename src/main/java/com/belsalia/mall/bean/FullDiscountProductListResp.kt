package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

//满减产品列表
data class FullDiscountProductListResp(
    val data: PageModel<FullDiscountProductInfo>
) : CommonResponse()
