/*
 * Single-method listener: implementers receive the chosen order lines and the total price already
 * formatted as text.
 */
package com.belsalia.mall.ui.goods

import com.belsalia.mall.bean.OrderProduct

/**
 * Told by the add-to-cart components (NewGoodSpuComp, GoodDetailNoSpuComp) which order lines are
 * chosen and their total price text.
 */
interface Callback {
    fun finish(orderProducts: List<OrderProduct>, totalPriceStr: String)
}
