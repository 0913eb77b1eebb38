/*
 * Binds each stock row. convert writes the row number and product name directly, and sends brand,
 * price, specifications and productNum through setBasicInfo, which fills a BabushkaText with a
 * grey label piece followed by a dark value piece.
 */
package com.belsalia.mall.ui.backend

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.StockDetailsResp
import com.belsalia.mall.utils.Util
import com.belsalia.mall.view.textview.BabushkaText

class BackendStockDetailAdapter : BaseQuickAdapter<StockDetailsResp.StockDetailsInfo, BaseViewHolder>
    (R.layout.item_backend_stock_detail){
    override fun convert(helper: BaseViewHolder?, item: StockDetailsResp.StockDetailsInfo?) {
        helper?.let {
            // Pads only single-digit numbers: position 0 shows 01, position 8 shows 09 and
            // position 9 shows 10.
            val posStr = if (helper.absoluteAdapterPosition < 9) "0" else ""
            it.setText(R.id.tv_pos,(posStr + (helper.absoluteAdapterPosition + 1)))
            // A null item or name shows as empty text, and a null price or productNum further down
            // shows as 0.
            it.setText(R.id.tv_good_name, item?.productMngName ?: "")
            setBasicInfo(
                mContext,
                helper.getView(R.id.tv_brnad),
                "品牌",
                item?.brand ?: ""
            )
            setBasicInfo(
                mContext,
                helper.getView(R.id.tv_settlement_price),
                "结算价",
                item?.price?.toString() ?: "0"
            )
            setBasicInfo(
                mContext,
                helper.getView(R.id.tv_spec),
                "规格",
                item?.specifications ?: ""
            )
            setBasicInfo(
                mContext,
                helper.getView(R.id.tv_stock),
                "剩余库存",
                item?.productNum?.toString() ?: "0"
            )

        }
    }
    fun setBasicInfo(context: Context, view: BabushkaText?, prefix: String, value: String) {
        // reset clears the pieces left from a recycled row before new ones are added, and a null
        // view skips every step.
        view?.reset()
        listOf(
            Util.createPiece(context, "$prefix    ", R.color.color_999999, R.dimen.sp_14),
            Util.createPiece(context, value, R.color.title_333333, R.dimen.sp_14)
        ).forEach { piece ->
            view?.addPiece(piece)
        }
        view?.display()
    }
}
