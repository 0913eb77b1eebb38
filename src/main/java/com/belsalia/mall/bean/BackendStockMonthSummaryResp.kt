/*
 * Defines the JSON shape of a monthly stock settlement reply: the outer response, built on
 * CommonResponse, carries a nullable BackendMonthSummaryInfo, which holds this month's and the
 * previous settlement's stock totals, inbound and outbound amounts, counts and kinds, plus a
 * nullable list of TakingDetailInfo rows. Every field is nullable, so each consumer has to handle
 * missing values. Money amounts are Strings while most counts are Int, but productStockEndMonth
 * and productStockChange are Strings beside the Int productStockFirstMonth, so arithmetic across
 * them needs parsing first. TakingDetailInfo implements MultiItemEntity so the rows can go
 * straight into a multi-item list adapter from com.chad.library.
 */
package com.belsalia.mall.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belsalia.mall.http.CommonResponse

/**
 * 进销存 - 月结算 - 响应
 */
data class BackendStockMonthSummaryResp(
        val data : BackendMonthSummaryInfo?
):CommonResponse(){

    /**
     * 月结算信息
     */
    data class BackendMonthSummaryInfo(
            val biMonthlySummaryId: String?, // 结账批次号
            val companyName: String?,
            val endTakingNo: String?,
            val endTime: String?,
            val inStoreMoney: String?, // 月度入库商品总金额
            val inStoreProductNumber: Int?, // 月度入库商品数量
            val inStoreProductType: Int?, // 月度入库商品种类数量
            val lastTakingId: Int?,
            val mobile: String?,
            val outStoreMoney: String?, // 月度出库商品总金额
            val outStoreProductNumber: Int?, // 月度出库商品数量
            val outStoreProductType: Int?, // 月度出库商品种类数量
            val productMoneyChange: String?, // 月度库存金额变更
            val productMoneyEndMonth: String?, // 本月结账库存金额总计
            val productMoneyFirstMonth: String?, // 上个月度结账库存金额总计
            val productStockChange: String?, // 月度库存变更
            val productStockEndMonth: String?, // 本月结账库存数量
            val productStockFirstMonth: Int?, // 上个月结账库存数量
            val productTypeChange: Int?, // 月度库存种类变更
            val productTypeEndMonth: Int?, // 本月结账商品种类
            val productTypeFirstMonth: Int?, // 上个月结账商品种类
            val startTakingNo: String?,
            val startTime: String?,
            val status: Int?,
            val summaryDateEnd: String?, // 当前月份结账日期
            val summaryDateFirst: String?, // 上个月度结账日期
            val summaryMonthly: String?, // 月结算月份
            val summaryYear: String?, // 月结算年份
            val takeOrderMoney: String?, // 出库商品总金额
            val takeProductNumber: Int?, // 出库商品数量
            val takeProductType: Int?, // 出库产品种类数量
            val takingDetailInfo: List<TakingDetailInfo>?,
            val takingId: String?
    ) {
        /**
         * 月结算明细信息
         */
        data class TakingDetailInfo(
                val createTime: String?,
                val id: String?,
                val money: String?,
                val orderNo: String?,
                val originalTotalMoney: String?,
                val paymentStatus: Int?,
                val paymentStatusName: String?,
                val productMngNum: Int?,
                val productMngTypeNum: Int?,
                val totalMoney: String?,
                val vipDiscount: String?,
                val vipDiscountBenefits: String?,
                val vipDiscountPrice: String?,
                val vipLevelName: String?
        ): MultiItemEntity {
            /**
             * Every detail row reports the same item type, -1, so a multi-type adapter shows them
             * all with one layout, and that layout must be registered under -1.
             */
            override fun getItemType(): Int = -1
        }
    }


}
