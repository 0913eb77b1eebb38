/*
 * Sets per-item offsets from the staggered grid's span index so that both columns get the same
 * outer and inner gaps.
 */
package com.belsalia.mall.ui.home.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belsalia.mall.uiutils.UIUtils

/**
 * Gaps of the new/gift goods grid (two-column staggered grid): 8dp outside, 8dp between the columns and rows.
 * Full-span items (headers, footers) get none.
 */
open class HomeNewAndGiftItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items not laid out by a StaggeredGridLayoutManager get no offsets.
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (lp.isFullSpan) return
        val gap = UIUtils.dip2px(8)
        if (lp.spanIndex == 0) {
            outRect.left = gap
            // Each column gives half the gap to the middle: if 8dp is 21px, each side gets 10px
            // and the middle gets 20px.
            outRect.right = gap / 2
        } else {
            outRect.left = gap / 2
            outRect.right = gap
        }
        outRect.bottom = gap
    }
}
