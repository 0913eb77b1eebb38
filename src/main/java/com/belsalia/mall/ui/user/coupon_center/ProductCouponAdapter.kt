/*
 * Renders each product coupon as a row with its name, amount, minimum-spend text and a status
 * button, plus a horizontal list of the products it applies to. Each bind creates a fresh
 * ProductCouponChildAdapter for that row's nested RecyclerView, and tapping a product opens
 * GoodsDetailActivity with its productId. Taps on the status button are registered as child clicks
 * for the adapter's owner to handle, and getBgRes picks the button's look from receiveStatus.
 */
package com.belsalia.mall.ui.user.coupon_center

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.UniversalCouponResp
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.MoneyTextView

class ProductCouponAdapter :
    BaseQuickAdapter<UniversalCouponResp.UniversalCouponInfo, BaseViewHolder>(R.layout.item_product_coupon) {

    override fun convert(helper: BaseViewHolder?, item: UniversalCouponResp.UniversalCouponInfo?) {
        val adapter = ProductCouponChildAdapter()
        helper?.apply {
            setText(R.id.tv_coupon_name, item?.couponName)
            getView<RecyclerView>(R.id.rv_good).apply {
                // The layout manager and adapter are set on every bind, which replaces whatever a
                // recycled row held for its previous item.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
                adapter.setNewData(item?.couponsProductList)
                adapter.setOnItemClickListener { _, _, position ->
                    adapter.getItem(position)?.productId?.let {
                        GoodsDetailActivity.toDetail(mContext, it)
                    }
                }
            }
            // A missing money value shows as 0.0, and a missing atLeast shows as 0 in the
            // minimum-spend text.
            getView<MoneyTextView>(R.id.tv_coupon_amount).setAmount(item?.money?.toDouble() ?: 0.0)
            helper.setText(R.id.tv_coupon_limit, "满${item?.atLeast ?: 0}可用")
            val bgRes = getBgRes(item?.receiveStatus ?: 0)
            getView<TextView>(R.id.tv_coupon_status).let {
                ViewUtils.setBackgroundDrawable(it, bgRes.first)
                it.text = bgRes.second
                it.setTextColor(bgRes.third)
            }
            // Registers the button as a child view, so its taps go to the adapter's item-child
            // click listener instead of the row click.
            addOnClickListener(R.id.tv_coupon_status)
        }
    }

    /**
     * Status 0, which also covers a null receiveStatus, gets a white drawable built with the red
     * 0xffed0d0d plus red text. Any other value gets a drawable built from 0xffff7474 with white
     * text. Both calls pass 13.toPx() to makeRoundDrawable.
     */
    private fun getBgRes(receivedStatus: Int): Triple<Drawable, String, Int> {
        return if (receivedStatus == 0) {
            Triple(
                DrawableUtils.makeRoundDrawable(
                    Color.WHITE,
                    0xffed0d0d.toInt(),
                    1,
                    0,
                    13.toPx()
                ),
                "立即领取",
                0xffed0d0d.toInt()
            )
        } else {
            Triple(
                DrawableUtils.makeRoundDrawable(
                    0xffff7474.toInt(), 13.toPx()
                ),
                "立即使用",
                Color.WHITE
            )
        }
    }

}
