/*
 * Binds image URLs to item_refund_image rows with Glide.
 */
package com.belsalia.mall.ui.order

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R

class PicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_refund_image) {
    override fun convert(holder: BaseViewHolder?, item: String?) {
        holder?.getView<ImageView>(R.id.iv_refund_good)?.run {
            // A null or blank URL cancels any Glide load on the view and clears its drawable, so a
            // recycled row does not keep showing an earlier row's picture.
            if (item.isNullOrBlank()) {
                Glide.with(mContext).clear(this)
                this.setImageDrawable(null)
            } else {
                Glide.with(mContext).load(item).into(this)
            }
        }
    }
}
