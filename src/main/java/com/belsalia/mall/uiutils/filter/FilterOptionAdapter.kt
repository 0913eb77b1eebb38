/*
 * A list adapter for filter options that shows each category's name and marks as selected only the
 * row whose layout position equals selectPos. The default -1 matches no row, and assigning
 * selectPos alone does not rebind rows already shown.
 */
package com.belsalia.mall.uiutils.filter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.http.bean.SearchBrandListResp
import com.belsalia.mall.view.textview.AwesomeTextView

class FilterOptionAdapter(var selectPos: Int = -1) :
    BaseQuickAdapter<SearchBrandListResp.Category, BaseViewHolder>(
        R.layout.layout_pop_item
    ) {

    override fun convert(holder: BaseViewHolder, item: SearchBrandListResp.Category) {
        val textV = holder.getView<AwesomeTextView>(R.id.tv_pop_up)
        textV.text = item.name
        textV.isSelected = selectPos == holder.layoutPosition
    }
}
