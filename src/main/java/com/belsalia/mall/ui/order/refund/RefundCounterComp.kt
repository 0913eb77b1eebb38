/*
 * Compound view for choosing a refund quantity, with minus and plus buttons around an editable
 * number field. setData sets the current value, the step and the bounds. Typed input is checked
 * against those bounds, and accepted values are reported through OnAfterChangedListener. The
 * buttons do not change the value themselves; they only report the requested value through
 * OnPreChangedListener. The caller then applies it with setCurrentNum or setData.
 */
package com.belsalia.mall.ui.order.refund

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsalia.mall.databinding.CompRefundCounterBinding
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.utils.hideSoftInputFromWindow

class RefundCounterComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CompRefundCounterBinding

    private var curNum = 0
    private var step = 0
    private var maxCnt = 0
    private var minCnt = 0

    /**
     * Until setData runs, step and both bounds are 1 and curNum is 0, which makes the text watcher
     * ignore every edit.
     */
    init {
        binding = CompRefundCounterBinding.inflate(LayoutInflater.from(context), this)
        step = 1
        maxCnt = 1
        minCnt = 1

        binding.btnPlus.setOnClickListener {
            // With curNum 3 and step 2, plus requests 5 and minus requests 1. The Boolean that
            // OnPreChangedListener returns is not used, and neither curNum nor the text changes
            // here.
            val request = curNum + step

            mOnNumberChangedListener?.OnPreChangedListener(curNum, request, 1)
        }

        binding.btnMinus.setOnClickListener {
            val request = curNum - step

            mOnNumberChangedListener?.OnPreChangedListener(curNum, request, 1)
        }

        binding.etInputNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if(curNum == 0){
                    return
                }

                val value = s.toString()
                if(value.isNullOrEmpty()){
                    return
                }

                // Text that does not parse as an Int, such as one too large, is treated as over the max.
                val intVal = value.toIntOrNull() ?: Int.MAX_VALUE

                // Out-of-range text shows a toast and writes curNum back, which runs this watcher
                // again with the old value. For example, with max 5 and current 3, typing 9
                // restores "3" and then reports 3 to OnAfterChangedListener.
                if(intVal > maxCnt){
                    ToastUtil.showShortToastCenter("超过可退数量")
                    binding.etInputNum.setText(curNum.toString())
                    return
                }

                if(intVal < minCnt){
                    ToastUtil.showShortToastCenter("不能少于最低可退数量")
                    binding.etInputNum.setText(curNum.toString())
                    return
                }

                // Moves the cursor to the end of the accepted text.
                binding.etInputNum.setSelection(value.length)
                curNum = intVal

                mOnNumberChangedListener?.OnAfterChangedListener(curNum)
            }

        })

        binding.etInputNum.setOnFocusChangeListener { v, hasFocus ->
            when(!hasFocus){
                true -> {
                    // Casts the view's context to Activity, so this view must be created with an
                    // Activity context.
                    hideSoftInputFromWindow(this.context as Activity)
                }
                else -> {}
            }
        }
    }

    /**
     * The step and bounds are stored before setText. The watcher that setText triggers then checks
     * the new value against the new bounds, and it reports the value unless it is 0.
     */
    fun setData(curNum: Int, step: Int, maxCount: Int, minCnt: Int){
        this.curNum = curNum
        this.step = step
        this.maxCnt = maxCount
        this.minCnt = minCnt

        binding.etInputNum.setText(curNum.toString())
    }

    /**
     * Also triggers the text watcher, which checks currentNum against the bounds already stored.
     */
    fun setCurrentNum(currentNum: Int){
        this.curNum = currentNum
        binding.etInputNum.setText(curNum.toString())
    }

    private var mOnNumberChangedListener: OnNumberChangedListener? = null

    interface OnNumberChangedListener{
        fun OnPreChangedListener(currentNum: Int, requestNum: Int, changeType: Int) : Boolean

        fun OnAfterChangedListener(currentNum: Int)
    }

    fun setOnNumberChangedListener(listener: OnNumberChangedListener){
        mOnNumberChangedListener = listener
    }
}
