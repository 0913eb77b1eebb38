/*
 * Hosts the full-discount product list as a vertical compound view. It inflates its layout into
 * itself, attaches a GoodsPayFullDiscountAdapter to the inner RecyclerView, and forwards new lists
 * and the view model to that adapter.
 */
package com.belsalia.mall.ui.goods.pay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.belsalia.mall.bean.FullDiscountProductInfo
import com.belsalia.mall.databinding.CompGoodsPayFullDiscountBinding

class GoodsPayFullDiscountComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: CompGoodsPayFullDiscountBinding by lazy {
        CompGoodsPayFullDiscountBinding.inflate(LayoutInflater.from(context), this@GoodsPayFullDiscountComp)
    }

    private val goodAdapter: GoodsPayFullDiscountAdapter by lazy {
        GoodsPayFullDiscountAdapter()
    }

    init {
        orientation = VERTICAL
        // Reading binding here forces the lazy inflation during construction, so the list exists
        // before setNewData can be called.
        binding.rvGoodPayFullDiscount.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = goodAdapter
            // With no item animator, diff updates appear at once without change animations.
            itemAnimator = null
        }
    }

    fun setNewData(value: List<FullDiscountProductInfo>) {
        // Diffs against the rows already shown instead of replacing them all.
        goodAdapter.updateDataByProductId(value)
    }

    fun setGoodsPayViewModel(viewModel: GoodsPayViewModel) {
        goodAdapter.setGoodsPayViewModel(viewModel)
    }
}
