/*
 * Custom view that draws a count badge sized to its label. The constructor reads radius, count and
 * border from XML and derives the text size from the radius. onMeasure and onDraw both use text(),
 * so the measured width and the drawn label always agree.
 */
package com.belsalia.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belsalia.mall.R;

/**
 * Red count badge: a circle (a pill for more digits) with the number in white; counts over 99
 * show "99+". Attributes (R.styleable.BadgeView): badgeRadius (default 8dp), number, showBorder
 * (a white ring around the badge).
 */
public class BadgeView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float badgeRadius;
    private int number;
    private boolean showBorder;
    /**
     * One dp in pixels; the thickness of the white ring when showBorder is set.
     */
    private float borderWidth;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeView, defStyleAttr, 0);
        try {
            badgeRadius = a.getDimension(R.styleable.BadgeView_badgeRadius, 8 * density);
            number = a.getInt(R.styleable.BadgeView_number, 0);
            showBorder = a.getBoolean(R.styleable.BadgeView_showBorder, false);
        } finally {
            a.recycle();
        }
        borderWidth = density;
        bgPaint.setColor(Color.parseColor("#ED0D0D"));
        borderPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size follows the radius: an 8dp radius gives 9.6dp text.
        textPaint.setTextSize(badgeRadius * 1.2f);
    }

    public void setNumber(int number) {
        this.number = number;
        // A new count can change the width, for example from 9 to 10, so a layout pass is
        // requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    private String text() {
        return number > 99 ? "99+" : String.valueOf(number);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = badgeRadius * 2;
        // Width is at least the height, which gives a circle for short labels; longer labels get
        // one radius of side room in total. Example: radius 16px and a label measuring 30px give
        // max(32, 46) = 46, a pill.
        float width = Math.max(height, textPaint.measureText(text()) + badgeRadius);
        // The ring adds one border width on each side, rounded up to whole pixels.
        int extra = showBorder ? (int) Math.ceil(borderWidth * 2) : 0;
        setMeasuredDimension(
                resolveSize((int) Math.ceil(width) + extra + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height) + extra + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A corner radius of half the height makes the ends fully round.
        float radius = rect.height() / 2f;
        if (showBorder) {
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
            // The fill is inset by the border width, so the shape drawn first shows as a ring
            // around it.
            rect.inset(borderWidth, borderWidth);
            radius = rect.height() / 2f;
        }
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent from the centre puts
        // the glyphs vertically centred.
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text(), rect.centerX(), baseline, textPaint);
    }
}
