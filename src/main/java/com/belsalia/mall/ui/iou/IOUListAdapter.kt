/*
 * Binds each IOU order row: its shopping number, total amount and a status badge whose text,
 * background and color come from one lookup on the integer status. A missing item or field falls
 * back to empty text, 0.0 and status 0.
 */
package com.belsalia.mall.ui.iou

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.IOUListResp
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.MoneyTextView

class IOUListAdapter :
    BaseQuickAdapter<IOUListResp.IOUItemInfo, BaseViewHolder>(R.layout.item_iou_list) {

    override fun convert(helper: BaseViewHolder?, item: IOUListResp.IOUItemInfo?) {
        helper?.apply {
            setText(R.id.tv_order_id, item?.financeShoppingNo ?: "")
            getView<MoneyTextView>(R.id.money).setAmount(item?.totalMoney ?: 0.0)
            val status = item?.orderStatus ?: 0
            val orderStatus = getOrderStatus(status)
            getView<TextView>(R.id.tv_status)?.apply {
                text = orderStatus.first
                setTextColor(orderStatus.third)
                ViewUtils.setBackgroundDrawable(
                    this,
                    DrawableUtils.getDrawable(mContext, orderStatus.second)
                )
            }
        }
    }

    /**
     * Returns the label, background drawable and ARGB text color. Codes 0 to 3 match exactly, and
     * any other value, negatives included, gets the last label in the green style; for example, 3
     * gives the red drawable with 0xFFCC1111.
     */
    private fun getOrderStatus(status: Int): Triple<String, Int, Int> {
        return when (status) {
            // toInt turns the Long literal into the Int color that setTextColor takes; with alpha
            // FF the result is negative.
            0 -> Triple("待出库", R.drawable.ic_iou_yellow, 0xFFE1550A.toInt())
            1 -> Triple("待结款", R.drawable.ic_iou_yellow, 0xFFE1550A.toInt())
            2 -> Triple("已结款", R.drawable.ic_iou_green, 0xFF6CC86F.toInt())
            3 -> Triple("逾期待结", R.drawable.ic_iou_red, 0xFFCC1111.toInt())
            else -> Triple("逾期已结", R.drawable.ic_iou_green, 0xFF6CC86F.toInt())
        }
    }

}
