/*
 * Wraps a StickyNestedScrollView in the pull-to-refresh container. It copies the stick_paddingTop
 * attribute onto the scroll view it creates. It also gives callers a one-value scroll callback in
 * place of the scroll view's five-argument listener.
 */
package com.belsalia.mall.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.belsalia.mall.R;

/**
 * Pull-to-refresh around a {@link StickyNestedScrollView}; the layout's children go into that
 * scroll view (which holds one child). stick_paddingTop given here applies to the scroll view.
 */
public class PullToRefreshScrollView1 extends PullToRefreshBase<StickyNestedScrollView> {

    /**
     * Called with the scroll view's new vertical scroll position.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(int scrollY);
    }

    public PullToRefreshScrollView1(Context context) {
        super(context);
    }

    public PullToRefreshScrollView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StickyNestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        StickyNestedScrollView scrollView = new StickyNestedScrollView(context);
        // The styleable is read from this container's attrs because the inner scroll view is
        // created in code and never sees the layout's attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickyNestedScrollView);
        try {
            scrollView.setStickPaddingTop(a.getDimensionPixelSize(R.styleable.StickyNestedScrollView_stick_paddingTop, 0));
        } finally {
            a.recycle();
        }
        return scrollView;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        // The cast picks NestedScrollView's own listener type, since a bare lambda would be
        // ambiguous with View's setter of the same shape. Each call replaces the previously
        // installed listener. A null listener still installs the lambda, which then does nothing.
        getRefreshableView().setOnScrollChangeListener(
                (androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (listener != null) {
                        listener.onScrollChange(scrollY);
                    }
                });
    }
}
