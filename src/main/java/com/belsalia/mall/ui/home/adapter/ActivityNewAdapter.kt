/*
 * Binds product data into activity_new_item rows: the price or a flag depending on login state, a
 * label image picked by the adapter's type, a white rounded card background and the cover image.
 * Tapping a row opens the goods detail screen for that item.
 */
package com.belsalia.mall.ui.home.adapter

import android.app.Activity
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.view.textview.MoneyTextView

class ActivityNewAdapter(type: String) :
    BaseQuickAdapter<QueryProductDetailResponse.Data, BaseViewHolder>(R.layout.activity_new_item) {

    private var mType :String = type
    override fun convert(helper: BaseViewHolder?, item: QueryProductDetailResponse.Data?) {
        // The flag and the price get opposite flags from the same login check, so only one of them
        // is shown per row.
        helper?.setGone(R.id.ll_no_show_flag, !SPUtil.getInstance().isLogin)
        helper?.setGone(R.id.tv_good_price, SPUtil.getInstance().isLogin)
        if (helper != null) {
            // The amount is set even when the price view is hidden, and a null item or price shows
            // 0.0.
            helper.getView<MoneyTextView>(R.id.tv_good_price).setAmount(item?.proPrice?.toDouble() ?: 0.0)
            if (mType == "377") {
                GlideImageUtil.loadImage(R.drawable.ic_trial_text, helper.getView(R.id.iv_text))
            } else {
                GlideImageUtil.loadImage(R.drawable.ic_limit_text, helper.getView(R.id.iv_text))
            }

            ViewUtils.setBackgroundDrawable(
                helper.getView<View>(R.id.item_container),
                DrawableUtils.makeRoundDrawable(
                    mContext.toColor(R.color.white),
                    9.toPx()
                )
            )
            GlideImageUtil.loadImage(item?.proIconUrl, helper.getView(R.id.iv_good_cover))
        }

        // The listener is set again on every bind so a recycled row opens its current item; the
        // cast needs the adapter's context to be an Activity.
        helper?.itemView?.setOnClickListener {
            GoodsDetailActivity.toDetail(mContext as Activity, item)
        }
    }
}
