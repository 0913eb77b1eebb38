/*
 * Binds each activity entry of a product into one row: the row container and the tip label get
 * rounded backgrounds, the tip shows a name looked up from the entry's activity type, and the
 * second label shows the entry's own name.
 */
package com.belsalia.mall.ui.goods.first_discount

import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.GoodActivityEnum
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.textview.AwesomeTextView

class FirstDiscountActivityAdapter :
    BaseQuickAdapter<QueryProductDetailResponse.Data.ActivityViewListDTO, BaseViewHolder>(
        R.layout.layout_first_discount_item
    ) {

    override fun convert(helper: BaseViewHolder?, item: QueryProductDetailResponse.Data.ActivityViewListDTO) {
        // The drawables are built anew on every bind, so a recycled row never keeps another row's
        // background. A null holder skips all binding.
        ViewUtils.setBackgroundDrawable(
            helper?.getView<LinearLayout>(R.id.root),
            DrawableUtils.makeRoundDrawable(
                UIUtils.getColor(R.color.white),
                -0x1363f, 1, UIUtils.dip2px(3), AwesomeTextView.ViewGroupPosition.SOLO))
        helper?.getView<TextView>(R.id.tv_gift_tip)?.apply {
            ViewUtils.setBackgroundDrawable(
                this,
                DrawableUtils.makeRoundDrawable(
                    -0x141f,
                    UIUtils.dip2px(3),
                    AwesomeTextView.ViewGroupPosition.START
                )
            )
            // The tip text is looked up in GoodActivityEnum by type code. The entry's own name
            // goes to tv_gift below.
            text = GoodActivityEnum.getActivityName(item.activityViewType)
        }
        helper?.getView<TextView>(R.id.tv_gift)?.text = item.activityViewName
    }
}
