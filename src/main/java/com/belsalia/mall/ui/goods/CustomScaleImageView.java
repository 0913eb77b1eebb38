/*
 * Subsampling scale image view that refuses all touch input: onTouchEvent returns false, so
 * gestures cannot pan or zoom the image and unconsumed touches go back to the parent views.
 */
package com.belsalia.mall.ui.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class CustomScaleImageView extends SubsamplingScaleImageView {

    public CustomScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CustomScaleImageView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

}
