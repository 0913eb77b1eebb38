/*
 * Binds each BackendOrderListItem row to its order number and total money; a null item shows an
 * empty number and "0.0", and a null holder binds nothing.
 */
package com.belsalia.mall.ui.backend

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.BackendOrderListResp.BackendOrderListItem

class BackendSettleOrderListAdapter :
    BaseQuickAdapter<BackendOrderListItem, BaseViewHolder>(R.layout.item_backend_settle_order_list) {
    override fun convert(helper: BaseViewHolder?, item: BackendOrderListItem?) {
        helper?.run {
            setText(R.id.tv_order_no, item?.orderNo?:"")
            setText(R.id.tv_order_pay,(item?.totalMoney?:0.0).toString())
        }
    }
}
