/*
 * Compound LinearLayout that shows a stock count followed by an optional unit name in a single
 * text view.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.belsalia.mall.databinding.CompGoodDetailStockBinding

class GoodDetailStockComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the layout is inflated into this view only when setData first touches the binding.
     */
    private val binding: CompGoodDetailStockBinding by lazy {
        CompGoodDetailStockBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    fun setData(stock: Int, unitName: String = "") {
        // The number and unit are joined with no separator: setData(20, "pcs") shows "20pcs", and
        // the default empty unit shows just "20".
        binding.tvLimitSale.text = stock.toString() + unitName
    }
}
