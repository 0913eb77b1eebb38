/*
 * Changes only measuring. The height spec is replaced by an AT_MOST spec, so the layout manager
 * sizes the list to its rows, up to the limit. setMaxHeight stores the cap and requests a layout,
 * so the next measure uses it.
 */
package com.belsalia.mall.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for lists placed inside a scrolling parent: it measures to the full height of its
 * rows instead of the space offered (unless given an exact height), capped at maxHeight when one
 * is set (setMaxHeight, pixels), beyond which it scrolls itself.
 */
public class HeightFixedRecyclerView extends RecyclerView {

    private int maxHeight;

    public HeightFixedRecyclerView(Context context) {
        super(context);
    }

    public HeightFixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightFixedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An exact height is kept as given only when there is no cap; once a cap is set, even an
        // exact height becomes just an upper bound.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY && maxHeight <= 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its top two bits hold
        // the mode; a bigger value would spill into the mode.
        int limit = maxHeight > 0 ? maxHeight : Integer.MAX_VALUE >> 2;
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST));
    }
}
