/*
 * Called from an adapter's own onCreateViewHolder and onBindViewHolder. The create step fixes each
 * card's width from the list's width, and the bind step sets the side margins by position. Both
 * rewrite the item's params as MarginLayoutParams, so the item's layout params must be of that
 * kind.
 */
package com.belsalia.mall.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes cards of a horizontal card gallery: each card is the list's width less
 * {@link #PEEK_DP} + {@link #GAP_DP} dp on each side, so the neighbouring cards peek in; the first
 * and last cards get extra outer margin so they too can sit in the centre.
 */
public class AdapterMeasureHelper {

    private static final int PEEK_DP = 15;
    private static final int GAP_DP = 5;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        float density = parent.getResources().getDisplayMetrics().density;
        // Before the list is laid out its width is 0, so the screen width is used instead.
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // For example, a 1080 px list at density 3 loses 2 × 20 dp × 3 = 120 px, so each card is
        // 960 px wide.
        lp.width = parentWidth - Math.round(2 * (PEEK_DP + GAP_DP) * density);
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        float density = itemView.getResources().getDisplayMetrics().density;
        int gap = Math.round(GAP_DP * density);
        int outer = Math.round((PEEK_DP + GAP_DP) * density);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Inner gaps total 10 dp between neighbours. The first card's 20 dp (60 px at density 3)
        // leaves its 960 px card centred in 1080 px. A single item gets the outer margin on both
        // sides.
        lp.leftMargin = position == 0 ? outer : gap;
        lp.rightMargin = position == itemCount - 1 ? outer : gap;
        itemView.setLayoutParams(lp);
    }
}
