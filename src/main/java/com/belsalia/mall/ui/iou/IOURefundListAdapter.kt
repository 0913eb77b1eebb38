/*
 * Each refund row shows its refund number and amount, plus a nested list of that refund's
 * products. The nested list uses IOUOrderProductAdapter in refund mode, so it shows the refund
 * count, price and total.
 */
package com.belsalia.mall.ui.iou

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.IOURefundListResp
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration

class IOURefundListAdapter : BaseQuickAdapter<IOURefundListResp.IOURefundItem, BaseViewHolder>(R.layout.item_iou_refund_order_list) {

    override fun convert(helper: BaseViewHolder, item: IOURefundListResp.IOURefundItem?) {
        helper.setText(R.id.tv_refund_no, item?.refundNo ?: "")
        // Shown as the raw string, with an empty value when it is null.
        helper.setText(R.id.tv_refund_amount, item?.refundAmount ?: "")
        helper.getView<RecyclerView>(R.id.rv)?.apply {
            // The layout manager and adapter are replaced on every bind, so a recycled row never
            // keeps the previous refund's products.
            layoutManager = LinearLayoutManager(mContext)
            // 每个退款单使用各自的商品列表适配器
            adapter = IOUOrderProductAdapter(true).apply { setNewData(item?.refundProductList) }
            // Rows are recycled, so adding a divider on each bind would stack them; the count
            // check adds it only once per RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DividerItemDecoration(
                        DrawableUtils.makeDividerHorizontal(UIUtils.dip2px(1), 0, 0, -0xc0c0d), UIUtils.dip2px(1), false
                    )
                )
            }
        }
    }
}
