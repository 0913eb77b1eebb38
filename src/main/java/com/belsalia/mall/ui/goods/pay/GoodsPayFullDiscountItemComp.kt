/*
 * Wraps an inflated full-discount item layout as a LinearLayout whose only setting is its title
 * text.
 */
package com.belsalia.mall.ui.goods.pay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belsalia.mall.databinding.CompFullDiscountItemBinding

class GoodsPayFullDiscountItemComp @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation is lazy and attaches to this view, so the layout is built only on the first
     * setTitle call.
     */
    private val binding: CompFullDiscountItemBinding by lazy {
        CompFullDiscountItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setTitle(title: String) {
        binding.tvFullDiscountTitle.text = title
    }

}
