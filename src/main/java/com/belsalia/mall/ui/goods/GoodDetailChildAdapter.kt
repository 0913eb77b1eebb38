/*
 * Binds each image URL string to one row of a vertical image list. convert passes the row's
 * context, URL and image view to loadGoodsBigImage, which loads the image with Glide. It also
 * registers a long-click on the row's parent view, so the hosting screen's item-child long-click
 * listener receives it.
 */
package com.belsalia.mall.ui.goods

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R

class GoodDetailChildAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_good_detail_child) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        loadGoodsBigImage(
            helper?.itemView?.context, item, helper?.getView(R.id.iv_good)
        )
        // The long press is routed to the adapter's item-child long-click listener;
        // GoodDetailChildFragment uses it to post this row's URL to the view model.
        helper?.addOnLongClickListener(R.id.iv_good_parent)
    }

    private fun loadGoodsBigImage(context: Context?, imageUrl: String?, imageV: ImageView?) {
        // A missing context, URL or view returns early, so no load is started for that row.
        val ctx = context ?: return
        if (imageUrl == null) {
            return
        }
        if (imageV == null) return
        // Only the width is fixed; Target.SIZE_ORIGINAL keeps the height unconstrained.
        val width = ScreenUtils.getScreenWidth()
        // Full screen width, original height, RGB_565 to keep long detail images light on memory
        val options =
            RequestOptions()
                .override(width, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
        Glide.with(ctx)
            .load(imageUrl)
            .apply(options)
            .fallback(R.drawable.ic_empty)
            .placeholder(R.drawable.ic_empty)
            .into(imageV)
    }
}
