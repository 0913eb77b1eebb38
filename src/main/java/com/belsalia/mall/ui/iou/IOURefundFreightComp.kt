/*
 * Card that shows the refunded freight amount on the same white background with 10dp rounded
 * corners. It has no click handling, and setData only updates the displayed amount.
 */
package com.belsalia.mall.ui.iou

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsalia.mall.R
import com.belsalia.mall.databinding.LayoutIouRefundFreightCompBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

/**
 * 已退运费金额组件
 */
class IOURefundFreightComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        LayoutIouRefundFreightCompBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        ViewUtils.setBackgroundDrawable(rootView, DrawableUtils.makeRoundDrawable(UIUtils.getColor(R.color.white),
            UIUtils.dip2px(10)))
    }

    fun setData(refundFee: String){
        binding.tvRefundFee.setAmount(refundFee.toDouble())
    }
}
