/*
 * Splits space by column so every cell gives up the same total width. Column c gets
 * c·space/spanCount on its left and the rest of space on its right, and every row after the first
 * gets space on top. Each item is taken to fill one span.
 */
package com.belsalia.mall.view.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * space pixels between neighbouring cells of a spanCount-column grid, none on the outer edges;
 * cells keep equal width.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public GridSpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // With space 12 and spanCount 3, columns get 0/8, 4/4 and 8/0 (left/right). Each cell
        // loses 8 px, and neighbours end up 12 px apart.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
