/*
 * Binds promotion-area entries to one of two layouts chosen by itemType: 0 for discount entries
 * and 1 for gift entries. Type 0 shows a single discount description and up to four rule products.
 * Type 1 shows up to five gift descriptions and splits rule products and gift products between the
 * main gallery and a separate gift gallery, depending on their combined count. mergeWith joins the
 * two product lists when both are small.
 */
package com.belsalia.mall.ui.goods.area

import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.NewAreaListResp
import com.belsalia.mall.utils.Util

class NewAreaAdapter :
    BaseMultiItemQuickAdapter<NewAreaListResp.NewAreaListInfo, BaseViewHolder>(emptyList()) {
    /**
     * These keys must match each entry's itemType; any other value binds only the name.
     */
    init {
        addItemType(0, R.layout.item_new_area_discount)
        addItemType(1, R.layout.item_new_area_gift)
    }

    override fun convert(helper: BaseViewHolder?, item: NewAreaListResp.NewAreaListInfo?) {
        helper?.setText(R.id.tv_new_area_name, item?.name)
        // Null action type and activity id become empty strings before they are passed to the
        // galleries.
        val actionType = item?.actionType ?: ""
        val promotionActivityId = item?.promotionActivityId ?: ""
        when (item?.itemType) {
            0 -> {
                helper?.getView<NewAreaRuleComp>(R.id.comp_area_discount)?.apply {
                    // The view is hidden when the description is null or empty, but inflateData
                    // still receives a one-element list containing an empty string.
                    visibility =
                        if (StringUtils.isEmpty(item?.manjianDescribe)) View.GONE else View.VISIBLE
                    inflateData(listOf<String>(item?.manjianDescribe ?: ""))
                }
                helper?.getView<NewAreaGalleryComp>(R.id.comp_new_area_gallery)?.apply {
                    inflateData(
                        item?.ruleProductList?.take(4),
                        actionType, promotionActivityId
                    )
                }
            }
            1 -> {
                helper?.getView<NewAreaRuleComp>(R.id.comp_area_present)?.apply {
                    visibility =
                        if (Util.isEmpty(item?.manzengDescribeList)) View.GONE else View.VISIBLE
                    inflateData(item?.manzengDescribeList?.take(5))
                }
                // 满收件数行
                val ruleProductSize = item?.ruleProductList?.size ?: 0
                // 赠品一行
                val actionSize = item?.actionProductList?.size ?: 0

                helper?.getView<LinearLayout>(R.id.ll_present_container)?.apply {
                    // The gift row is shown only if there is at least one gift and the action type
                    // is not "MJ_AMOUNT_AC".
                    visibility = if (actionType != "MJ_AMOUNT_AC" && actionSize > 0) View.VISIBLE
                    else View.GONE
                }

                helper?.getView<NewAreaPresentGalleryComp>(R.id.comp_area_present_gallery)?.apply {
                    // For example, 3 rule products plus 2 gifts gives 5, which is over 4, so the
                    // gift gallery is shown; 2 plus 2 gives 4, so it stays hidden.
                    visibility = if (ruleProductSize + actionSize > 4) View.VISIBLE else View.GONE
                }

                val ruleProductList = item?.ruleProductList ?: emptyList()
                val actionProductList = item?.actionProductList ?: emptyList()
                helper?.getView<NewAreaGalleryComp>(R.id.comp_new_area_gallery)?.apply {
                    // If the combined count is 4 or fewer, both lists are merged into the main
                    // gallery (for example, 1 rule product plus 3 gifts gives 4 items). Otherwise,
                    // the main gallery shows only the first four rule products.
                    inflateData(
                        if (ruleProductSize + actionSize <= 4) ruleProductList.mergeWith(actionProductList)
                            .take(4) else ruleProductList.take(4),
                        actionType,
                        promotionActivityId
                    )
                }
                helper?.getView<NewAreaPresentGalleryComp>(R.id.comp_area_present_gallery)?.apply {
                    // Up to five gifts are always bound, even when the gallery was hidden above.
                    inflateData(
                        actionProductList.take(5),
                        actionType, promotionActivityId
                    )
                }
            }
        }
    }

    fun <T> List<T>.mergeWith(other: List<T>, maxSizeForMerge: Int = 4): List<T> {
        // Concatenates the lists only if each has at most maxSizeForMerge items; otherwise it
        // returns an empty list. For example, sizes 3 and 1 give 4 items, while sizes 5 and 0 give
        // none.
        return if (this.size <= maxSizeForMerge && other.size <= maxSizeForMerge) this + other else emptyList()
    }
}
