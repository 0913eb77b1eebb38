/*
 * Holds one combination offer, its key-value rules and its products; all fields are read-only
 * except each product's num.
 */
package com.belsalia.mall.bean

data class CombineInfo(
    val mallMixId:String,
    val headImageUrl:String,
    val name:String,
    val type:Int,
    val factor:Int,
    val factorValue:String,
    val quota:Int,
    val quotaNum:Int?, // 限购数量
    val gift:Int,
    val rules:List<CombineRule>,
    val productList:List<CombineGoodInfo>
){
    data class CombineRule(
        val ruleKey:Int,
        val ruleValue:String
    )
    /**
     * num is mutable and nullable; showPrice defaults to 0 when absent from the constructor call.
     */
    data class CombineGoodInfo(
        val mallProductId:String,
        val proIcon:String,
        val proCode:String,
        val proName:String,
        val proBrand:String,
        val proModel:String,
        val proPrice:String?,
        val mixPrice:String,
        var num:Int?,
        val showPrice:Int?=0
    )
}
