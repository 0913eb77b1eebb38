/*
 * Adds space after every row but the last, and optionally before the first and after the last row,
 * skipping headerCount leading rows entirely. The direction is read from the layout manager on
 * each call. A horizontal LinearLayoutManager gets left and right offsets, and any other layout
 * manager gets top and bottom ones.
 */
package com.belsalia.mall.view.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Blank space between the rows of a linear list (between columns for a horizontal one).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeStart;
    private final boolean includeEnd;
    private final int headerCount;

    /**
     * space pixels between rows only.
     */
    public SpaceItemDecoration(int space) {
        this(space, false, false, 0);
    }

    /**
     * @param includeEdge also space before the first row and after the last
     */
    public SpaceItemDecoration(int space, boolean includeEdge) {
        this(space, includeEdge, includeEdge, 0);
    }

    /**
     * @param includeStart space before the first row
     * @param includeEnd   space after the last row
     * @param headerCount  leading rows (e.g. adapter headers) that get no space
     */
    public SpaceItemDecoration(int space, boolean includeStart, boolean includeEnd, int headerCount) {
        this.space = space;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Header rows and views with no position keep zero offsets.
        if (position == RecyclerView.NO_POSITION || position < headerCount) {
            return;
        }
        int index = position - headerCount;
        // With headerCount 1 and 6 items, positions 1 to 5 become indexes 0 to 4 and count is 5.
        // Position 5 is then the last row, which gets end space only with includeEnd.
        int count = state.getItemCount() - headerCount;
        // Space goes after each row, so the first row gets leading space only through
        // includeStart.
        int before = index == 0 ? (includeStart ? space : 0) : 0;
        int after = index < count - 1 ? space : (includeEnd ? space : 0);
        // GridLayoutManager extends LinearLayoutManager, so a horizontal grid takes this branch
        // too.
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
