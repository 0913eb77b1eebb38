package com.belsalia.mall.bean

/**
 * 权益会员中心返回
 */
data class BenefitVipInfo(
        val mallVipLevelId: Int = 0,
        val mallVipLevelName: String = "",
        val monthConsume: String = "", // 月保消费金额
        val monthPetfectConsume: String = "", // 消费返
        val monthRevenueConsume: String = "", // 分红
        val accumulatedSaved: String = "", // 累积节省
        val expirationTime: String = "", // 过期时间
        val start: String = "", // 月保开始
        val end: String = "", // 月保结束
        val petfectStart: String = "", // 消费返开始
        val petfectEnd: String = "", // 消费返结束
        val revenueStart: String = "", // 分红开始
        val revenueEnd: String = "", // 分红结束
        var currentLevel: Int = 0,
        val discount: Int = 0
)
