/*
 * Wraps the shipping flag as the data of a common response.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class CombineExpressFlagResp(val data: CombineExpressFlag) : CommonResponse() {
}
