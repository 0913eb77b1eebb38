/*
 * Builds one spec row from a SpuTagInfo and keeps its single selection as a tag id.
 * buildItemLayout fills the title and makes one chip per tag, and each chip carries its SpuTagItem
 * as its view tag. A tap, or a call from outside, goes through selectItem, which flips selectedId,
 * re-marks every chip and tells the listener. setListener must be called before the first
 * selection for that change to be reported.
 */
package com.belsalia.mall.ui.goods.spu_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belsalia.mall.R
import com.belsalia.mall.bean.SpuTagInfo
import com.belsalia.mall.bean.SpuTagItem
import com.belsalia.mall.uiutils.UIUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * One spec row: the group name over a wrapping list of tag chips. One chip at a time is selected;
 * tapping the selected chip clears it. Every change is reported with the group id.
 */
class SkuItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnSkuItemSelectListener {
        /**
         * spuId is the row's group id; isSelect is false when the tag given was the selected one
         * and got cleared.
         */
        fun onSelect(spuId: String, isSelect: Boolean, spuTag: SpuTagItem)
    }

    private val tvTitle = TextView(context)
    private val flexItems = FlexboxLayout(context)
    private var listener: OnSkuItemSelectListener? = null
    private var tagInfo: SpuTagInfo? = null
    /**
     * Id of the selected tag, or null when none is selected; every rebuild resets it.
     */
    private var selectedId: String? = null

    init {
        orientation = VERTICAL
        tvTitle.textSize = 14f
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_06121F))
        tvTitle.setPadding(0, UIUtils.dip2px(12), 0, UIUtils.dip2px(8))
        addView(tvTitle)
        flexItems.flexWrap = FlexWrap.WRAP
        addView(flexItems)
    }

    fun setListener(listener: OnSkuItemSelectListener) {
        this.listener = listener
    }

    fun buildItemLayout(info: SpuTagInfo) {
        tagInfo = info
        // A rebuild drops the old selection without telling the listener, and the new chips all
        // start unselected.
        selectedId = null
        tvTitle.text = info.spuTagGroupName
        flexItems.removeAllViews()
        info.spuTagList.forEach { item ->
            val chip = TextView(context)
            chip.text = item.spuTagName
            chip.textSize = 13f
            chip.gravity = Gravity.CENTER
            chip.setBackgroundResource(R.drawable.sku_item_selector)
            chip.setTextColor(ContextCompat.getColorStateList(context, R.color.sku_item_text_selector))
            chip.setPadding(UIUtils.dip2px(12), UIUtils.dip2px(6), UIUtils.dip2px(12), UIUtils.dip2px(6))
            val lp = FlexboxLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(0, 0, UIUtils.dip2px(8), UIUtils.dip2px(8))
            chip.layoutParams = lp
            // selectItem finds chips by the id in this tag, so an equal tag object from elsewhere
            // selects the same chip.
            chip.tag = item
            chip.setOnClickListener { selectItem(item) }
            flexItems.addView(chip)
        }
    }

    /**
     * Same as tapping the chip of this tag: selects it, or clears it when it is the selected one.
     */
    fun selectItem(item: SpuTagItem) {
        // Example: with tag a selected, tapping b gives isSelect true and selectedId b; tapping b
        // again gives false and null, which leaves every chip unselected.
        val isSelect = selectedId != item.spuTagId
        selectedId = if (isSelect) item.spuTagId else null
        for (i in 0 until flexItems.childCount) {
            val child = flexItems.getChildAt(i)
            // isSelected drives sku_item_selector and the text colour state list; a tag with no
            // chip still becomes selectedId, and then no chip is marked.
            child.isSelected = (child.tag as? SpuTagItem)?.spuTagId == selectedId
        }
        // Before buildItemLayout has run, the group id is reported as an empty string.
        listener?.onSelect(tagInfo?.spuTagGroupId ?: "", isSelect, item)
    }
}
