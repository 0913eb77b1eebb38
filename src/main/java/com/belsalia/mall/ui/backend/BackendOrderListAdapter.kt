/*
 * Binds backend order rows in two layouts, chosen by each item's itemType of 0 or 1. convert fills
 * the order number, a time label that depends on status, and a price whose colour marks
 * paymentStatus 3. For type 1 rows it also adds a pay-type badge from getPayTypeParam. The arrow
 * on those rows is hidden whenever the badge comes from the type-or-payType-2 branch.
 */
package com.belsalia.mall.ui.backend

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.util.XPopupUtils
import com.belsalia.mall.R
import com.belsalia.mall.bean.BackendOrderListResp
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.AwesomeTextView

class BackendOrderListAdapter :
    BaseMultiItemQuickAdapter<BackendOrderListResp.BackendOrderListItem, BaseViewHolder>(ArrayList()) {
    /**
     * Type 0 and type 1 items get these two layouts; convert touches tv_pay_type and iv_arrow only
     * for type 1, so only that layout needs those views.
     */
    init {
        addItemType(
            0,
            R.layout.item_backend_order_list
        )
        addItemType(1, R.layout.item_backend_order_list_return)
    }

    override fun convert(
        helper: BaseViewHolder?,
        item: BackendOrderListResp.BackendOrderListItem?
    ) {
        helper?.apply {
            setText(
                R.id.tv_order_no,
                item?.orderNo
            )
            setText(R.id.tv_order_time, getText(item))
            getView<TextView>(R.id.tv_order_price).apply {
                text = "${item?.money}"
                setTextColor(
                    UIUtils.getColor(
                        if (item?.paymentStatus == 3) {
                            R.color.color_E9383A
                        } else {
                            R.color.title_333333
                        }
                    )
                )

            }
        }
        if (item?.itemType == 1) {
            val (pay, color, rectDrawableColor) = getPayTypeParam(item)
            helper?.getView<TextView>(R.id.tv_pay_type)?.apply {
                text = pay
                setTextColor(color)
                ViewUtils.setBackgroundDrawable(
                    this,
                    DrawableUtils.makeRoundDrawable(
                        rectDrawableColor,
                        UIUtils.dip2px(6),
                        AwesomeTextView.ViewGroupPosition.BOTTOM_RIGHT
                    )
                )
            }

            // This is the same test as the first branch of getPayTypeParam, so the arrow is hidden
            // exactly on rows that get the first badge triple.
            val isVisible = item.type == 2 || item.payType == 2
            XPopupUtils.setVisible(helper?.getView<ImageView>(R.id.iv_arrow), !isVisible)
        }


    }

    private fun getPayTypeParam(item: BackendOrderListResp.BackendOrderListItem?): Triple<String, Int, Int> {
        if (item?.type == 2 || item?.payType == 2) {
            // Each triple holds the label, the text colour and the badge background colour, the
            // last two as raw ARGB ints.
            return Triple("在线", -11353062, -1115160)
        }
        return Triple("转账", -16348697, -1510661)
    }

    private fun getText(item: BackendOrderListResp.BackendOrderListItem?): String {
        val createTime = item?.createTime ?: ""
        // For "A B" this keeps "A"; an empty createTime gives an empty string, because split
        // returns one empty element.
        val text = createTime.split(" ").firstOrNull() ?: ""
        // Status 3 shows the full createTime and status 4 the date part with one prefix; any other
        // status, null included, shows the date part with a different prefix.
        return when (item?.paymentStatus) {
            3 -> {
                createTime
            }

            4 -> {
                "结算时间：$text"
            }

            else -> {
                "回款时间：$text"
            }
        }

    }
}
