// Stand-in for MagicIndicator 1.7 (not served): a row of tab titles from its adapter (equal
// widths in adjust mode) over an indicator; selection marks one title and moves the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private int selected, scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return titles == null ? null : (IPagerTitleView) titles.getChildAt(index);
    }

    public void onAttachToMagicIndicator() {
        removeAllViews();
        Context context = getContext();
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) addView((View) indicator, new LayoutParams(-1, -1));
        titles = new LinearLayout(context);
        for (int i = 0, n = adapter.getCount(); i < n; i++) {
            View title = (View) adapter.getTitleView(context, i);
            titles.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, -1, 1) : new LinearLayout.LayoutParams(-2, -1));
        }
        // Unlike the library, where the title row sits in a horizontal scroll view when adjust
        // mode is off, this row never scrolls, so titles wider than the navigator are cut off.
        addView(titles, new LayoutParams(-1, -1));
        onPageSelected(selected);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        selected = position;
        if (titles == null) return;
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) title.onSelected(i, n);
            else title.onDeselected(i, n);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) onPageScrolled(position, 0, 0);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null || titles == null) return;
        List<int[]> bounds = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            int l = titles.getLeft() + v.getLeft(), contentLeft = l, contentRight = l + v.getWidth();
            View inner = v instanceof BadgePagerTitleView ? (View) ((BadgePagerTitleView) v).getInnerPagerTitleView() : v;
            if (inner instanceof SimplePagerTitleView) {
                int offset = v == inner ? l : l + inner.getLeft();
                contentLeft = offset + ((SimplePagerTitleView) inner).getContentLeft();
                contentRight = offset + ((SimplePagerTitleView) inner).getContentRight();
            }
            bounds.add(new int[]{l, l + v.getWidth(), contentLeft, contentRight});
        }
        indicator.onPositionDataProvide(bounds);
    }
}
