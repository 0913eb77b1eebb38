/*
 * Supplies the load-more adapter with this footer's layout and the ids of three views inside it.
 * The library shows one of them at a time, for the loading, failed and ended states.
 */
package com.belsalia.mall.ui.category;

import com.belsalia.mall.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more footer of the category goods list (layout category_view_load_more).
 */
public class CategoryGoodListMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.category_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
