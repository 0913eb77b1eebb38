/*
 * Shows a countdown split over four text views in the order day, hour, minute, second; setData
 * writes each string into the slot at its position.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.belsalia.mall.databinding.LayoutSeckillCountDownBinding

/**
 * 秒杀倒计时
 */
class HomeCountDownComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private val mBinding =
        LayoutSeckillCountDownBinding.inflate(LayoutInflater.from(context), this)

    /**
     * setData maps array index 0 to day through index 3 to second, so this order is the contract
     * for callers.
     */
    private var components: Array<TextView> = arrayOf(
        mBinding.tvDay, mBinding.tvHour, mBinding.tvMinute, mBinding.tvSecond
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }


    /**
     * Takes at most four strings. A shorter array updates only the leading fields and leaves the
     * others showing their old text.
     */
    fun setData(arrays: Array<String>) {
        var index = 0
        arrays.forEach {
            components[index++].text = it
        }
    }

}
