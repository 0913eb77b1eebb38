/*
 * Binds each product into a card showing its cover image, name, brand and model, a price block and
 * a nested list of its activity entries. The price block depends on whether the product has a
 * first-order coupon price. With one, that price is shown with its symbol and the regular price is
 * struck through. Without one, only the regular price is shown. Cart icon clicks go to the
 * adapter's child-click listener.
 */
package com.belsalia.mall.ui.goods.first_discount

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.MoneyTextView
import com.belsalia.mall.view.textview.StrikeThruTextView

class FirstDiscountGoodAdapter :
    BaseQuickAdapter<QueryProductDetailResponse.Data, BaseViewHolder>(R.layout.item_first_discount_good) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: QueryProductDetailResponse.Data?) {
        helper?.run {
            ViewUtils.setBackgroundDrawable(
                getView(R.id.cl_container), DrawableUtils.makeRoundDrawable(
                    -1, UIUtils.dip2px(10)
                )
            )
            Glide.with(mContext).load(item?.proIconUrl)
                .into(getView<ImageView>(R.id.iv_good_cover))
            getView<TextView>(R.id.tv_good_name).text = item?.proName
            getView<TextView>(R.id.tv_good_spec).text = "${item?.proBrand} | ${item?.proModel}"
            //属于首购
            val isFirstPurchase: Boolean = item?.firstOrderCouponPrice != null
            // A null item shows 0.0.
            val price = if (item != null) {
                if (isFirstPurchase) item.firstOrderCouponPrice.toDouble() else item.proPrice.toDouble()
            } else 0.0
            //符号
            val priceSymbolView = this.getView<TextView>(R.id.tv_symbol)
            //首购价格
            val firstPerPrice = this.getView<MoneyTextView>(R.id.tv_discount_price)
            firstPerPrice.setAmount(price)
            if (!isFirstPurchase) {
                priceSymbolView.visibility = View.GONE
            } else {
                priceSymbolView.visibility = View.VISIBLE
            }

            //非首购价格
            val nonFirstPerPriceView = this.getView<StrikeThruTextView>(R.id.tv_origin_price)
            nonFirstPerPriceView.setDefaultSymbolText(item?.proPrice?.toDouble() ?: 0.0, 2)
            nonFirstPerPriceView.visibility = if (!isFirstPurchase) View.GONE else View.VISIBLE

            // Each card refills its own nested list, replacing any rows left from a previously
            // bound item.
            getView<FirstDiscountActivityComp>(R.id.activity_comp)
                .inflateData(item?.activityViewList)

            addOnClickListener(R.id.iv_shopping_cart)
        }
    }
}
