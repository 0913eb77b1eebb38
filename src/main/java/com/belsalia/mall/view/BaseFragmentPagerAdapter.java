/*
 * Holds a private copy of the page items and reports one page per item; subclasses supply the
 * fragment for each position. A null or empty list at construction leaves the adapter with no
 * pages.
 */
package com.belsalia.mall.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {
    protected List<T> items = new ArrayList<>();

    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm,List<T> items) {
        super(fm);
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void updateItem(T val, int pos) {
        // Positions outside 0 to size minus 1 throw; the notify call makes the pager refresh its
        // pages.
        items.set(pos, val);
        notifyDataSetChanged();
    }

    public T get(int pos) {
        return items.get(pos);
    }

    public Object getFragment(@NonNull ViewPager container, int position) {
        // Goes through instantiateItem, so callers get the fragment this adapter manages for that
        // page.
        return instantiateItem(container, position);
    }
}
