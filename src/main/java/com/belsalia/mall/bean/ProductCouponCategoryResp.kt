/*
 * Response whose data is the product category list as MallCategoryInfo items, beside the inherited
 * CommonResponse fields.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class ProductCouponCategoryResp(
    val data: List<MallCategoryInfo>   // 商品的分类列表
) : CommonResponse()
