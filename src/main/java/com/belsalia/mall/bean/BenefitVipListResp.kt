package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * 权益会员列表返回
 */
data class BenefitVipListResp(val data: List<BenefitVipInfo>) : CommonResponse()
