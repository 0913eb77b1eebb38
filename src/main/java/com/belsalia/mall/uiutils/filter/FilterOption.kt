/*
 * A filter tab view that inflates its own binding and shows a title with a trailing arrow icon.
 * setChecked switches the text between the checked and unchecked colours and swaps the arrow
 * between the selected and normal drawables.
 */
package com.belsalia.mall.uiutils.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.belsalia.mall.R
import com.belsalia.mall.databinding.CommonFilterOptionBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.view.textview.TextImageView

class FilterOption @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val mBinding = CommonFilterOptionBinding.inflate(LayoutInflater.from(context), this)
    private var mTitle: String? = null
    private var mChecked: Boolean = false
    /**
     * These are ARGB values: the literals are Longs because they exceed Int range, and toInt keeps
     * all 32 bits, including alpha.
     */
    private val mTitleColorChecked = 0xFF1084D1.toInt()
    private val mTitleColorUnchecked = 0xFF333333.toInt()

    fun reset(context: Context) {
        mBinding.btnTv.setRightDrawable(
            DrawableUtils.getDrawable(context, R.drawable.ic_filter_normal)
        )
    }

    fun setTitle(title: String) {
        mTitle = title
        with(mBinding.btnTv) {
            text = title
            setRightDrawable(
                DrawableUtils.getDrawable(context, R.drawable.ic_filter_normal)
            )
        }
    }

    fun setChecked(checked: Boolean) {
        // The early return restyles only on a real state change. reset and setTitle put back the
        // normal icon without touching mChecked, so if the tab was checked, a later
        // setChecked(true) returns here and the normal icon stays.
        if (mChecked == checked) return
        mChecked = checked
        if (checked) {
            with(mBinding.btnTv) {
                setTextColor(mTitleColorChecked)
                setRightDrawable(
                    DrawableUtils.getDrawable(context, R.drawable.ic_filter_selected)
                )
            }
        } else {
            with(mBinding.btnTv) {
                setTextColor(mTitleColorUnchecked)
                setRightDrawable(
                    DrawableUtils.getDrawable(context, R.drawable.ic_filter_normal)
                )

            }
        }
    }
}
