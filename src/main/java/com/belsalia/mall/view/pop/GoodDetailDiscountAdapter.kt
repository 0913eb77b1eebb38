/*
 * Binds each discount entry of a goods detail screen to a row: a colored flag label chosen by rule
 * type, a grey rounded container and the entry's description text. convert asks fetchResId for the
 * label and gradient colors, and it styles the flag only when the label is non-empty. It sets the
 * container background and the description on every bind.
 */
package com.belsalia.mall.view.pop

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.GoodActivityEnum
import com.belsalia.mall.ui.goods.GoodsDiscountBean
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.ViewUtils

/**
 * 商品详情 优惠展示 Adapter
 */
class GoodDetailDiscountAdapter :
    BaseQuickAdapter<GoodsDiscountBean, BaseViewHolder>(R.layout.item_good_detail_discount) {

    override fun convert(helper: BaseViewHolder?, item: GoodsDiscountBean?) {
        // fetchResId maps the rule type to a label and the colors for the flag's top-to-bottom
        // gradient.
        val (flag, colors) = fetchResId(item?.ruleType!!)

        // Unknown rule types give an empty label, so the flag view is not touched.
        if (!StringUtils.isEmpty(flag)) {
            val tvFlag = helper?.getView<TextView?>(R.id.tv_flag)
            ViewUtils.setBackgroundDrawable(
                tvFlag,
                DrawableUtils.makeGradientRoundDrawable(
                    colors,
                    6.toPx(),
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            )
            tvFlag?.text = flag
        }

        val clContainer = helper?.getView<View?>(R.id.cl_container)
        ViewUtils.setBackgroundDrawable(
            clContainer,
            DrawableUtils.makeRoundDrawable(
                0xFFF2F2F2.toInt(),
                10.toPx()
            )
        )

        val tvDiscount = helper?.getView<TextView?>(R.id.tv_discount)
        tvDiscount?.text = item?.desc
    }

    /**
     * Returns the label and gradient colors for a rule type. GIFT and DISCOUNT share the same two
     * colors, and any other value yields an empty label and an empty color array.
     */
    private fun fetchResId(activity: Int): Pair<String, IntArray> {
        return when (activity) {
            GoodActivityEnum.BACK_COUPON.viewType -> Pair(
                "返券",
                intArrayOf(0xFFF2AC22.toInt(), 0xFFFF851D.toInt())
            )

            GoodActivityEnum.GIFT.viewType -> Pair(
                "满赠",
                intArrayOf(0xFFF38E40.toInt(), 0xFFEF5932.toInt())
            )

            GoodActivityEnum.DISCOUNT.viewType -> Pair(
                "满减",
                intArrayOf(0xFFF38E40.toInt(), 0xFFEF5932.toInt())
            )

            else -> Pair("", intArrayOf())
        }
    }
}
