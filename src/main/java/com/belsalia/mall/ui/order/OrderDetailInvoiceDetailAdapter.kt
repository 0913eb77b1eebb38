/*
 * Binds each label/value pair to the title and info text views of item_invoice_detail_base_info,
 * showing "-" when the item or either part is null.
 */
package com.belsalia.mall.ui.order

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R

class OrderDetailInvoiceDetailAdapter :
    BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_invoice_detail_base_info) {
    override fun convert(helper: BaseViewHolder?, item: Pair<String, String>?) {
        helper?.getView<TextView>(R.id.tv_title)?.text = item?.first ?: "-"
        helper?.getView<TextView>(R.id.tv_info)?.text = item?.second ?: "-"
    }
}
