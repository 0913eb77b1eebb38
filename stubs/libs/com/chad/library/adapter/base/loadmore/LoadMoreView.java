// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served): the load-more footer; it shows the
// loading or end child (the failed one stays hidden) of its layout according to the adapter's load state.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreView {
    /**
     * This stub has no failed status; the library also defines STATUS_FAIL as 3.
     */
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_END = 4;
    private int status = STATUS_DEFAULT;
    private boolean endGone;

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public void setLoadMoreEndGone(boolean gone) {
        endGone = gone;
    }

    public boolean isLoadEndMoreGone() {
        return endGone;
    }

    public void convert(View root) {
        show(root, getLoadingViewId(), status == STATUS_LOADING);
        show(root, getLoadFailViewId(), false);
        show(root, getLoadEndViewId(), status == STATUS_END);
    }

    private static void show(View root, int id, boolean visible) {
        View v = root.findViewById(id);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
