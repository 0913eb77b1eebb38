/*
 * Works out each cell's offsets from its column alone, position % spanCount, counted after
 * skipping headerNum leading items. The left and right shares are chosen so that every cell gives
 * up the same total width and the shares of two neighbours add up to spacing. Each item is taken
 * to fill a single span.
 */
package com.belsalia.mall.view.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with spanCount columns, the cells keeping equal width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final int headerNum;
    private final boolean includeHeader;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, false, 0, false);
    }

    /**
     * @param includeEdge also space along the grid's outer edges
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, includeEdge, 0, false);
    }

    /**
     * @param headerNum     leading full-width items (adapter headers) left out of the grid
     * @param includeHeader give the header items the bottom spacing too
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum,
                                     boolean includeHeader) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
        this.includeHeader = includeHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Header items get no side or top spacing; with includeHeader they get spacing below,
        // which separates them from the first grid row.
        if (adapterPosition < headerNum) {
            if (includeHeader) {
                outRect.set(0, 0, 0, spacing);
            }
            return;
        }
        int position = adapterPosition - headerNum;
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 12 and spanCount 3, columns get 12/4, 8/8 and 4/12 (left/right). Each
            // cell loses 16 px, and every gap, the outer ones included, is 12 px.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first grid row gets top spacing; the bottom spacing on every cell makes the
            // gaps between rows.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // The outer sides get nothing: with spacing 12 and spanCount 3, the shares are 0/8,
            // 4/4 and 8/0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
