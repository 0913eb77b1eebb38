/*
 * Binds product rows for item_home_pick: the cover is loaded with Glide, cropped and rounded, and
 * one of three price views is made visible from the login state and the item's showPrice. Every
 * branch sets each price view's visibility explicitly, because rows are recycled and would
 * otherwise keep the previous item's state.
 */
package com.belsalia.mall.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.view.textview.MoneyTextView

class HomePickAdapter :
    BaseQuickAdapter<QueryProductDetailResponse.Data, BaseViewHolder>(R.layout.item_home_pick) {
    override fun convert(helper: BaseViewHolder?, item: QueryProductDetailResponse.Data?) {
        helper?.let {
            // 加载图片
            helper.getView<ImageView>(R.id.iv_good_cover).let {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // image. ic_empty shows while loading and when the URL is null, and item!! throws
                // if the adapter holds a null item.
                Glide.with(it.context)
                    .load(item!!.proIconUrl)
                    .fallback(R.drawable.ic_empty)
                    .placeholder(R.drawable.ic_empty)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(UIUtils.dip2px(4))
                            )
                    )
                    .into(it)
            }
            //加载价格
            if (SPUtil.getInstance().isLogin) {//已登录
                helper.getView<TextView>(R.id.tv_unlogin_price).visibility = View.GONE
                // Only the exact string "0" shows salePrice in the money view; a null or any other
                // showPrice hides it and shows tv_show_price instead.
                if (item?.showPrice != null && item.showPrice == "0") {
                    helper.getView<MoneyTextView>(R.id.tv_good_price).let{
                        it.visibility = View.VISIBLE
                        it.setAmount(item.salePrice)
                    }
                    helper.getView<TextView>(R.id.tv_show_price).visibility = View.GONE
                } else {
                    helper.getView<MoneyTextView>(R.id.tv_good_price).visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_show_price).visibility = View.VISIBLE
                }
                helper.getView<TextView>(R.id.tv_unlogin_price).let{
                    it.visibility = View.GONE
                }
            } else {//未登录
                // When logged out, both price views are hidden whatever showPrice says, and only
                // tv_unlogin_price is shown.
                helper.getView<MoneyTextView>(R.id.tv_good_price).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_show_price).visibility = View.GONE

                helper.getView<TextView>(R.id.tv_unlogin_price).let{
                    it.visibility = View.VISIBLE
                }
            }
        }
    }
}
