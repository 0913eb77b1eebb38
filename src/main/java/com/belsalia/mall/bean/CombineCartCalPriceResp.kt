/*
 * Holds a computed price: a nullable total and a required discount, both as strings.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class CombineCartCalPriceResp(val data: CombineCartCalPrice) : CommonResponse() {
    data class CombineCartCalPrice(val totalPrice: String?, val discountPrice: String)
}
