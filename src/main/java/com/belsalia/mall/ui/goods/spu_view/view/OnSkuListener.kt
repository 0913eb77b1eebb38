/*
 * Receives the tag picks of SkuSelectScrollView's two spec rows; each call carries the tag whose
 * chip changed.
 */
package com.belsalia.mall.ui.goods.spu_view.view

import com.belsalia.mall.bean.SpuTagItem

/**
 * Spec picks of SkuSelectScrollView: onSkuSelected for the first (group) row, onSelect for the
 * second row, onUnselected when a chip of either row is cleared.
 */
interface OnSkuListener {
    fun onUnselected(item: SpuTagItem)
    fun onSelect(item: SpuTagItem)
    fun onSkuSelected(item: SpuTagItem)
}
