/*
 * Shows the given remark in tvLimitSale, prefixed with "| ". The binding is lazy, so the layout is
 * inflated into this view on the first setData call, and the view has no children before that
 * call.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belsalia.mall.databinding.CompGoodDetailLimitBinding

class GoodDetailLimitComp @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding: CompGoodDetailLimitBinding by lazy {
        CompGoodDetailLimitBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(puchraseRemark: String){
        binding.tvLimitSale.text = "| $puchraseRemark"
    }
}
