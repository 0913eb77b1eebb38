/*
 * Binds one full-discount group-purchase product per row: image, name with an optional badge,
 * brand and model, activity tags and price. The only interaction it wires up is the plus button.
 * That button is registered as a child click, so the hosting screen's item-child listener receives
 * the row position.
 */
package com.belsalia.mall.ui.goods.pay

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.FullDiscountGroupPurchaseProductInfo
import com.belsalia.mall.ui.goods.first_discount.FirstDiscountActivityComp
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.view.textview.MoneyTextView

class FullDiscountGroupPurchaseProductAdapter :
    BaseQuickAdapter<FullDiscountGroupPurchaseProductInfo, BaseViewHolder>(R.layout.item_full_discount_group_purchase_product) {


    override fun convert(helper: BaseViewHolder?, item: FullDiscountGroupPurchaseProductInfo?) {
        if (helper == null) return

        // ic_empty is shown both while loading and when proIconUrl is null.
        Glide.with(mContext)
            .load(item?.proIconUrl)
            .fallback(R.drawable.ic_empty)
            .placeholder(R.drawable.ic_empty)
            .into(helper.getView<ImageView>(R.id.iv_product))

        helper.getView<TextView>(R.id.tv_product_name).apply {
            text = item?.proName
            item?.let {
                // For items flagged isStrict, the plain name set above is passed again, prefixed
                // with "[图片]", to UIUtils.loadYanXuanImageSpan together with the ic_good_yanxuan
                // drawable.
                if (it.isStrict) {
                    UIUtils.loadYanXuanImageSpan(
                        this, "[图片]" + it.proName, R.drawable.ic_good_yanxuan,
                        UIUtils.dip2px(40), UIUtils.dip2px(14), UIUtils.dip2px(4)
                    )
                }
            }
        }
        helper.setText(R.id.tv_product_spec, "${item?.proBrand}|${item?.proModel}")
        helper.getView<FirstDiscountActivityComp>(R.id.activity_comp).apply {
            (item?.activityViewList ?: listOf()).apply {
                if (isNotEmpty()) {
                    visibility = View.VISIBLE
                    inflateData(this)
                } else {
                    // INVISIBLE rather than GONE keeps the tag area's space, so rows without
                    // activities have the same layout as rows with them.
                    visibility = View.INVISIBLE
                }
            }
        }
        helper.getView<MoneyTextView>(R.id.tv_discount_price).setAmount(item?.proPrice?.toDouble() ?: 0.00)
        helper.addOnClickListener(R.id.tv_plus)

    }
}
