/*
 * Builds a fixed pre-sale badge: a bordered rounded card that holds a tag label and a shipping
 * note. All text and colours are set in code, and the badge takes no data.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.belsalia.mall.R
import com.belsalia.mall.databinding.ItemActivityCompyBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.AwesomeTextView

class PreSaleComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemActivityCompyBinding

    init {
        binding = ItemActivityCompyBinding.inflate(LayoutInflater.from(context), this)
        // setPadding takes raw pixels, so this inset stays one pixel on every density and leaves
        // the right edge without padding.
        setPadding(1, 1, 0, 1)
        // Styling runs during construction, after binding is assigned. setData reads the lateinit
        // binding, so it cannot run before that assignment.
        setData()
    }

    fun setData() {
        val binding = this.binding
        ViewUtils.setBackgroundDrawable(
            binding.root,
            DrawableUtils.makeRoundDrawable(
                context.toColor(R.color.white),
                0xffbe6f2a.toInt(),
                1,
                context.dp2px(3),
                AwesomeTextView.ViewGroupPosition.SOLO
            )
        )
        // The tag gets its own rounded fill, passed START as its group position, while the outer
        // card is passed SOLO.
        with(binding.tvGiftTip) {
            ViewUtils.setBackgroundDrawable(
                this,
                DrawableUtils.makeRoundDrawable(
                    0xfffaf2ea.toInt(),
                    context.dp2px(3),
                    AwesomeTextView.ViewGroupPosition.START
                )
            )

            text = "预售"
            setTextColor(0xff9a5b24.toInt())
        }

        with(binding.tvGift) {
            text = "爆品·下单后7-14天发货"
            setTextColor(0xffbe6f2a.toInt())
        }
    }
}
