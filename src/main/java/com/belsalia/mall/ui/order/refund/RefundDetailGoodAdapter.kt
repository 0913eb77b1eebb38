/*
 * Binds each refunded product row: the name, a "brand | model" line, the icon loaded with Glide,
 * the refund price, the quantity as "X" plus the count, and a full-discount tag.
 */
package com.belsalia.mall.ui.order.refund

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.DetailRefundProductBean
import com.belsalia.mall.ui.goods.pay.GoodsPayFullDiscountItemComp
import com.belsalia.mall.view.textview.MoneyTextView

/**
 *     desc   : 退款详情商品列表
 */
class RefundDetailGoodAdapter :
    BaseQuickAdapter<DetailRefundProductBean, BaseViewHolder>(R.layout.item_refund_detail_good) {
    override fun convert(helper: BaseViewHolder?, item: DetailRefundProductBean?) {
        helper?.run {
            getView<TextView>(R.id.tv_good_name)?.run {
                text = item?.productName
            }
            getView<TextView>(R.id.tv_good_spec)?.run {
                // Null brand or model values appear as the text "null" through the string
                // template.
                text = "${item?.productBrand} | ${item?.productModel}"
            }
            Glide.with(mContext)
                .load(item?.productIcon)
                .into(getView<ImageView>(R.id.iv_good))
            getView<MoneyTextView>(R.id.tv_good_price)?.run {
                setAmount(item?.refundPrice?.toDouble()!!)
            }
            getView<TextView>(R.id.tv_good_num)?.run {
                text = "X${item?.refundNum}"
            }
            // A null rule name counts as empty, so the full-discount tag is hidden, e.g. null →
            // GONE, and a non-empty name becomes the tag title.
            val promotionContent = item?.pwpTierRuleName ?: ""
            getView<GoodsPayFullDiscountItemComp>(R.id.comp_full_discount_item).run {
                if (promotionContent.isEmpty()) {
                    this.visibility = View.GONE
                } else {
                    this.visibility = View.VISIBLE
                    this.setTitle(promotionContent)
                }
            }
        }
    }

}
