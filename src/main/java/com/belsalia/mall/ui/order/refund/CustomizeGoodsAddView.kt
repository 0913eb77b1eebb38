/*
 * Number stepper with the bounds, step and listener set by its owner. The plus and minus buttons
 * try value plus or minus step; a result outside the bounds shows a toast instead of clamping.
 * Typed text is parsed after each edit and kept only if it is a number inside the bounds. setValue
 * updates the field without reporting, while button and typed changes call the listener.
 */
package com.belsalia.mall.ui.order.refund

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belsalia.mall.databinding.NumberAdderLayoutBinding
import com.belsalia.mall.uiutils.ToastUtil

/**
 * Quantity stepper of a refund row: minus / count / plus. Plus and minus move by the step within
 * [min, max]; a typed count inside the bounds is taken as is. Every change is reported.
 */
class CustomizeGoodsAddView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = NumberAdderLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All bounds start at 0, so until setMaxValue is called the plus button rejects every step.
     */
    private var value = 0
    private var minValue = 0
    private var maxValue = 0
    private var step = 1
    private var listener: ((Int) -> Unit)? = null

    init {
        binding.tvAdd.setOnClickListener {
            // For example, value 2, step 2 and max 3 request 4, which is above 3: a toast shows
            // and the value stays at 2 rather than becoming 3.
            val request = value + step
            if (request > maxValue) {
                ToastUtil.showShortToastCenter("超过可退数量")
            } else {
                changeValue(request)
            }
        }
        binding.tvReduce.setOnClickListener {
            val request = value - step
            if (request < minValue) {
                ToastUtil.showShortToastCenter("不能少于最低可退数量")
            } else {
                changeValue(request)
            }
        }
        binding.etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text is ignored and the last accepted value stays.
                val typed = s?.toString()?.toIntOrNull() ?: return
                // Because setValue stores the number before writing the text, the watcher sees
                // typed == value and does not report again. A typed number outside the bounds
                // stays on screen, but value keeps the last accepted number.
                if (typed != value && typed in minValue..maxValue) {
                    value = typed
                    listener?.invoke(value)
                }
            }
        })
    }

    fun setOnValueChangeListene(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Neither bound is checked against the current value or against the other bound.
     */
    fun setMaxValue(max: Int) {
        maxValue = max
    }

    fun setMinValue(min: Int) {
        minValue = min
    }

    /** Shows the count without reporting it. */
    fun setValue(value: Int) {
        // This is assigned before setText so that the text watcher sees an equal value and stays
        // silent.
        this.value = value
        binding.etCount.setText(value.toString())
    }

    /** A step below 1 counts as 1. */
    fun setStep(step: Int) {
        this.step = if (step < 1) 1 else step
    }

    private fun changeValue(newValue: Int) {
        setValue(newValue)
        listener?.invoke(newValue)
    }
}
