/*
 * List adapter for gift items on order confirmation; each row shows "x" plus the gift count and
 * the gift icon, with a default goods image as fallback.
 */
package com.belsalia.mall.ui.goods

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.http.bean.ConfirmOrderResponse
import com.belsalia.mall.utils.GlideImageUtil

class GoodPayGiftAdapter : BaseQuickAdapter<ConfirmOrderResponse.ActionSkuDtosDTO?, BaseViewHolder>(R.layout.item_gift) {
    override fun convert(helper: BaseViewHolder?, item: ConfirmOrderResponse.ActionSkuDtosDTO?) {
        // String concatenation turns a null item or count into the text "xnull".
        helper?.setText(R.id.tv, "x" + item?.actionProductNum)
        helper?.getView<ImageView>(R.id.iv)
            ?.let { GlideImageUtil.loadImage(item?.actionProductIconUrl, it, R.drawable.img_default_goods) }
    }
}
