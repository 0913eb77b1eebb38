/*
 * Draws one promotion row for a product: a tinted tip tag holding the activity-type name next to
 * the activity's own name, inside a thin outlined box. It is built from code only, inflates its
 * layout eagerly, and gets its content through setData, which can be called again to show another
 * activity.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belsalia.mall.R
import com.belsalia.mall.bean.GoodActivityEnum
import com.belsalia.mall.databinding.ItemActivityCompyBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.AwesomeTextView

class GoodActivityComp(context: Context) : LinearLayout(context) {

    /**
     * Inflated into this LinearLayout at construction, so the views exist before setData runs.
     */
    private val binding: ItemActivityCompyBinding =
        ItemActivityCompyBinding.inflate(LayoutInflater.from(context), this)


    init {
        // Raw pixel padding on three sides, leaving the start edge at 0.
        setPadding(1, 1, 0, 1)
    }

    fun setData(activity: QueryProductDetailResponse.Data.ActivityViewListDTO) {
        binding.apply {
            // Rebuilt on each call: white fill with a 1-wide 0xFFFEC9C1 stroke and a corner radius
            // of dp2px(3).
            ViewUtils.setBackgroundDrawable(
                root,
                DrawableUtils.makeRoundDrawable(
                    context.toColor(R.color.white),
                    0xFFFEC9C1.toInt(),
                    1,
                    context.dp2px(3),
                    AwesomeTextView.ViewGroupPosition.SOLO
                )
            )
            tvGiftTip.apply {
                // The START position shapes the tag as the leading piece of the row, unlike the
                // SOLO outline around it.
                ViewUtils.setBackgroundDrawable(
                    this,
                    DrawableUtils.makeRoundDrawable(
                        0xFFFFEBE1.toInt(),
                        context.dp2px(3),
                        AwesomeTextView.ViewGroupPosition.START
                    )
                )
                val type: Int = activity.activityViewType
                // The numeric type is mapped to a display name by GoodActivityEnum; the
                // server-given name goes to tvGift.
                text = GoodActivityEnum.getActivityName(type)
            }
            tvGift.text = activity.activityViewName
        }
    }
}
