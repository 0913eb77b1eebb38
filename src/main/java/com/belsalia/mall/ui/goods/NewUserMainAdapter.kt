/*
 * Binds each product row: cover image, name, a "brand | model" line, a struck-through original
 * price and a new price. mType picks which response fields feed the two prices and which symbol
 * precedes the new one. Two rounded backgrounds are built once per adapter and set on every row.
 */
package com.belsalia.mall.ui.goods

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.http.bean.NewManProductListResponse
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.MoneyTextView
import com.belsalia.mall.view.textview.StrikeThruTextView

class NewUserMainAdapter(type: Int) :
    BaseQuickAdapter<NewManProductListResponse.ListProduct, BaseViewHolder>(R.layout.item_new_user_main) {

    // 1 表示新人专享；2 表示秒杀商品
    private val mType = type

    /**
     * Built once at construction and shared by all rows, so binding a row creates no new drawable.
     */
    private val priceDrawable: Drawable = DrawableUtils.makeRoundDrawable(0xFFFFF5F5.toInt(), 6.toPx())
    private val containerDrawable: Drawable = DrawableUtils.makeRoundDrawable(0xffffffff.toInt(), 10.toPx())

    override fun convert(helper: BaseViewHolder?, item: NewManProductListResponse.ListProduct?) {
        GlideImageUtil.loadImage(item?.picUrl, helper?.getView(R.id.iv_good_cover))
        helper?.getView<TextView>(R.id.tv_good_name)?.text = item?.originName
        helper?.getView<TextView>(R.id.tv_good_spec)?.text = item?.proBrand + " | " + item?.model

        // 使用传递的参数确定
        var originPrice = "0.00"

        var newPrice = 0.0

        if (mType == 1) {
            // Type 1 strikes through originPrice and shows price; type 2 strikes through price and
            // shows flashPrice; the !! throws when the chosen field is null. Util.keepTwo returns
            // a String, which is parsed back to a Double for setAmount.
            originPrice = Util.keepTwo(item?.originPrice!!.toDouble())
            newPrice = Util.keepTwo(item.price!!.toDouble()).toDouble()
        } else if (mType == 2) {
            originPrice = Util.keepTwo(item?.price!!.toDouble())
            newPrice = Util.keepTwo(item.flashPrice!!.toDouble()).toDouble()
        }

        helper?.getView<StrikeThruTextView>(R.id.tv_origin_price)?.text = "¥${originPrice}" // 原价
        helper?.getView<MoneyTextView>(R.id.tv_new_price)?.run {// 新价
            setAmount(newPrice)

            // Type 1 puts the new-user label before ¥, and any other type shows ¥ alone.
            if (mType == 1) {// 新人专享
                setSymbol("新人价¥")
            } else {
                setSymbol("¥")
            }
        }

        ViewUtils.setBackgroundDrawable(helper?.getView(R.id.cl_price), priceDrawable)
        ViewUtils.setBackgroundDrawable(helper?.getView(R.id.cl_container), containerDrawable)

    }
}
