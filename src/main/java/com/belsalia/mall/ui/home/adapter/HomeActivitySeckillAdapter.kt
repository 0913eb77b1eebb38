package com.belsalia.mall.ui.home.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.http.bean.NewManProductListResponse
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.MoneyTextView

class HomeActivitySeckillAdapter :
    BaseQuickAdapter<NewManProductListResponse.ListProduct, BaseViewHolder>(R.layout.item_home_activity_seckill) {

    /**
     * One drawable is shared by every row's background.
     */
    private val bgDrawable: Drawable = DrawableUtils.makeRoundDrawable(Color.WHITE, 6.toPx())

    override fun convert(helper: BaseViewHolder?, item: NewManProductListResponse.ListProduct?) {
        helper?.let {
            ViewUtils.setBackgroundDrawable(helper.getView(R.id.cl_seckill), bgDrawable)
            GlideImageUtil.loadImage(
                item?.picUrl,
                helper.getView(R.id.iv_good_cover)
            )
            // A null flashPrice falls back to price, as on the flash-sale screen, and a null
            // item or price to zero; keepTwo's string result is parsed back to a Double.
            helper.getView<MoneyTextView>(R.id.tv_good_price).setAmount(
                Util.keepTwo(
                    (item?.flashPrice ?: item?.price)?.toDouble() ?: 0.0
                ).toDouble()
            )
        }
    }
}
