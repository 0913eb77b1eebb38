/*
 * Subclasses NestedScrollView with only its two constructors; all scrolling is NestedScrollView's
 * own. The two-argument constructor is the one layout inflation calls.
 */
package com.belsalia.mall.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView used by the first-discount screen's layout.
 */
public class GetScrollerVelocityNestedScrollView extends NestedScrollView {

    public GetScrollerVelocityNestedScrollView(Context context) {
        super(context);
    }

    public GetScrollerVelocityNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
