/*
 * Pairs the member benefit list with the member limit info; neither is nullable.
 */
package com.belsalia.mall.bean

data class BenefitData(
        val memberList: List<BenefitVipInfo>,
        val memberLimit: BenefitVipUserInfo
)
