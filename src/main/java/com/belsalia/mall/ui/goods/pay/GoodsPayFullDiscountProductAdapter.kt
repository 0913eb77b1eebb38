/*
 * Keeps the tier's full product list and shows either all of it or the first COLLAPSED_COUNT,
 * rebuilding the adapter data when the list or the expanded flag changes. setReached only rebinds
 * rows so the price tip changes. Each row's add button passes the constructor's tier id into the
 * add-to-cart dialog, shown on the given fragment manager.
 */
package com.belsalia.mall.ui.goods.pay

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.belsalia.mall.R
import com.belsalia.mall.bean.FullDiscountProductInfo
import com.belsalia.mall.view.textview.MoneyTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Products of one full-discount tier in checkout. Collapsed it shows the first three; "add"
 * opens FullDiscountAddToShoppingCartDialog for the product in this tier.
 */
class GoodsPayFullDiscountProductAdapter(
    private val fragmentManager: FragmentManager,
    private val pwpTagId: Long
) : BaseQuickAdapter<FullDiscountProductInfo, BaseViewHolder>(R.layout.item_goods_pay_full_discount_product) {

    companion object {
        private const val COLLAPSED_COUNT = 3
    }

    /**
     * Source list; the adapter's own data is only the visible slice of it.
     */
    private var products: List<FullDiscountProductInfo> = emptyList()
    private var expanded = false
    private var reached = false

    fun setProducts(list: List<FullDiscountProductInfo>?) {
        products = list ?: emptyList()
        showProducts()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        showProducts()
    }

    fun isExpanded(): Boolean = expanded

    fun toggleExpanded() {
        setExpanded(!expanded)
    }

    /**
     * Example: 5 products give true, so the caller can offer a toggle; 3 or fewer give false,
     * since collapsing would hide nothing.
     */
    fun hasMoreProducts(): Boolean = products.size > COLLAPSED_COUNT

    /** Whether the tier is reached already; changes the price tip. */
    fun setReached(reached: Boolean) {
        this.reached = reached
        notifyDataSetChanged()
    }

    private fun showProducts() {
        // take(3) on a shorter list returns all of it, so 2 products show 2 in both states.
        setNewData((if (expanded) products else products.take(COLLAPSED_COUNT)).toMutableList())
    }

    override fun convert(helper: BaseViewHolder?, item: FullDiscountProductInfo?) {
        if (helper == null || item == null) return
        Glide.with(mContext).load(item.proIconUrl).into(helper.getView<ImageView>(R.id.iv_product))
        helper.setText(R.id.tv_product_name, item.productName)
        helper.setText(R.id.tv_product_spec, "${item.proBrand} | ${item.proModel}")
        helper.getView<MoneyTextView>(R.id.tv_discount_price).setAmount(item.salePrice.toDouble())
        helper.getView<TextView>(R.id.tv_origin_price).apply {
            text = "¥" + item.proPrice
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        helper.setText(R.id.tv_price_tip, if (reached) "已达标价" else "达标价")
        // The listener is set again on every bind, so a recycled row opens the dialog for its
        // current item.
        helper.getView<android.view.View>(R.id.btn_add_cart).setOnClickListener {
            FullDiscountAddToShoppingCartDialog.newInstance(item, pwpTagId)
                .show(fragmentManager, FullDiscountAddToShoppingCartDialog.TAG)
        }
    }
}
