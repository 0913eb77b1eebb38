/*
 * A ViewPager with a flag that, when set, stops it from intercepting or handling touches, so
 * swipes no longer change pages.
 */
package com.belsalia.mall.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (setLimitSlide(true)); pages then change only
 * through setCurrentItem.
 */
public class ViewPagerLimitSlide extends ViewPager {

    private boolean limitSlide;

    public ViewPagerLimitSlide(Context context) {
        super(context);
    }

    public ViewPagerLimitSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimitSlide(boolean limitSlide) {
        this.limitSlide = limitSlide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views get the whole touch stream instead of the pager taking
        // over a drag.
        return !limitSlide && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event passes it back up to the parent.
        return !limitSlide && super.onTouchEvent(ev);
    }
}
