/*
 * Binds each benefit entry to one grid cell, showing its image resource, name and tip, using the
 * list the VIP dialog builds.
 */
package com.belsalia.mall.ui.dialog

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.BenefitInfoBean

class VipEquipAdapter :
    BaseQuickAdapter<BenefitInfoBean, BaseViewHolder>(R.layout.item_home_vip_pop_up) {

    /**
     * A null holder or item leaves the recycled cell as it was, so its previous content stays
     * visible.
     */
    override fun convert(helper: BaseViewHolder?, item: BenefitInfoBean?) {
        item?.apply {
            helper?.getView<ImageView>(R.id.iv_equity)?.setImageResource(imgSrc)
            helper?.getView<TextView>(R.id.tv_pop_title)?.text = name
            helper?.getView<TextView>(R.id.tv_pop_desc)?.text = tip
        }
    }
}
