/*
 * Caps a NestedScrollView's height. When a positive maximum comes from the maxHeight attribute or
 * setMaxHeight, each measure pass replaces the parent's height spec with an AT_MOST spec of that
 * size, so the view wraps its content up to the cap and scrolls beyond it.
 */
package com.belsalia.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.belsalia.mall.R;

public class MaxHeightScrollView extends NestedScrollView {
    private int mMaxHeight;

    /**
     * Without attributes mMaxHeight stays 0, so no cap applies until setMaxHeight is called.
     */
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        //getDimensionPixelSize 将dp转换到px
        mMaxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /* 设置自定义的高度 如果值小于等于0说明未设置高度 那么就不用重新计算高度 */
        /* AT_MOST模式，就是控件的wrap_content，即尽可能的大，但是不能超过MeasureSpec的size字段的值 */
        if (mMaxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置最大高度 然后刷新布局 重新计算控件高度
     */
    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
        requestLayout();
    }
}
