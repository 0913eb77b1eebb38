/*
 * Binds one product row of an order detail into its layout, showing either purchase figures or
 * refund figures. Which set it shows depends on a flag fixed when the adapter is built. Refund
 * mode reads refundNum, refundPrice and refundTotal, and normal mode reads priceNum, price and
 * priceTotal. Missing fields fall back to empty text, a zero count or a 0.0 amount.
 */
package com.belsalia.mall.ui.iou

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.IOUOrderDetailResp
import com.belsalia.mall.view.textview.MoneyTextView

class IOUOrderProductAdapter : BaseQuickAdapter<IOUOrderDetailResp.IOUOrderDetailInfo.IOUOrderProductInfo, BaseViewHolder> {

    /**
     * Set once in the constructor and never changed, so every row of one adapter uses the same
     * field set.
     */
    private var refund: Boolean = false

    constructor(isRefund: Boolean = false) : super(R.layout.item_iou_order_detial_product) {
        this.refund = isRefund
    }

    override fun convert(helper: BaseViewHolder?, item: IOUOrderDetailResp.IOUOrderDetailInfo.IOUOrderProductInfo?) {
        helper?.setText(R.id.tv_good_name, item?.proName ?: "")
        helper?.setText(R.id.tv_good_spec, "${item?.brand ?: ""} | ${item?.specifications ?: ""}")
        // A null count shows as "x0"; for example, a priceNum of 3 shows as "x3".
        helper?.setText(R.id.tv_good_count, "x" + ((if (refund) item?.refundNum else item?.priceNum) ?: 0))
        helper?.getView<MoneyTextView>(R.id.tv_unit_price)?.setAmount((if (refund) item?.refundPrice ?: "0.0" else item?.price ?: "0.0").toDouble())
        // Same rule as the unit price: a null refundTotal or priceTotal shows
        // 0.0.
        helper?.getView<MoneyTextView>(R.id.tv_total_price)?.setAmount((if (refund) item?.refundTotal ?: "0.0" else item?.priceTotal ?: "0.0").toDouble())
        // The placeholder shows while loading and the fallback shows when iconUrl is null;
        // CenterCrop crops the image to fill the view.
        helper?.getView<ImageView>(R.id.iv_good_cover)?.apply {
            Glide.with(context)
                .load(item?.iconUrl)
                .fallback(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .apply(RequestOptions().transform(CenterCrop()))
                .into(this)
        }
    }
}
