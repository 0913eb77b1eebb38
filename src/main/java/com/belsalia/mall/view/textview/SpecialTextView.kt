/*
 * A compound view that inflates a two-text layout into itself and, once at construction, applies a
 * left label and two text colors read from XML attributes, with fixed fallback colors.
 */
package com.belsalia.mall.view.textview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.belsalia.mall.R
import com.belsalia.mall.databinding.CompSpecialTextviewBinding
import com.belsalia.mall.utils.toColor

class SpecialTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var leftTextColor: Int = toColor(context, R.color.title_333333)
    private var rightTextColor: Int = 0xffe2432d.toInt()
    private var leftText: String? = ""

    /**
     * Declared above the init block so it is inflated before init runs; passing this as the parent
     * attaches the layout's children directly to this view.
     */
    private val binding = CompSpecialTextviewBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SpecialTextView).also {
            // Null when the attribute is absent, which leaves the left text empty.
            leftText = it.getString(R.styleable.SpecialTextView_left_text)
            leftTextColor = it.getColor(R.styleable.SpecialTextView_left_text_color,
                toColor(context, R.color.title_333333))
            rightTextColor = it.getColor(R.styleable.SpecialTextView_right_text_color,
                0xffe2432d.toInt())
            with(binding) {
                tvLeft.text = leftText
                tvLeft.setTextColor(leftTextColor)
                tvRight.setTextColor(rightTextColor)
            }
            // Recycled only after every attribute has been read.
            it.recycle()
        }
    }

}
