/*
 * A rounded card that shows one combined offer's price and name, with a buy button that opens
 * CombineDetailActivity for that offer's mallMixId. init sets a light background with 4dp corners
 * once. initCombineInfo fills in the text and installs the click listener, so the button does
 * nothing until that call is made with non-null info.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belsalia.mall.databinding.LayoutGoodDetailCombineCompBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.combine.CombineDetailActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

class GoodDetailCombineComp @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private val binding =
        LayoutGoodDetailCombineCompBinding.inflate(LayoutInflater.from(context), this)

    init {
        val bg = DrawableUtils.makeRoundDrawable(Color.parseColor("#FEF5F0"), UIUtils.dip2px(4))
        ViewUtils.setBackgroundDrawable(binding.combineContainer, bg)
    }

    fun initCombineInfo(goodInfo: QueryProductDetailResponse.Data.MallMixProductInfoDTO?) {
        // Null info leaves the card as inflated, with empty text and no button listener.
        if (goodInfo == null) return
        val mallMixId = goodInfo.mallMixId
        // Price and name are set only when mallMixId is non-empty, but the buy listener below is
        // installed either way and passes the id as it is.
        if (mallMixId.isNotEmpty()) {
            binding.tvCombinePrice.setAmount(goodInfo.mixPrice)
            binding.tvCombineName.text = goodInfo.name
        }
        binding.btnCombineBuy.setOnClickListener {
            CombineDetailActivity.startActivity(context, goodInfo.mallMixId)
        }
    }
}
