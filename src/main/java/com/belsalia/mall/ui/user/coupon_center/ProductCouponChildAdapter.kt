/*
 * Binds one product inside a coupon row: its icon, loaded by Glide with corners rounded by
 * 6.toPx(), and its price shown in a MoneyTextView. ProductCouponAdapter creates these adapters
 * per parent row and handles the product taps.
 */
package com.belsalia.mall.ui.user.coupon_center

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.UniversalCouponResp
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.view.textview.MoneyTextView

class ProductCouponChildAdapter :
    BaseQuickAdapter<UniversalCouponResp.UniversalCouponInfo.CouponProductInfo, BaseViewHolder>(
        R.layout.item_coupon_product_child
    ) {

    override fun convert(
        helper: BaseViewHolder?,
        item: UniversalCouponResp.UniversalCouponInfo.CouponProductInfo?
    ) {
        helper?.apply {
            getView<ImageView>(R.id.iv_good)?.let {
                // A new load into the same recycled ImageView replaces any pending request left
                // from the view's previous item.
                Glide.with(mContext)
                    .load(item?.icon)
                    .transform(RoundedCorners(6.toPx()))
                    .into(it)
            }

            getView<MoneyTextView>(R.id.tv_product_amount)?.let {
                it.setAmount(item?.price.let { price -> price ?: "0" }.toDouble())
            }


        }
    }

}
