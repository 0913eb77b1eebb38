/*
 * Binds one invoice image URL per grid cell. The caption TextView gets a rounded background with a
 * 6dp radius, and the image view loads the URL through Glide. Glide center-crops the image and
 * rounds its corners to the same radius, and shows ic_invoice_default while loading or when the
 * URL is null.
 */
package com.belsalia.mall.ui.order

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.AwesomeTextView

class InvoiceDetailImageAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_invoice_detail_image) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        // This runs before the null check below, so with a null holder it is passed a null view.
        ViewUtils.setBackgroundDrawable(
            helper?.getView<TextView>(R.id.tv),
            DrawableUtils.makeRoundDrawable(
                0x7F000000,
                UIUtils.dip2px(6),
                AwesomeTextView.ViewGroupPosition.BOTTOM
            )
        )

        helper ?: return
        // If the layout has no iv view, binding stops after the background step.
        val iv = helper.getView<ImageView>(R.id.iv) ?: return
        // The item URL is loaded; when it is null, Glide shows the fallback drawable.
        Glide.with(iv.context)
            .load(item)
            .fallback(R.drawable.ic_invoice_default)
            .placeholder(R.drawable.ic_invoice_default)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(UIUtils.dip2px(6)))

            )
            .into(iv)
    }
}
