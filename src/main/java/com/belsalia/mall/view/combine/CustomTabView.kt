/*
 * Draws a single rounded tab label that switches between a selected look and a normal look. The
 * layout is inflated into this view, and the normal background is applied at construction. setText
 * updates the label, and setTabSelected swaps both the background drawable and the text color.
 */
package com.belsalia.mall.view.combine

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsalia.mall.databinding.CombineTagTabBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

class CustomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: CombineTagTabBinding = CombineTagTabBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Both drawables are built once per view and reused on every selection change. The selected
     * one uses the same blue as the selected text color.
     */
    private val selDrawable: Drawable = DrawableUtils.makeRoundDrawable(
        0xFFF5FBFF.toInt(), 0xFF1084D1.toInt(), UIUtils.dip2px(1), 0,
        UIUtils.dip2px(6)
    )

    private val normalDrawable: Drawable = DrawableUtils.makeRoundDrawable(0xFFF7F7F7.toInt(), UIUtils.dip2px(6))

    init {
        ViewUtils.setBackgroundDrawable(mBinding.tvTabTitle, normalDrawable)
    }

    fun setText(textStr: String? = null) {
        // A null argument, which is the default, leaves the current text unchanged.
        if (textStr != null) {
            mBinding.tvTabTitle.text = textStr
        }
    }

    private fun init() {
        UIUtils.dip2px(5)
        setPadding(0, 0, 0, 0)
    }

    fun setTabSelected(isSel: Boolean) {
        ViewUtils.setBackgroundDrawable(mBinding.tvTabTitle, if (isSel) selDrawable else normalDrawable)
        mBinding.tvTabTitle.setTextColor(if (isSel) 0xFF1084D1.toInt() else 0xFF333333.toInt())
    }
}
