/*
 * Supplies a plain RecyclerView as the refreshable content of the generic pull-to-refresh
 * container, leaving the pull gestures to the base class.
 */
package com.belsalia.mall.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh around a RecyclerView: pull down at the top of the list to refresh, pull up at
 * its end to load more.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The RecyclerView is built from the context alone, so layout attributes given to this
        // container are not applied to it.
        return new RecyclerView(context);
    }
}
