/*
 * Binds each coupon into an item_coupon_universal row: a minimum-spend label, the amount in a
 * MoneyTextView, and a status button whose background and text come from getBgRes. The button is
 * registered as a child click view, so taps on it reach the item-child-click listener that the
 * hosting screen sets on this adapter.
 */
package com.belsalia.mall.ui.user.coupon_center

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.UniversalCouponResp
import com.belsalia.mall.ui.order.onClick
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.MoneyTextView

class CouponCenterBannerAdapter :
    BaseQuickAdapter<UniversalCouponResp.UniversalCouponInfo, BaseViewHolder>(R.layout.item_coupon_universal) {
    override fun convert(helper: BaseViewHolder?, item: UniversalCouponResp.UniversalCouponInfo?) {
        helper ?: return

        helper.setText(R.id.tv_at_least, "满" + (item?.atLeast ?: 0) + "可用")
        helper.getView<MoneyTextView>(R.id.tv_universal_money).setAmount((item?.money ?: 0).toDouble())

        // A null item or a null receiveStatus maps to 0, so such rows show the claimable style.
        val bgRes = getBgRes(item?.receiveStatus ?: 0)
        helper.getView<TextView>(R.id.tv_coupon_status).also {
            ViewUtils.setBackgroundDrawable(it, bgRes.first)
            it.text = bgRes.second
        }.onClick { }
        helper.addOnClickListener(R.id.tv_coupon_status)
    }

    /**
     * Only status 0 gives the claim style, a drawable made from white and red labelled 立即领取. Every
     * other value, such as 1, gives the pink drawable labelled 已领取.
     */
    private fun getBgRes(receivedStatus: Int): Pair<Drawable, String> {

        return if (receivedStatus == 0) {
            Pair(
                DrawableUtils.makeRoundDrawable(
                    Color.WHITE,
                    0xffed0d0d.toInt(),
                    1, 0, 13.toPx(),
                ), "立即领取"
            )
        } else {
            Pair(
                DrawableUtils.makeRoundDrawable(
                    0xffffdede.toInt(),
                    13.toPx()
                ), "已领取"
            )
        }
    }
}
