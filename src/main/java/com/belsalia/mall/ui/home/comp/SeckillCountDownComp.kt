/*
 * Shows a countdown as four text fields in day, hour, minute and second order, filled by setData
 * from a string array.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.belsalia.mall.databinding.LayoutSeckillCountDownBinding

class SeckillCountDownComp  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding = LayoutSeckillCountDownBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var components: Array<TextView>

    init {
        components = arrayOf(mBinding.tvDay, mBinding.tvHour, mBinding.tvMinute, mBinding.tvSecond)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Values map by index to day, hour, minute and second. For example, ["1","02","30","05"] fills
     * all four fields. A shorter array leaves the remaining fields unchanged, and more than four
     * elements throws ArrayIndexOutOfBoundsException.
     */
    fun setData(arrays: Array<String>) {
        arrays.forEachIndexed { index, value ->
            components[index].text = value
        }
    }

}
