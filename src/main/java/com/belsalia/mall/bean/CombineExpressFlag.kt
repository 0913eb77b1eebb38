/*
 * Holds a shipping check: a 0/1 free-shipping flag and a shortfall amount.
 */
package com.belsalia.mall.bean

data class CombineExpressFlag (val expressPriceFlag: Int,//是否包邮，0否1是
                          val freeShippingShortfall: Float//差额
)
