/*
 * Binds each option's name into a popup row and marks at most one row as selected, chosen by its
 * position.
 */
package com.belsalia.mall.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belsalia.mall.R
import com.belsalia.mall.bean.OptionItem
import com.belsalia.mall.view.textview.AwesomeTextView

/**
 * A selectPos of -1 selects no row; changing selectPos shows up only on rows that are bound again
 * afterward.
 */
class OptionAdapter(var selectPos: Int = -1):BaseQuickAdapter<OptionItem, BaseViewHolder>(R.layout.layout_pop_item) {
    override fun convert(holder: BaseViewHolder, item: OptionItem) {
        holder.getView<AwesomeTextView>(R.id.tv_pop_up).apply {
            this.text = item.name
            // Selection is matched against the row's layout position, not against the item itself.
            this.isSelected = selectPos == holder.layoutPosition
        }
    }
}
