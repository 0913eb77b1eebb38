/*
 * Shrinks the text after every measure pass until the current text fits the measured size,
 * measured as one unwrapped line. The search starts from the text size the view had when it was
 * built, in pixels, and steps down by 2 each try. Each pass starts again from that initial size,
 * not from the last size applied.
 */
package com.belsalia.mall.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoFitTextView extends AppCompatTextView {

    private float minTextSize;
    private float maxTextSize;
    private float textSizeIncrement;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // This is read only once, so later shrinking never lowers the starting point of the
        // search.
        maxTextSize = getTextSize(); // 设置最大字体大小为当前字体大小

        minTextSize = 14; // 设置最小字体大小

        textSizeIncrement = 2; // 设置每次递增减小的字体大小
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        adjustTextSize();
    }

    private void adjustTextSize() {
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();
        float textSize = maxTextSize;

        // 循环逐渐减小字体，直到字体能够适应内容
        while (textSize >= minTextSize) {
            TextPaint textPaint = new TextPaint(getPaint());
            textPaint.setTextSize(textSize);
            float textWidth = textPaint.measureText(getText().toString());
            // The line height is taken from the font metrics, top to bottom, not from the text
            // content.
            float textHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;

            if (textWidth <= viewWidth && textHeight <= viewHeight) {
                break;
            }

            textSize -= textSizeIncrement;
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
