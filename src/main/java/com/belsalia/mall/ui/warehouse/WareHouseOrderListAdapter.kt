/*
 * Binds each stock-detail row of a warehouse order list to item_warehouse_order_list. convert sets
 * the row background, a two-digit position number and five labelled fields. setBasicInfo builds
 * each field as a grey label followed by a dark value.
 */
package com.belsalia.mall.ui.warehouse

import android.content.Context
import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.StockDetailsResp
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.AwesomeTextView
import com.belsalia.mall.view.textview.BabushkaText

class WareHouseOrderListAdapter : BaseQuickAdapter<StockDetailsResp.StockDetailsInfo, BaseViewHolder>(R.layout.item_warehouse_order_list) {
    override fun convert(helper: BaseViewHolder?, item: StockDetailsResp.StockDetailsInfo?) {
        // Only the row at position 0 gets 8dp rounded top corners. Every other row gets radius 0.
        val drawable = DrawableUtils.makeRoundDrawable(
                Color.WHITE,
                if (helper?.absoluteAdapterPosition ==0) {
                    UIUtils.dip2px(8)
                } else {
                    0
                },
                AwesomeTextView.ViewGroupPosition.TOP
        )
        ViewUtils.setBackgroundDrawable(helper?.itemView, drawable)
        //位置
        helper?.apply {
            // Pads the number to two digits: position 0 shows "01", 8 shows "09" and 9 shows "10".
            setText(R.id.tv_pos, "${if (absoluteAdapterPosition < 9) "0" else ""}${absoluteAdapterPosition + 1}")
            setText(R.id.tv_good_name, item?.productMngName ?: "")
            // A paymentStatus of 3 picks the two-character "单价". Any other value, including null,
            // picks the three-character "零售价".
            val priceTypeName = if (item?.paymentStatus == 3) "单价" else "零售价"
            // This is true when the price label has three characters. The brand and subtotal
            // labels then get eight spaces instead of four.
            val higerVersion = priceTypeName.length == 3
            setBasicInfo(mContext, getView(R.id.tv_brnad), "品牌", item?.brand ?: "", higerVersion)
            setBasicInfo(mContext, getView(R.id.tv_price), priceTypeName, "¥${item?.salePrice ?: 0.0}", false)
            setBasicInfo(mContext, getView(R.id.tv_total_price), "小计", "¥${item?.salePriceSum ?: 0}", higerVersion)
            setBasicInfo(mContext, getView(R.id.tv_spec), "规格", "${item?.specifications ?: ""}", false)
            setBasicInfo(mContext, getView(R.id.tv_stock), "数量", "${item?.consumeNum ?: 0}", false)
        }
    }


    fun setBasicInfo(context: Context, view: BabushkaText?, prefix:String, value:String, addSpace:Boolean){
        // Rows are recycled, so pieces left from a previous item must be cleared first. display
        // then renders the new pieces.
        view?.reset()
        listOf(
                Util.createPiece(context,"${prefix}${if(addSpace) "        " else "    "}", R.color.color_999999, R.dimen.sp_14),
                Util.createPiece(context, value, R.color.title_333333, R.dimen.sp_14)).forEach {
            view?.addPiece(it)
        }
        view?.display()
    }
}
