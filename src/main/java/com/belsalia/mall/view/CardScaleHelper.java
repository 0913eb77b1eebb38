/*
 * Scales RecyclerView cards by their distance from the centre and tracks which card is nearest to
 * it. attachToRecyclerView adds a snap helper, plus scroll and layout listeners that all lead to
 * updateScale. So scale and currentItemPos are refreshed after every scroll step and every
 * relayout.
 */
package com.belsalia.mall.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal card gallery behaviour for a RecyclerView: cards snap to the centre, the centred
 * card is drawn at full size and its neighbours scaled down to {@link #SCALE}. Pairs with
 * {@link com.belsalia.mall.view.recyclerview.AdapterMeasureHelper}, which sizes the cards.
 */
public class CardScaleHelper {

    private static final float SCALE = 0.9f;

    private RecyclerView recyclerView;
    private int currentItemPos;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                updateScale();
            }
        });
        // The layout listener covers the first layout and data changes, when no scroll event
        // fires.
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> updateScale());
    }

    /**
     * Position of the card nearest the centre, as of the last scroll or layout.
     */
    public int getCurrentItemPos() {
        return currentItemPos;
    }

    /**
     * Records the current card (the caller scrolls to it).
     */
    public void setCurrentItemPos(int currentItemPos) {
        // The next scroll or layout recomputes the field and overwrites this value.
        this.currentItemPos = currentItemPos;
    }

    private void updateScale() {
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return;
        }
        float center = recyclerView.getWidth() / 2f;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.abs(childCenter - center);
            // Scale falls linearly from 1 at the centre to SCALE at one card width away, and stays
            // at SCALE beyond that. Example: a 300px card whose centre is 150px off gives fraction
            // 0.5 and scale 0.95.
            float fraction = child.getWidth() == 0 ? 1f : Math.min(distance / child.getWidth(), 1f);
            float scale = 1f - (1f - SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (distance < nearest) {
                nearest = distance;
                int pos = recyclerView.getChildAdapterPosition(child);
                // A child that is being added or removed can have no adapter position; it is
                // skipped, so the last valid position stays.
                if (pos != RecyclerView.NO_POSITION) {
                    currentItemPos = pos;
                }
            }
        }
    }
}
