/*
 * Holds a dp-to-pixel Context extension and a mapper from group-purchase product data to the
 * full-discount product model.
 */
package com.belsalia.mall.bean

import android.content.Context

/**
 * Multiplies dp by screen density and truncates toward zero, so 3 dp at density 2.75 gives 8 px.
 */
fun Context.dp2px(dp: Int): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale).toInt()
}

/**
 * Copies matching fields, maps proName to productName, passes one positional argument as an empty
 * string and always starts proNum at 0.
 */
public fun FullDiscountGroupPurchaseProductInfo.toDomain(): FullDiscountProductInfo =
    FullDiscountProductInfo(
        minQuantity = this.minQuantity,
        multiplyQuantity = this.multiplyQuantity,
        orderLimit = this.orderLimit,
        paymentDayStatus = this.paymentDayStatus,
        periodBuyTotal = this.periodBuyTotal,
        proBrand = this.proBrand,
        proIconUrl = this.proIconUrl,
        proModel = this.proModel,
        proPrice = this.proPrice,
        productId = this.productId,
        productName = this.proName,
        "",
        releaseFlag = this.releaseFlag,
        salePrice = this.salePrice,
        showPrice = this.showPrice,
        userLimit = this.userLimit,
        proNum = 0
    )
