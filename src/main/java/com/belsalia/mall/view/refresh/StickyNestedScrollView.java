/*
 * Pins tagged descendants below the scroll view's top by shifting them with translationY. After
 * each layout it walks the single child's tree and records every view whose String tag contains
 * "sticky", in tree order. On every layout and scroll it recomputes each recorded view's shift
 * from the scroll position, capping it so the view is pushed up by the next sticky view in the
 * list.
 */
package com.belsalia.mall.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.belsalia.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * NestedScrollView whose descendants tagged "sticky" (android:tag) stay pinned
 * stick_paddingTop pixels below its top once scrolled up to there, each pushed away by the next
 * sticky view.
 */
public class StickyNestedScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";

    /**
     * Rebuilt on every layout. It is in depth-first order, which updateSticky relies on to treat
     * the next entry as the one that pushes this one away.
     */
    private final List<View> stickyViews = new ArrayList<>();
    private int stickPaddingTop;

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickyNestedScrollView);
        try {
            stickPaddingTop = a.getDimensionPixelSize(R.styleable.StickyNestedScrollView_stick_paddingTop, 0);
        } finally {
            a.recycle();
        }
    }

    void setStickPaddingTop(int stickPaddingTop) {
        this.stickPaddingTop = stickPaddingTop;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recollecting on every layout means views added, removed or retagged since the last pass
        // are picked up.
        stickyViews.clear();
        if (getChildCount() > 0) {
            collectSticky(getChildAt(0));
        }
        updateSticky();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    private void collectSticky(View view) {
        Object tag = view.getTag();
        // This is a substring match, so a tag such as "sticky-header" also counts.
        if (tag instanceof String && ((String) tag).contains(STICKY_TAG)) {
            stickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectSticky(group.getChildAt(i));
            }
        }
    }

    /** Top of view within the scrolled content, without translation. */
    private int contentTop(View view) {
        // getTop ignores translationY, so a view's own pin shift never feeds back into its
        // position. The sum stops at this view, giving a position in unscrolled content
        // coordinates.
        int top = view.getTop();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            top += parent.getTop();
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        return top;
    }

    private void updateSticky() {
        // Example: scrollY 300 and stickPaddingTop 50 give pinLine 350. A view at top 200 is
        // shifted 150. If the next sticky view starts at 480 and this one is 100 tall, the cap is
        // 480-200-100=180, so the shift stays 150. At scrollY 400 it would be 250, so it is capped
        // to 180 and the view moves up with the next one.
        int pinLine = getScrollY() + stickPaddingTop;
        for (int i = 0; i < stickyViews.size(); i++) {
            View view = stickyViews.get(i);
            int top = contentTop(view);
            // Views still below the pin line get 0 and stay where layout put them.
            float translation = Math.max(0, pinLine - top);
            if (i + 1 < stickyViews.size()) {
                int nextTop = contentTop(stickyViews.get(i + 1));
                translation = Math.min(translation, Math.max(0, nextTop - top - view.getHeight()));
            }
            view.setTranslationY(translation);
            // The small Z lift applies only while the view is shifted, so it draws above the
            // siblings it slides over.
            view.setTranslationZ(translation > 0 ? 1f : 0f);
        }
    }
}
