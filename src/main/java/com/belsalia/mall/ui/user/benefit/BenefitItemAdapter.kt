/*
 * Binds each BenefitInfoBean into an item_benefit_item row. It sets the benefit name and tip text,
 * then loads imgSrc into the icon with Glide.
 */
package com.belsalia.mall.ui.user.benefit

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.BenefitInfoBean

class BenefitItemAdapter : BaseQuickAdapter<BenefitInfoBean, BaseViewHolder>(R.layout.item_benefit_item) {

    override fun convert(helper: BaseViewHolder, item: BenefitInfoBean) {
        helper.getView<TextView>(R.id.tv_benefit_name).text = item.name
        helper.getView<TextView>(R.id.tv_benefit_tip).text = item.tip
        // Glide.with(mContext) ties the image request to the adapter's context.
        Glide.with(mContext).load(item.imgSrc)
            .into(helper.getView<ImageView>(R.id.iv_benefit))
    }
}
