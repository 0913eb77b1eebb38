/*
 * Renders refundable goods with image, name, brand and model, price, selection state, an optional
 * tier-discount label and a quantity picker whose changes are written straight into each
 * RefundGoodBean.refundNum. After the base bind fills a row, two optional callbacks receive the
 * holder and either the picker or the checkbox, so the owning screen can attach its own per-row
 * behaviour.
 */
package com.belsalia.mall.ui.order.refund

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.RefundGoodBean
import com.belsalia.mall.ui.goods.pay.GoodsPayFullDiscountItemComp
import com.belsalia.mall.view.RoundCheckBox
import com.belsalia.mall.view.textview.MoneyTextView

class RefundGoodAdapter :
    BaseQuickAdapter<RefundGoodBean, BaseViewHolder>(R.layout.item_refund_good) {

    /**
     * Invoked on every bind after super.onBindViewHolder, so anything it sets on the picker takes
     * effect after convert's setup of the same view.
     */
    var opNumInitializer: ((BaseViewHolder?, CustomizeGoodsAddView) -> Unit)? = null
    var goodCheckedInitializer: ((BaseViewHolder?, RoundCheckBox) -> Unit)? = null

    companion object {
        var viewModelStoreOwner: RefundMainActivity? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        opNumInitializer?.invoke(holder, holder.getView(R.id.number_picker))
        goodCheckedInitializer?.invoke(holder, holder.getView(R.id.child_chk))
    }

    override fun convert(helper: BaseViewHolder?, item: RefundGoodBean) {
        helper?.apply {
            Glide.with(mContext).load(item.proIconUrl).into(getView<ImageView>(R.id.iv_good))
            getView<TextView>(R.id.tv_good_name).text = item.productName
            getView<TextView>(R.id.tv_good_spec).text = item.proBrand + " | " + item.proModel

            // A showPrice of 0 prints paidPrice as an amount; any other value shows a fixed text
            // after the currency symbol instead of a number.
            if (item.showPrice == 0) {
                getView<MoneyTextView>(R.id.tv_good_price).setAmount(item.paidPrice!!.toDouble())
            } else {
                getView<MoneyTextView>(R.id.tv_good_price).setSymbol(mContext.getString(com.belsalia.mall.R.string.rmb) + "详询客服")
            }
            // 选中
            getView<RoundCheckBox>(R.id.child_chk).isChecked = item.isSelected

            // fullDiscount(满减/折)
            val tierInfo = getView<GoodsPayFullDiscountItemComp>(R.id.comp_full_discount_item)
            // A null rule name becomes empty, and an empty name hides the discount row; recycled
            // rows need their visibility reset in both directions.
            val fullDiscount = item.pwpTierRuleName ?: ""
            if (fullDiscount.isNullOrEmpty()) {
                tierInfo.visibility = View.GONE
            } else {
                tierInfo.visibility = View.VISIBLE
                tierInfo.setTitle(fullDiscount)
            }
            //加减按钮
            getView<CustomizeGoodsAddView>(R.id.number_picker).apply {
                // Reattached on every bind because views are recycled, so the listener always
                // writes into the item currently shown in this row.
                setOnValueChangeListene { value ->
                    item.refundNum = value
                }
                // A null remain or minQuantity falls back to 0, and minQuantity also serves as the
                // step size.
                setMaxValue(item.remain ?: 0)
                setMinValue(item.minQuantity ?: 0)
                setValue(item.refundNum)
                setStep(item.minQuantity ?: 0)
            }
        }
    }
}
