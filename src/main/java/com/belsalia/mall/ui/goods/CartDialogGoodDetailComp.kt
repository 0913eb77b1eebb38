/*
 * setData fills the inflated header views from one CommonGoodsBean, and setOnCloseListener hands
 * close taps to a listener from the owning sheet. The view holds no state of its own beyond the
 * binding.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsalia.mall.R
import com.belsalia.mall.databinding.CompAddToShoppingcartDetailBinding
import com.belsalia.mall.utils.GlideImageUtil

/**
 * Head of the add-to-cart sheet: the product's image, name, brand | model and price, and a close
 * button.
 */
class CartDialogGoodDetailComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding = CompAddToShoppingcartDetailBinding.inflate(LayoutInflater.from(context), this)

    fun setData(goods: CommonGoodsBean) {
        GlideImageUtil.loadImage(goods.picUrl, binding.ivGood, R.drawable.ic_empty)
        binding.tvTitle.text = goods.name
        binding.tvSubTitle.text = "${goods.brand} | ${goods.model}"
        binding.tvPrice.setAmount(goods.price.toDouble())
    }

    /**
     * Only the close button gets the listener, so the caller decides what closing does, such as
     * dismissing the sheet.
     */
    fun setOnCloseListener(listener: OnClickListener) {
        binding.btnClose.setOnClickListener(listener)
    }
}
