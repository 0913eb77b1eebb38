/*
 * Draws a filled bubble as one closed Path, rebuilt from rect on every draw. The Builder collects
 * geometry, colour and an optional shadow, and the private constructor copies them into final
 * fields. After that, only the paint's alpha and colour filter, and the RectF passed in, can
 * change the result. Drawing uses rect's own coordinates and never reads the drawable's bounds.
 */
package com.belsalia.mall.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Speech-bubble background: a rounded rectangle filling rect, with a triangular arrow of
 * arrowWidth x arrowHeight cut from the bottom of rect and pointing down. The arrow starts
 * arrowPosition pixels from the rect's left edge, or is centred when arrowCenter is set. Built
 * with {@link Builder}.
 */
public class BubbleDrawable extends Drawable {

    /**
     * BOTTOM is the only value, and buildPath draws only a bottom arrow.
     */
    public enum ArrowLocation {
        BOTTOM
    }

    public enum BubbleType {
        /** Filled with bubbleColor. */
        COLOR
    }

    private final RectF rect;
    private final float angle;
    private final float arrowWidth;
    private final float arrowHeight;
    private final float arrowPosition;
    private final boolean arrowCenter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private BubbleDrawable(Builder builder) {
        // With no rect, an empty RectF draws nothing and reports 0 intrinsic size. A given RectF
        // is kept, not copied, so later changes to it move the bubble on the next draw.
        this.rect = builder.rect == null ? new RectF() : builder.rect;
        this.angle = builder.angle;
        this.arrowWidth = builder.arrowWidth;
        this.arrowHeight = builder.arrowHeight;
        this.arrowPosition = builder.arrowPosition;
        this.arrowCenter = builder.arrowCenter;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.bubbleColor);
        if (builder.shadow) {
            // Shadow blur and offset scale with the corner radius: angle 12 gives a 6px blur
            // shifted 2px down, in translucent black.
            paint.setShadowLayer(angle / 2f, 0, angle / 6f, Color.argb(40, 0, 0, 0));
        }
    }

    private void buildPath() {
        path.reset();
        float bodyBottom = rect.bottom - arrowHeight;
        float arrowLeft = arrowCenter ? rect.left + (rect.width() - arrowWidth) / 2f : rect.left + arrowPosition;
        // The corner radius is capped at half the body's smaller side, so the arcs never overlap.
        // Example: for rect 0,0,200,100 with arrowHeight 10 the body is 90 high, so angle 20 stays
        // 20 and angle 60 becomes 45.
        float r = Math.min(angle, Math.min(rect.width(), bodyBottom - rect.top) / 2f);

        // The outline runs clockwise from the top-left: top edge, right corners, the bottom edge
        // broken by the arrow, then the left corners. Arc angles start at three o'clock and grow
        // clockwise.
        path.moveTo(rect.left + r, rect.top);
        path.lineTo(rect.right - r, rect.top);
        path.arcTo(new RectF(rect.right - 2 * r, rect.top, rect.right, rect.top + 2 * r), 270, 90);
        path.lineTo(rect.right, bodyBottom - r);
        path.arcTo(new RectF(rect.right - 2 * r, bodyBottom - 2 * r, rect.right, bodyBottom), 0, 90);
        // The arrow is traced right to left along the bottom edge. Centred example: width 200 and
        // arrowWidth 20 give arrowLeft 90, a base from 110 to 90 at y 90, and the tip at (100,
        // 100).
        path.lineTo(arrowLeft + arrowWidth, bodyBottom);
        path.lineTo(arrowLeft + arrowWidth / 2f, rect.bottom);
        path.lineTo(arrowLeft, bodyBottom);
        path.lineTo(rect.left + r, bodyBottom);
        path.arcTo(new RectF(rect.left, bodyBottom - 2 * r, rect.left + 2 * r, bodyBottom), 90, 90);
        path.lineTo(rect.left, rect.top + r);
        path.arcTo(new RectF(rect.left, rect.top, rect.left + 2 * r, rect.top + 2 * r), 180, 90);
        path.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Rebuilding on each draw keeps the shape in step with changes to the shared rect.
        buildPath();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Corners and the area beside the arrow are transparent, so the drawable is never reported
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Intrinsic size is the full rect, arrow included, truncated to whole pixels.
        return (int) rect.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) rect.height();
    }

    public static class Builder {
        private RectF rect;
        private float angle;
        private float arrowWidth;
        private float arrowHeight;
        private float arrowPosition;
        private boolean arrowCenter;
        /**
         * Defaults are a white fill, no shadow, and zero for every size, which gives square
         * corners and no arrow.
         */
        private int bubbleColor = Color.WHITE;
        private boolean shadow;

        public Builder rect(RectF rect) {
            this.rect = rect;
            return this;
        }

        /** Corner radius in pixels. */
        public Builder angle(float angle) {
            this.angle = angle;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder arrowPosition(float arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Builder arrowCenter(boolean arrowCenter) {
            this.arrowCenter = arrowCenter;
            return this;
        }

        public Builder arrowLocation(ArrowLocation arrowLocation) {
            return this;
        }

        public Builder bubbleType(BubbleType bubbleType) {
            return this;
        }

        public Builder bubbleColor(int bubbleColor) {
            this.bubbleColor = bubbleColor;
            return this;
        }

        public Builder shadow(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public BubbleDrawable build() {
            return new BubbleDrawable(this);
        }
    }
}
