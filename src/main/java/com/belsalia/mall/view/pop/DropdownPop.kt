/*
 * Shows a dropdown of filter options under an anchor view and reports the chosen option. showPop
 * builds the popup config, shows the popup at the anchor and hooks the caller's dismiss callback.
 * It then fills the popup's RecyclerView with a three-column grid, spacing and a rounded white
 * background. getAdapter works out which option matches the current filter, and it handles taps by
 * recording the selection, closing the popup and calling back.
 */
package com.belsalia.mall.view.pop

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.R
import com.belsalia.mall.bean.FilterParam
import com.belsalia.mall.bean.OptionItem
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.view.OptionAdapter
import com.belsalia.mall.view.recyclerview.decoration.GridSpacingItemDecoration
import com.belsalia.mall.view.textview.AwesomeTextView
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class DropdownPop {

    fun showPop(
        context: Context,
        anchorView: View,
        optionList: List<OptionItem>,
        filterParam: FilterParam?,
        curIndex: Int = 0,
        onDismiss: () -> Unit,
        onItemClick: (OptionItem) -> Unit
    ) {

        // The popup is shown before its list is set up, so the RecyclerView is configured on
        // content that is already displayed.
        val config = popupConfig()
        val popup = QuickPopupBuilder.with(context)
            .contentView(R.layout.layout_pop_up)
            .config(config)
            .show(anchorView)
        // Runs the caller's onDismiss whenever the popup closes, and the dismiss call made on an
        // item tap also leads here.
        popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                onDismiss.invoke()
            }
        })
        val contentView = popup.contentView
        contentView.apply {
            val view = findViewById<RecyclerView>(R.id.pop_rv)
            view.adapter = getAdapter(optionList, filterParam, curIndex, popup, onItemClick)
            view.layoutManager = GridLayoutManager(context, 3)
            view.addItemDecoration(GridSpacingItemDecoration(3, context.dp2px(9)))
            view.background = getPopBg(context)
        }
    }

    private fun popupConfig(): QuickPopupConfig {
        // Taps outside do not close the popup, so it closes through an item tap or another dismiss
        // call.
        return QuickPopupConfig().blurBackground(false).alignBackground(true)
            .outSideDismiss(false).alignBackgroundGravity(Gravity.TOP).gravity(Gravity.BOTTOM)
    }

    private fun getPopBg(context: Context): Drawable {
        return DrawableUtils.makeRoundDrawable(
            context.toColor(R.color.white),
            context.dp2px(10),
            AwesomeTextView.ViewGroupPosition.BOTTOM
        )
    }

    private fun getAdapter(
        optionList: List<OptionItem>,
        filterParam: FilterParam?,
        curIndex: Int = 0,
        gradePopup: QuickPopup,
        onItemClick: (OptionItem) -> Unit
    ): OptionAdapter {

        // Index 0 matches on categoryId and any other index on proBrand. When no option's value
        // matches, including when filterParam is null and no value is null, the index is -1 and
        // nothing is selected. The last position holding an equal item is used, e.g. a match at
        // positions 1 and 4 gives 4.
        val index = optionList.filter {
            it.value == if (curIndex == 0) filterParam?.categoryId else filterParam?.proBrand
        }.firstOrNull()?.let { optionList.lastIndexOf(it) } ?: -1

        val adapter = OptionAdapter(index)
        adapter.setNewData(optionList)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPos = position
            // Read from the caller's list rather than from the adapter, which was filled from that
            // same list.
            val optionItem = optionList[position]
            gradePopup.dismiss()
            onItemClick(optionItem)
            adapter.notifyDataSetChanged()
        }
        return adapter
    }
}
