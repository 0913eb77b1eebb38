/*
 * Binds after-sale records to two row layouts: SINGLE (0) and MIX (1), registered against the item
 * types that BaseMultiItemQuickAdapter reads from each record. Every row shows the refund number
 * and a status string. A single row shows the first product's image, name and "brand | model". A
 * mix row fills a nested horizontal list of product icons.
 */
package com.belsalia.mall.ui.order

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.R
import com.belsalia.mall.bean.SaleRefundBean
import com.belsalia.mall.ui.order.refund.RefundDetailActivity
import com.belsalia.mall.utils.GlideImageUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * After-sale (refund) records: one product as a row with name and spec, several as a row of
 * product images. A tap opens the refund detail unless the owner sets its own item listener.
 */
class OrderSaleAdapter : BaseMultiItemQuickAdapter<SaleRefundBean, BaseViewHolder>(mutableListOf()) {

    companion object {
        const val SINGLE = 0
        const val MIX = 1
    }

    init {
        addItemType(SINGLE, R.layout.item_order_detail_refund_product_single)
        addItemType(MIX, R.layout.item_order_detail_refund_product_mix)
        // This default handler is set in init, so a later setOnItemClickListener call by the owner
        // replaces it. If getItem returns null for the position, nothing opens.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position) ?: return@setOnItemClickListener
            RefundDetailActivity.start(mContext, item.orderId, item.refundId)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: SaleRefundBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tv_sale_no, "售后单号：" + item.refundNo)
        helper.setText(R.id.tv_sale_status, getStatusStr(item.status))
        // A fresh nested adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous record's images.
        if (helper.itemViewType == MIX) {
            val rv = helper.getView<RecyclerView>(R.id.rv_product_image)
            val picAdapter = PicAdapter()
            rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = picAdapter
            picAdapter.setNewData(item.productIconList.toMutableList())
        } else {
            // The image falls back from the first product's icon to the first entry of
            // productIconList. If both are absent, null is passed along with the default goods
            // drawable.
            val product = item.productList.firstOrNull()
            GlideImageUtil.loadImage(
                product?.proIcon ?: item.productIconList.firstOrNull(),
                helper.getView<ImageView>(R.id.iv_good),
                R.drawable.img_default_goods
            )
            helper.setText(R.id.tv_good_name, product?.proName ?: "")
            // For example, proBrand "A" and proModel "B" give "A | B". With no product, both name
            // and spec are left empty.
            helper.setText(R.id.tv_good_spec, if (product == null) "" else product.proBrand + " | " + product.proModel)
        }
    }
}
