/*
 * Shows a custom tab with a title and a subtitle inside a container whose background and text
 * colours follow the selection state. The two background drawables are built once per view, and
 * setTabSelected swaps between them, so toggling the tab creates no new drawables.
 */
package com.belsalia.mall.ui.goods.pay

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.belsalia.mall.databinding.FullDiscountTagTabBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

class FullDiscountCustomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding: FullDiscountTagTabBinding

    private val normalDrawable: Drawable =
        DrawableUtils.makeRoundDrawable(-526345, UIUtils.dip2px(6))
    private val selDrawable: Drawable =
        DrawableUtils.makeRoundDrawable(-656385, -15694639, UIUtils.dip2px(1), 0, UIUtils.dip2px(6))

    init {
        // Inflates the binding with this view as its parent, then starts the container with the
        // unselected background until setTabSelected is called.
        mBinding = FullDiscountTagTabBinding.inflate(LayoutInflater.from(context), this)
        ViewUtils.setBackgroundDrawable(mBinding.llContainer, normalDrawable)
    }

    /**
     * textStr defaults to null but comes before a required parameter, so a caller passing only the
     * subtitle must name it, e.g. setText(subTextStr = "x").
     */
    fun setText(textStr: String? = null, subTextStr: String) {
        mBinding.tvTabTitle.text = textStr
        mBinding.tvTabSubTitle.text = subTextStr
    }

    fun setTabSelected(isSel: Boolean) {
        mBinding.tvTabTitle.setTextColor(if (isSel) -15694639 else -13421773)
        mBinding.tvTabSubTitle.setTextColor(if (isSel) -15694639 else -9408400)
        ViewUtils.setBackgroundDrawable(mBinding.llContainer, if (isSel) selDrawable else normalDrawable)
    }

    private fun init() {
        val bottomPadding = UIUtils.dip2px(5)
        setPadding(0, 0, 0, 0)
    }


}
