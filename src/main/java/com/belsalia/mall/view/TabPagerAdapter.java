/*
 * Backs a ViewPager with a fragment list and optional titles, both supplied by the caller and held
 * without copying. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible fragment and
 * holds the others at STARTED.
 */
package com.belsalia.mall.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belsalia.mall.base.BaseFragment;

import java.util.List;

/**
 * One fragment per tab, titled by the matching entry of titles (missing titles give null). A state
 * adapter: a new adapter set on the pager (the goods detail rebuilds its tabs on every product
 * update) shows its own fresh fragments instead of re-attaching the old adapter's ones.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<? extends BaseFragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<? extends BaseFragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A null list never reaches here, because getCount then reports 0.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is shorter than the fragment list, the later tabs get no title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
