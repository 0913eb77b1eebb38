package com.belsalia.mall.bean

/**
 * 权益会员-用户的状态
 */
data class BenefitVipUserInfo(
        val mallVipLevelId: Int = 0,
        val mallVipLevelName: String = "",
        val mallVipActivityId: String = "",
        val num: Int = 0,
        val surplusNum: Int = 0,
        val userId: String = "",
        val companyId: String = ""
)
