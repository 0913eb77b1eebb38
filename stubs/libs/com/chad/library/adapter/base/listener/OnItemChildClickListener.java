// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served): item-child click listener as an
// abstract class; given to setOnItemChildClickListener, it forwards each child click.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The library's version is a RecyclerView item-touch listener instead.
 */
public abstract class OnItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
