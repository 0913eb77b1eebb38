/*
 * A horizontal quantity stepper for a cart item, made of a minus button, an editable count and a
 * plus button. Button clicks change the stored count by minStep, report the old and new values to
 * the listener, then redraw the text through setState. A confirmed keyboard entry only reports the
 * parsed number. Without a listener the buttons do nothing, and callers push the accepted count
 * back with setCurNum.
 */
package com.belsalia.mall.ui.goods.spu_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.databinding.LayoutCombineCartCounterBinding
import com.belsalia.mall.view.combine.CombineCartCounter

/**
 * 购物车商品数量编辑控件
 *
 * @property mBinding LayoutCombineCartCounterBinding
 * @property mCurrentNum Int
 * @property mOnNumberChangedListener OnNumberChangedListener?
 */
class SpuCartCounter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the counter's children sit directly inside this
     * LinearLayout.
     */
    private val mBinding = LayoutCombineCartCounterBinding.inflate(LayoutInflater.from(context), this)

    // 当前数量
    private var mCurrentNum: Int = 0

    // 监听器
    private var mOnNumberChangedListener: CombineCartCounter.OnNumberChangedListener? = null

    /**
     * Amount each button click adds or subtracts, set through setMinStep with no check for zero or
     * negative values.
     */
    private var minStep = 1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        mBinding.tvCount.visibility = View.VISIBLE
        mBinding.btnMinus.visibility = View.VISIBLE
        setState()

        mBinding.btnMinus.setOnClickListener {
            mOnNumberChangedListener?.let {
                val oldNum = mCurrentNum
                // Clamped at zero: with count 3 and minStep 5 the result is 0, and the listener
                // receives (3, 0).
                mCurrentNum = (mCurrentNum - minStep).coerceAtLeast(0)
                it.OnPreChangedListener(oldNum, mCurrentNum)
                setState()
            }
        }

        mBinding.tvPlus.setOnClickListener {
            mOnNumberChangedListener?.let {
                val oldNum = mCurrentNum
                // No upper bound is applied.
                mCurrentNum += minStep
                it.OnPreChangedListener(oldNum, mCurrentNum)
                setState()
            }
        }

        mBinding.tvCount.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Acts on Next, Done or an Enter key event; any other action returns false so the
                // editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.keyCode) {
                    // 处理事件
                    val num = v!!.text.toString()
                    if (!StringUtils.isEmpty(num)) {
                        val parseNum = num.toIntOrNull()
                        // Only the listener is told; mCurrentNum and the shown text are not
                        // updated here, and empty or non-numeric input is dropped without a
                        // callback.
                        if (parseNum != null) mOnNumberChangedListener?.OnPreChangedListener(mCurrentNum, parseNum)
                    }
                    KeyboardUtils.hideSoftInput(mBinding.tvCount)
                    v.clearFocus()
                    return true
                }
                return false
            }
        })
    }

    fun setOnNumberChangedListener(onNumberChangedListener: CombineCartCounter.OnNumberChangedListener?) {
        this.mOnNumberChangedListener = onNumberChangedListener
    }

    fun setMinStep(minStep: Int) {
        this.minStep = minStep
    }

    /**
     * Replaces the count without notifying the listener.
     */
    fun setCurNum(curNum: Int) {
        mCurrentNum = curNum
        setState()
    }

    private fun setState() {
        mBinding.tvCount?.setText((mCurrentNum).toString())
    }
}
