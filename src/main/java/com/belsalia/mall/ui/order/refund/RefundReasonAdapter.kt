/*
 * Fills each refund reason row's single text view with the reason's name; a null holder leaves the
 * row untouched, and a null item sets the text to null.
 */
package com.belsalia.mall.ui.order.refund

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.RefundReasonBean

class RefundReasonAdapter :
    BaseQuickAdapter<RefundReasonBean, BaseViewHolder>(R.layout.item_refund_reason) {

    override fun convert(helper: BaseViewHolder?, item: RefundReasonBean?) {
        helper?.getView<TextView>(R.id.tv_reason)?.apply {
            text = item?.name
        }
    }
}
