/*
 * Binds each ExpressBean to an item_express_list row by writing its expressName into the
 * tv_express_name TextView. A null holder skips the row.
 */
package com.belsalia.mall.ui.order.refund

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.ExpressBean

class ExpressListAdapter() : BaseQuickAdapter<ExpressBean, BaseViewHolder>(R.layout.item_express_list) {
    override fun convert(helper: BaseViewHolder?, item: ExpressBean?) {
        val tvName = helper?.getView<TextView>(R.id.tv_express_name) ?: return
        tvName.text = item?.expressName
    }
}
