/*
 * Binds each product variant from a detail response into a spec cell. It loads the variant's icon,
 * shows its two tag names joined by a space, and draws a rounded, outlined background. The fill
 * and stroke colors come from fetchResId, chosen by the item's select flag.
 */
package com.belsalia.mall.ui.goods

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.ViewUtils

class GoodsDetailSpecAdapter :
    BaseQuickAdapter<QueryProductDetailResponse.Data.SpuProductListDTO, BaseViewHolder>(
        R.layout.item_good_detail_spec
    ) {
    override fun convert(
        helper: BaseViewHolder?,
        item: QueryProductDetailResponse.Data.SpuProductListDTO?,
    ) {
        helper?.run {
            GlideImageUtil.loadImage(item?.iconUrl, getView<ImageView>(R.id.iv_good_cover))
            // A null item or null tag name is shown as the text null, because concatenating a
            // nullable String inserts its string form.
            getView<TextView>(R.id.tv_spec).text =
                item?.firstLevelTagName + " " + item?.secondLevelTagName

            // A missing item or missing select flag counts as unselected. The first value of the
            // triple is skipped.
            val (_, backgroundColor, strokeColor) = fetchResId(item?.select ?: false)
            ViewUtils.setBackgroundDrawable(
                getView(R.id.cl_spec),
                DrawableUtils.makeRoundDrawable(
                    backgroundColor,
                    strokeColor,
                    1.toPx(),
                    0,
                    4.toPx()
                )
            )
        }
    }

    /**
     * Returns three packed color ints. In the unselected triple the second and third values are
     * equal, so the stroke matches the fill.
     */
    private fun fetchResId(isSelected: Boolean): Triple<Int, Int, Int> {
        return if (isSelected) {
            Triple(-15694639, -656385, -15694639)
        } else {
            Triple(-13421773, -394759, -394759)
        }
    }
}
