/*
 * Shows a dropdown of options below an anchor view as a three-column grid on a rounded white
 * background. showPop builds and shows the popup first, then fills its RecyclerView with an
 * adapter that starts on the option matching the current selection. A tap stores the new position,
 * closes the popup and passes the item to the caller. The dismiss listener forwards to onDismiss,
 * so a tap reaches both callbacks.
 */
package com.belsalia.mall.view.pop

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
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

class CouponDropdownPop {
    fun showPop(
        context: Context,
        anchorView: View,
        optionList: List<OptionItem>,
        selectItem: OptionItem,
        onDismiss: () -> Unit,
        onItemClick: (OptionItem) -> Unit
    ) {
        val config = popupConfig()
        val popup = QuickPopupBuilder.with(context)
            .contentView(R.layout.layout_pop_up1)
            .config(config)
            .show(anchorView)
        popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                onDismiss()
            }
        })
        // This runs after show(), so the content view inflated from layout_pop_up1 already exists
        // when pop_rv is looked up.
        popup.contentView.findViewById<RecyclerView>(R.id.pop_rv).apply {
            adapter = getAdapter(optionList, selectItem, popup, onItemClick)
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingItemDecoration(3, dp2px(context, 9)))
            background = getPopBg(context)
        }
    }

    /**
     * Outside taps do not close the popup, so it closes only through an item tap or a dismiss()
     * call; the background is not blurred.
     */
    private fun popupConfig(): QuickPopupConfig {
        return QuickPopupConfig()
            .blurBackground(false)
            .alignBackground(true)
            .outSideDismiss(false)
            .alignBackgroundGravity(Gravity.TOP)
            .gravity(Gravity.BOTTOM)
    }

    private fun getPopBg(context: Context): Drawable {
        // Fills with the white colour resource, uses a 10dp radius and passes the BOTTOM group
        // position.
        return DrawableUtils.makeRoundDrawable(toColor(context, R.color.white), dp2px(context, 10), AwesomeTextView.ViewGroupPosition.BOTTOM)
    }

    private fun getAdapter(
        optionList: List<OptionItem>,
        selectItem: OptionItem,
        gradePopup: QuickPopup,
        onItemClick: (OptionItem) -> Unit
    ): OptionAdapter {
        // Preselect the position of the option whose value matches the current selection
        val sel = optionList.filter { it -> it.value == selectItem.value }
        // Takes the first option whose value matches. For values a, b, c with b selected, this
        // gives index 1 for the adapter.
        val index = optionList.lastIndexOf(sel[0])
        val adapter = OptionAdapter(index)
        adapter.setNewData(optionList)
        // The handler reads the item by position from optionList, so the list given to the adapter
        // must keep the same order.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            adapter.selectPos = position
            val item = optionList[position]
            gradePopup.dismiss()
            onItemClick(item)
            // Redraws all rows so the newly stored selectPos shows as the selection.
            adapter.notifyDataSetChanged()
        })
        return adapter
    }
}
