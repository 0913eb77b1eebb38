/*
 * Binds each RefundGoodBean to an item_refund_calc row. The row shows the product icon, name, a
 * "brand | model" spec, the price, the refund quantity and any full-discount tier label.
 * RefundCalcActivity supplies the rows through setNewData.
 */
package com.belsalia.mall.ui.order.refund

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.RefundGoodBean
import com.belsalia.mall.ui.goods.pay.GoodsPayFullDiscountItemComp
import com.belsalia.mall.view.textview.MoneyTextView

class RefundCalcAdapter() :
    BaseQuickAdapter<RefundGoodBean, BaseViewHolder>(R.layout.item_refund_calc) {
    override fun convert(helper: BaseViewHolder?, item: RefundGoodBean?) {
        if(helper != null) {
            Glide.with(mContext).load(item?.proIconUrl).into(helper.getView<ImageView>(R.id.iv_good))
            helper.getView<TextView>(R.id.tv_good_name).text = item?.productName
            helper.getView<TextView>(R.id.tv_good_spec).text = "${item?.proBrand} | ${item?.proModel}"
            // A showPrice of 0 shows paidPrice as an amount, and any other value shows a
            // symbol-and-text label instead of a price. showPrice and paidPrice are both
            // force-unwrapped, so a null in either one throws.
            when(item?.showPrice!!){
                0 -> {
                    val view1 = helper.getView<MoneyTextView>(R.id.tv_good_price)
                    val paidPrice = item?.paidPrice!!
                    view1.setAmount(paidPrice.toDouble())
                }
                else -> {
                    val view1 = helper.getView<MoneyTextView>(R.id.tv_good_price)
                    view1.setSymbol(mContext.getString(R.string.rmb)+"详询客服")
                }
            }

            // Shown, for example, as "x3" for a refundNum of 3.
            helper.getView<TextView>(R.id.tv_good_num).text = "x${item?.refundNum}"

            val promotion = item?.pwpTierRuleName

            val discountView = helper.getView<GoodsPayFullDiscountItemComp>(R.id.comp_full_discount_item)
            // Both branches set visibility because rows are recycled. A row without a tier name
            // must hide a label left over from a previous item.
            when(promotion.isNullOrEmpty()){
                true -> {
                    discountView.visibility = View.GONE
                }
                false -> {
                    discountView.visibility = View.VISIBLE
                    discountView.setTitle(promotion)
                }
            }
        }
    }
}
