// Stand-in for zhpan viewpagerindicator 1.2 (not served): a row of pageSize sliders (circles for
// style 0, dashes for 2, rounded bars for 4); the checked one follows the selected page, or
// slides with the scroll offset for any slide mode other than 0 (normal).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sliderWidth, sliderHeight, normalColor = 0x8C18171C, checkedColor = 0x8C6C6D72;
    private int slideMode, style, pageSize, current;
    private float offset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderWidth = (int) (8 * getResources().getDisplayMetrics().density);
        sliderHeight = sliderWidth / 2;
    }

    public void setSliderWidth(int width) {
        sliderWidth = width;
        requestLayout();
    }

    public void setSliderHeight(int height) {
        sliderHeight = height;
        requestLayout();
    }

    public void setCheckedColor(int color) {
        checkedColor = color;
        invalidate();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setSlideMode(int mode) {
        slideMode = mode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        style = indicatorStyle;
        requestLayout();
    }

    public void setPageSize(int size) {
        pageSize = size;
        requestLayout();
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                IndicatorView.this.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IndicatorView.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    public void onPageSelected(int position) {
        if (slideMode == 0) {
            current = position;
            invalidate();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode != 0 && pageSize > 0) {
            current = position % pageSize;
            offset = current == pageSize - 1 ? 0 : positionOffset;
            invalidate();
        }
    }

    private int height() {
        return style == 0 ? sliderWidth : sliderHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The gap between sliders is always one slider width here, while the library lets it be
        // set with setSliderGap.
        int width = pageSize <= 0 ? 0 : pageSize * sliderWidth + (pageSize - 1) * sliderWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height(), heightMeasureSpec));
    }

    private void drawSlider(Canvas canvas, float index, int color) {
        float left = index * 2 * sliderWidth, radius = style == 2 ? 0 : height() / 2f;
        paint.setColor(color);
        canvas.drawRoundRect(left, 0, left + sliderWidth, height(), radius, radius, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pageSize; i++) drawSlider(canvas, i, normalColor);
        if (pageSize > 0) drawSlider(canvas, current % pageSize + offset, checkedColor);
    }
}
