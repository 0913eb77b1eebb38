// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served): the default load-more footer,
// built in code (a spinner while loading, a line of text at the end).
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId(), endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        int h = (int) (40 * parent.getResources().getDisplayMetrics().density);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        ProgressBar loading = new ProgressBar(parent.getContext());
        loading.setId(loadingId);
        root.addView(loading, new FrameLayout.LayoutParams(h / 2, h / 2, Gravity.CENTER));
        TextView end = new TextView(parent.getContext());
        end.setId(endId);
        end.setText("没有更多数据");
        root.addView(end, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return root;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        // There is no load-failed view here (View.NO_ID), unlike the library's default footer,
        // which has its own load-failed view with its own id.
        return View.NO_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
