package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

/**
 * 用户个人信息中的会员权益信息
 */
data class UserBenefitInfoResp(val data: BenefitVipUserInfo) : CommonResponse()
