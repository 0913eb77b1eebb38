/*
 * A bottom sheet behavior that caps the sheet's height. After the normal layout, a child taller
 * than the stored limit gets its layout height set to the limit, and the parent is asked to lay
 * out again.
 */
package com.belsalia.mall.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class MaxHeightBottomSheetBehavior<V: View>(context: Context, attrs: AttributeSet?): BottomSheetBehavior<V>(context, attrs) {

    private var maxHeight = 0

    /**
     * The limit is only stored here and is not passed to the base class; a value of 0 or less
     * disables the cap.
     */
    override fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        // Once capped, the child's height equals maxHeight on the next pass, so this branch does
        // not trigger again.
        if (maxHeight > 0 && child.height > maxHeight) {
            val lp = child.layoutParams
            lp.height = maxHeight
            child.layoutParams = lp
            parent.requestLayout()
        }
        return handled
    }

}
