/*
 * Binds each CombineInfo into an item_combine_good row: the name text, the rules list through
 * CombineRuleComp, a product gallery, and a rounded buy area whose tap opens CombineDetailActivity
 * for that item's mallMixId.
 */
package com.belsalia.mall.ui.goods.combine

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.CombineInfo
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.combine.CombineGalleryComp
import com.belsalia.mall.view.combine.CombineRuleComp

class CombineGoodListAdapter : BaseQuickAdapter<CombineInfo, BaseViewHolder>(R.layout.item_combine_good) {
    override fun convert(helper: BaseViewHolder, item: CombineInfo) {
        helper.getView<TextView>(R.id.tv_combine_name).text = item.name
        helper.getView<CombineRuleComp>(R.id.rv_rule).inflateData(item.rules)

        // the gallery shows at most the first four products
        helper.getView<CombineGalleryComp>(R.id.rv_gallery).inflateData(item.productList?.take(4))
        // The rounded background is rebuilt on every bind, with the 4dp corner radius converted to
        // pixels for the device.
        ViewUtils.setBackgroundDrawable(helper.getView(R.id.rl_buy),
            DrawableUtils.makeRoundDrawable(0xFFF5FBFF.toInt(), UIUtils.dip2px(4)))
        // The listener captures the current item, so a recycled row is given a new listener
        // pointing at its new data.
        helper.getView<View>(R.id.rl_buy).setOnClickListener {
            CombineDetailActivity.startActivity(mContext, item.mallMixId)
        }

    }
}
