/*
 * Places an inline drawable centred on the text instead of on the baseline, with fixed offsets.
 * getSize reserves width and keeps the text's line height, and draw positions the drawable from
 * the same font metrics.
 */
package com.belsalia.mall.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Image span centred vertically on the text line, with leftPadding pixels of space before the
 * image and the image moved down by topPadding pixels.
 */
public class CenterSpaceImageSpan extends ImageSpan {

    private final int leftPadding;
    private final int topPadding;

    public CenterSpaceImageSpan(Drawable drawable, int leftPadding, int topPadding) {
        super(drawable);
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Copying the paint's metrics means the image never makes the line taller than plain
            // text.
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        // The reserved width comes from the bounds' right edge, so the drawable's bounds must be
        // set before use.
        return rect.right + leftPadding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so this is the text's middle. Example:
        // baseline 100, ascent -30 and descent 8 give 89; a 20px image with topPadding 2 is drawn
        // from 81.
        int lineCenter = y + (fm.descent + fm.ascent) / 2;
        int transY = lineCenter - drawable.getBounds().height() / 2 + topPadding;
        canvas.save();
        canvas.translate(x + leftPadding, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
