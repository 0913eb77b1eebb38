/*
 * Subclass of the flexbox library's FlexboxLayout under the app's package, with no behaviour of
 * its own; each constructor passes its arguments on unchanged.
 */
package com.belsalia.mall.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's flex layout: Google's flexbox FlexboxLayout (served library), which reads the
 * FlexboxLayout / FlexboxLayout_Layout attributes (flexDirection, flexWrap, justifyContent,
 * alignItems, alignContent, dividers, maxLine; layout_order, layout_flexGrow, ...).
 */
public class FlexboxLayout extends com.google.android.flexbox.FlexboxLayout {

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Exists so layout params can be built under this class's name; width and height take pixel
     * sizes or the MATCH_PARENT and WRAP_CONTENT constants.
     */
    public static class LayoutParams extends com.google.android.flexbox.FlexboxLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
