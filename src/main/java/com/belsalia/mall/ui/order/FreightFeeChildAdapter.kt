/*
 * Binds each FreightFeeItem to one item_freight_fee_rule row, writing its condition and three area
 * prices into four TextViews. A null holder skips the row.
 */
package com.belsalia.mall.ui.order

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.FreightFeeItem

class FreightFeeChildAdapter : BaseQuickAdapter<FreightFeeItem, BaseViewHolder>(R.layout.item_freight_fee_rule) {
    override fun convert(helper: BaseViewHolder?, item: FreightFeeItem?) {
        helper?.run {
            // A null item or null field passed to setText leaves the TextView showing empty text.
            getView<TextView>(R.id.tv_condition).setText(item?.condition)
            getView<TextView>(R.id.tv_jz_area).setText(item?.jzPrice)
            getView<TextView>(R.id.tv_other_area).setText(item?.otherPrice)
            getView<TextView>(R.id.tv_remote_area).setText(item?.remotePrice)

        }
    }

}
