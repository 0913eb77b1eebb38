/*
 * Binds each combination good to a gallery cell by loading its proIcon with Glide. The image goes
 * into the cell's ImageView with corners rounded by a radius of 6 converted to pixels.
 */
package com.belsalia.mall.ui.goods.combine

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.CombineInfo.CombineGoodInfo
import com.belsalia.mall.uiutils.toPx

class CombineGalleryAdapter: BaseQuickAdapter<CombineGoodInfo, BaseViewHolder>(R.layout.item_combine_gallery) {

    override fun convert(helper: BaseViewHolder, item: CombineGoodInfo) {
        var goodImageView = helper.getView<ImageView>(R.id.iv_good_gallery)
        // Returns early if the view lookup gives null.
        goodImageView?:return
        Glide.with(mContext).load(item.proIcon)
            .transform(RoundedCorners(6.toPx())).into(goodImageView)

    }

}
