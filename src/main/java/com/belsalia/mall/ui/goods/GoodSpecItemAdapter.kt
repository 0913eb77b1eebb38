/*
 * Adapter over SpuTagInfo items that inflates the item_good_sepc_select layout; convert leaves
 * each row exactly as inflated.
 */
package com.belsalia.mall.ui.goods

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.SpuTagInfo

class GoodSpecItemAdapter(
    addToShipViewModel: AddToShipViewModel,
) : BaseQuickAdapter<SpuTagInfo, BaseViewHolder>(
    R.layout.item_good_sepc_select,
) {
    override fun convert(helper: BaseViewHolder?, item: SpuTagInfo?) {
    }
}
