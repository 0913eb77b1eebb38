/*
 * A horizontal quantity counter for a cart, with a minus button, a count field and a plus control.
 * The plus and minus clicks, and committing the typed count, each work out a requested number and
 * pass it to OnPreChangedListener. Only the two clicks store it, and only when the listener
 * returns true. setCurNum sets the count from outside and updates which parts are visible.
 */
package com.belsalia.mall.view.combine

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.databinding.LayoutCombineCartCounterBinding

class CombineCartCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The count held by the view. It changes through setCurNum or through a click that the
     * listener accepts.
     */
    private var mCurrentNum = 0
    private var mOnNumberChangedListener: OnNumberChangedListener? = null
    private val mBinding: LayoutCombineCartCounterBinding

    init {
        mBinding = LayoutCombineCartCounterBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        setState()
        // The count is stepped only when the listener accepts the change
        mBinding.btnMinus.setOnClickListener {
            val requestNum = mCurrentNum - 1
            // With no listener set, the safe call gives null, which is not true, so the step is
            // dropped.
            if (mOnNumberChangedListener?.OnPreChangedListener(mCurrentNum, requestNum) == true) {
                mCurrentNum = requestNum
            }
        }
        mBinding.tvPlus.setOnClickListener {
            // The listener gets the old value and then the stepped one, e.g. 3 and 4.
            val requestNum = mCurrentNum + 1
            if (mOnNumberChangedListener?.OnPreChangedListener(mCurrentNum, requestNum) == true) {
                mCurrentNum = requestNum
            }
        }
        mBinding.tvCount.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                val text = v.text.toString()
                if (!StringUtils.isEmpty(text)) {
                    val requestNum = text.toInt()
                    // The typed number is passed to the listener as the requested count, but
                    // mCurrentNum stays as it is here.
                    mOnNumberChangedListener?.OnPreChangedListener(mCurrentNum, requestNum)
                }
                KeyboardUtils.hideSoftInput(mBinding.tvCount)
                v.clearFocus()
                // Returning true marks the editor action as handled.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun setCurNum(curNum: Int) {
        mCurrentNum = curNum
        setState()
    }

    /**
     * A count of zero or below hides both the minus button and the count, leaving only plus. For
     * example, 0 hides both and 1 shows both.
     */
    private fun setState() {
        mBinding.btnMinus.run {
            visibility = if (mCurrentNum <= 0) GONE else VISIBLE
        }
        mBinding.tvCount.run {
            visibility = if (mCurrentNum > 0) VISIBLE else GONE
            setText(mCurrentNum.toString())
        }
    }

    fun setOnNumberChangedListener(onNumberChangedListener: OnNumberChangedListener?) {
        mOnNumberChangedListener = onNumberChangedListener
    }

    interface OnNumberChangedListener {
        /**
         * Returning true makes a click store requestNum as the new count.
         */
        fun OnPreChangedListener(currentNum: Int, requestNum: Int): Boolean
        fun OnAfterChangedListener(currentNum: Int)
    }
}
