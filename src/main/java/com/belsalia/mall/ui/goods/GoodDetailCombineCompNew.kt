/*
 * The same combined-offer card as GoodDetailCombineComp, built on a ConstraintLayout with a
 * two-color top-to-bottom gradient and 10dp corners set once in init. initCombineInfo takes
 * non-null info, so callers must check for null before calling it. It fills the amount and name
 * only for a non-empty mallMixId, and always installs the buy button's listener, which opens
 * CombineDetailActivity with that id.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsalia.mall.databinding.LayoutGoodDetailCombineCompNewBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.combine.CombineDetailActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

class GoodDetailCombineCompNew @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding =
        LayoutGoodDetailCombineCompNewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The 0xFF alpha makes both stops opaque; toInt() is needed because these hex literals
        // exceed Int's range and are typed as Long.
        val colors = intArrayOf(
            0xFFFEEAF6.toInt(),
            0xFFFEF3ED.toInt()
        )
        val bg = DrawableUtils.makeGradientRoundDrawable(
            colors,
            UIUtils.dip2px(10),
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        ViewUtils.setBackgroundDrawable(binding.combineContainer, bg)
    }

    fun initCombineInfo(goodInfo: QueryProductDetailResponse.Data.MallMixProductInfoDTO) {
        val mallMixId = goodInfo.mallMixId
        // An empty mallMixId keeps the inflated text, but the listener below is still set.
        if (mallMixId.isNotEmpty()) {
            binding.tvCombineAmount.setAmount(goodInfo.mixPrice)
            binding.tvCombineContent.text = goodInfo.name
        }
        binding.btnToBuy.setOnClickListener {
            CombineDetailActivity.startActivity(context, goodInfo.mallMixId)
        }
    }
}
