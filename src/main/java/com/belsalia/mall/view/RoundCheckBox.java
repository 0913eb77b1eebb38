/*
 * Custom view that draws a circular check box and toggles on tap. Clicks go through an overridden
 * setOnClickListener that always wraps the toggle, so the constructor installs it with null and
 * any later listener is chained after it. onDraw reads the single checked field. setChecked only
 * repaints, while a tap also notifies the OnCheckedChangeListener.
 */
package com.belsalia.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.belsalia.mall.R;

/**
 * Round check box: unchecked it is a ring (color_stroke) filled with color_unchecked, checked a
 * disc of color_checked with a white tick. A tap toggles it and reports the new state to the
 * listener; setChecked changes the state without calling the listener. Attributes
 * (R.styleable.RoundCheckBox): checked, color_checked, color_stroke, color_unchecked.
 */
public class RoundCheckBox extends View {

    /**
     * Called after a tap has already applied the new state.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChangeListener(RoundCheckBox checkBox, boolean isChecked);
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();

    private boolean checked;
    private int colorChecked;
    private int colorUnchecked;
    private int colorStroke;
    private OnCheckedChangeListener listener;

    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCheckBox, defStyleAttr, 0);
        try {
            checked = a.getBoolean(R.styleable.RoundCheckBox_checked, false);
            colorChecked = a.getColor(R.styleable.RoundCheckBox_color_checked, Color.parseColor("#ED0D0D"));
            colorUnchecked = a.getColor(R.styleable.RoundCheckBox_color_unchecked, Color.WHITE);
            colorStroke = a.getColor(R.styleable.RoundCheckBox_color_stroke, Color.parseColor("#CCCCCC"));
        } finally {
            a.recycle();
        }
        // Stroke widths are in dp: a 1dp ring and a 1.5dp tick with rounded ends and joints.
        float density = getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(1.5f * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
        // Passing null still installs the toggling wrapper, because the override never hands null
        // to the superclass.
        setOnClickListener(null);
    }

    /**
     * Any click listener set here runs after the toggle.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // Each call wraps the toggle again, so replacing the listener never loses it. The toggle
        // runs first, so l sees the new state.
        super.setOnClickListener(v -> {
            toggle();
            if (l != null) {
                l.onClick(v);
            }
        });
    }

    private void toggle() {
        // The state always flips here, so the listener is always called, with the new value.
        setChecked(!checked);
        if (listener != null) {
            listener.onCheckedChangeListener(this, checked);
        }
    }

    public void setChecked(boolean checked) {
        // Setting the current state again does nothing and skips the repaint. The listener is
        // never called from here.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content defaults to 18dp square; an exact or at-most size from the parent can override
        // it through resolveSize.
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The radius leaves one stroke width of margin so the ring is not clipped. Example: 36px
        // of content at density 2 has a 2px stroke and radius 16.
        float radius = Math.min(w, h) / 2f - strokePaint.getStrokeWidth();
        if (checked) {
            fillPaint.setColor(colorChecked);
            // The checked disc adds the stroke width back and fills to the content edge: radius 18
            // in the example.
            canvas.drawCircle(cx, cy, radius + strokePaint.getStrokeWidth(), fillPaint);
            tickPath.reset();
            // Tick points are fractions of the radius, so the tick scales with the view. It is a
            // short stroke down-right from left of centre, then a longer one up-right.
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            canvas.drawPath(tickPath, tickPaint);
        } else {
            fillPaint.setColor(colorUnchecked);
            canvas.drawCircle(cx, cy, radius, fillPaint);
            strokePaint.setColor(colorStroke);
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
    }
}
