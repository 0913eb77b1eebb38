/*
 * getItemOffsets reserves size pixels under each row that has a divider, and above the first row
 * when ending dividers are on. onDraw paints mDivider into those strips for the visible children.
 * Both use hasDividerBelow and the same first-row rule, so the reserved space and the drawn lines
 * stay in step.
 */
package com.belsalia.mall.view.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal divider lines between the rows of a vertical list, drawn with mDivider (its insets
 * give the line's side margins).
 *
 * @param mDivider the line
 * @param mItemViewBoundary the space each divider takes below a row, in pixels; 0 uses the
 * divider's intrinsic height
 * @param mShowLastDivider also draw a divider below the last row
 * @param mShowEndingDivider also draw dividers at both ends of the list, above the first row and
 * below the last
 */
class DividerItemDecoration @JvmOverloads constructor(
    private val mDivider: Drawable,
    private val mItemViewBoundary: Int = 0,
    private val mShowLastDivider: Boolean = false,
    private val mShowEndingDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Uses the intrinsic height and draws no ending dividers.
     */
    constructor(mDivider: Drawable, mShowLastDivider: Boolean) : this(mDivider, 0, mShowLastDivider, false)

    /**
     * Recomputed on each use. A drawable with no intrinsic size reports -1, which becomes 0, so
     * nothing is reserved unless mItemViewBoundary is set.
     */
    private val size: Int
        get() = if (mItemViewBoundary > 0) mItemViewBoundary else maxOf(mDivider.intrinsicHeight, 0)

    /**
     * Every row but the last has a divider below it; the last row gets one when either flag is
     * set.
     */
    private fun hasDividerBelow(position: Int, itemCount: Int): Boolean =
        position < itemCount - 1 || mShowLastDivider || mShowEndingDivider

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps an empty outRect.
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount
        outRect.set(
            0,
            if (position == 0 && mShowEndingDivider) size else 0,
            0,
            if (hasDividerBelow(position, itemCount)) size else 0
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // A divider taller than the reserved strip is cut to fit, and one with no intrinsic height
        // fills it. For example, intrinsic 2 with boundary 10 reserves 10 px but draws a 2 px line
        // at its top.
        val lineHeight = if (mDivider.intrinsicHeight > 0) minOf(mDivider.intrinsicHeight, size) else size
        val itemCount = state.itemCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (position == 0 && mShowEndingDivider) {
                // The line ends just above the first row's top margin; adding translationY keeps
                // it with the row during item animations.
                val bottom = child.top - params.topMargin + child.translationY.toInt()
                mDivider.setBounds(left, bottom - lineHeight, right, bottom)
                mDivider.draw(c)
            }
            if (hasDividerBelow(position, itemCount)) {
                // Starts below the row's bottom margin, inside the strip that getItemOffsets
                // reserved.
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                mDivider.setBounds(left, top, right, top + lineHeight)
                mDivider.draw(c)
            }
        }
    }
}
