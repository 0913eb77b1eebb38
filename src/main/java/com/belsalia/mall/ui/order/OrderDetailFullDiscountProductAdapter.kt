/*
 * Binds one product row of a full-discount group on the order detail page. Each row shows the
 * product's name, brand and model, icon, discounted price, struck-through original price, quantity
 * and the tier rule name. Missing values fall back to empty text, 0.0, "0" or 0.
 */
package com.belsalia.mall.ui.order

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.http.bean.OrderDetailResp
import com.belsalia.mall.ui.goods.pay.GoodsPayFullDiscountItemComp
import com.belsalia.mall.view.textview.MoneyTextView

class OrderDetailFullDiscountProductAdapter :
    BaseQuickAdapter<OrderDetailResp.Data.CompaniesDTO.ProductsDTO, BaseViewHolder>(R.layout.item_order_detail_full_discount_product) {
    override fun convert(helper: BaseViewHolder?, item: OrderDetailResp.Data.CompaniesDTO.ProductsDTO?) {
        helper?.run {
            setText(R.id.tv_product_name, item?.proName ?: "")
            setText(R.id.tv_product_spec, "${item?.proBrand} | ${item?.proModel}")
            // mContext is the adapter's context. A null proIcon is handed to Glide unchanged.
            Glide.with(mContext).load(item?.proIcon).into(getView<ImageView>(R.id.iv_product))
            getView<MoneyTextView>(R.id.tv_discount_price).apply {
                // A missing price shows 0.0.
                setAmount(item?.proPrice?.toDouble() ?: 0.0)
            }
            getView<TextView>(R.id.tv_origin_price).apply {
                text = "¥${item?.originPrice ?: "0"}"
                // This assignment sets the strike-through flag as the paint's only flag, which
                // draws a line through the original price.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            // A missing count shows as "x0".
            setText(R.id.tv_product_count, "x${item?.buyNumber ?: 0}")
            getView<GoodsPayFullDiscountItemComp>(R.id.comp_full_discount).apply {
                setTitle(item?.pwpTierRuleName ?: "")
            }
        }
    }
}
