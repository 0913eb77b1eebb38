/*
 * Binds each VipGoodInfo into a benefit-goods row: icon, name, a brand/spec line, and a rounded
 * buy button. setBtn derives the button's background color, text color and label from receiveFlag,
 * and convert applies them to tv_buy.
 */
package com.belsalia.mall.ui.user.benefit

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.VipGoodInfo
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

class BenefitGoodAdapter : BaseQuickAdapter<VipGoodInfo, BaseViewHolder>(R.layout.item_benefit_good) {
    private var curLevel = 0
    override fun convert(helper: BaseViewHolder, item: VipGoodInfo) {
        Glide.with(mContext).load(item.iconUrl)
            .into(helper.getView<ImageView>(R.id.iv_good))
        helper.getView<TextView>(R.id.tv_good_name).text = item.productName
        // Brand alone, or brand and specifications joined by " | " when specifications is
        // non-empty, e.g. "BrandA | 500ml".
        val info = StringBuffer(item.brand)
        if (item.specifications.isNotEmpty()) {
            info.append(" | ").append(item.specifications)
        }

        helper.getView<TextView>(R.id.tv_good_specs).text = info.toString()
        val triple = setBtn(item)
        val mTvBtn = helper.getView<TextView>(R.id.tv_buy)
        // The corner radius is 26dp converted to pixels, so the shape scales with screen density.
        ViewUtils.setBackgroundDrawable(
            mTvBtn,
            DrawableUtils.makeRoundDrawable(triple.first, UIUtils.dip2px(26))
        )
        mTvBtn.text = triple.third
        mTvBtn.setTextColor(triple.second)
    }

    private fun setBtn(item: VipGoodInfo?): Triple<Int, Int, String> {
        // Triple order is background color, text color, label. Flag 1 puts the price into
        // str_vip_good_btn. Any other flag, or a null item, gets the same fixed background, white
        // text and a label from the when below.
        return if (item?.receiveFlag == 1) {
            Triple(
                -798292, -10011883, mContext.getString(R.string.str_vip_good_btn, item?.price)
            )
        } else {
            Triple(
                -4276546, Color.WHITE,
                when (item?.receiveFlag) {
                    2 -> {
                        "当前等级不足"
                    }
                    3 -> {
                        "本月已领"
                    }
                    4 -> {
                        "领完了"
                    }
                    else -> {
                        "您已领过该商品"
                    }
                }
            )
        }
    }

    /**
     * 设置当前用户等级
     */
    fun setCurLavel(level: Int) {
        this.curLevel = level
    }

}
