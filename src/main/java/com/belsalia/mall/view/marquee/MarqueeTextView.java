/*
 * Draws the text itself at a horizontal offset that a repeating runnable lowers by speed pixels
 * every FRAME_MS, so the text slides left and comes back in from the right once it has fully left.
 * addDisplayString rejoins all strings into the view's text and resets the offset. start and stop
 * post and remove the runnable, following attach and detach. onDraw replaces the normal TextView
 * drawing with one clipped line that is centred vertically.
 */
package com.belsalia.mall.view.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belsalia.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line text that scrolls from right to left in a loop, using the view's text size and
 * colour. The strings given to addDisplayString are shown one after another with a gap between.
 * Attributes (R.styleable.MarqueeTextView): mtv_speed (pixels per frame, default 2),
 * mtv_isAutoDisplay (start scrolling on its own, default true), mtv_isAutoFit (text that fits
 * the width stays still instead of scrolling, default false).
 */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * 1000 / 16 gives about 62 steps a second, so the default speed of 2 moves the text roughly
     * 125 px per second.
     */
    private static final long FRAME_MS = 16;
    private static final String GAP = "        ";

    /**
     * All strings added so far, in order; the whole list is rejoined on each add, so the text
     * always holds every one of them.
     */
    private final List<String> displayStrings = new ArrayList<>();
    private int speed;
    private boolean autoDisplay;
    private boolean autoFit;
    /**
     * Shift from the left padding in pixels; negative values move the text left.
     */
    private float offset;
    /**
     * Keeps at most one scrollTask posted at a time; while it is false, onDraw ignores offset.
     */
    private boolean running;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // The width is measured on every step, so text changed by addDisplayString is picked
            // up without a restart.
            float textWidth = getPaint().measureText(getText().toString());
            offset -= speed;
            // Wraps once the text's end passes the left padding: a 300 px text at offset -302
            // jumps to the view width and comes back in from the right.
            if (offset < -textWidth) {
                offset = getWidth();
            }
            invalidate();
            // Re-posts itself, so scrolling goes on until stop removes it.
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView, defStyleAttr, 0);
        try {
            speed = a.getInt(R.styleable.MarqueeTextView_mtv_speed, 2);
            autoDisplay = a.getBoolean(R.styleable.MarqueeTextView_mtv_isAutoDisplay, true);
            autoFit = a.getBoolean(R.styleable.MarqueeTextView_mtv_isAutoFit, false);
        } finally {
            a.recycle();
        }
        setSingleLine(true);
        setEllipsize(null);
    }

    /**
     * Adds a string to the loop and (with mtv_isAutoDisplay) starts scrolling.
     */
    public void addDisplayString(String text) {
        // Null or empty strings are ignored, which leaves the list and the current scroll
        // unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        displayStrings.add(text);
        setText(TextUtils.join(GAP, displayStrings));
        // Restarts from the left padding with the new text; start does nothing if the task is
        // already running.
        offset = 0;
        if (autoDisplay) {
            start();
        }
    }

    private void start() {
        // A detached view skips posting; onAttachedToWindow starts it later if strings exist.
        if (!running && isAttachedToWindow()) {
            running = true;
            postDelayed(scrollTask, FRAME_MS);
        }
    }

    private void stop() {
        running = false;
        removeCallbacks(scrollTask);
    }

    private boolean fits() {
        return getPaint().measureText(getText().toString()) <= getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The offset is kept from before detaching, so scrolling resumes where it stopped.
        if (autoDisplay && !displayStrings.isEmpty()) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback here ends the self-reposting loop for a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Baseline that centres the glyphs. ascent is negative, so with padded height 40, no top
        // padding, ascent -30 and descent 8, y = 20 + 11 = 31.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (fm.ascent + fm.descent) / 2f;
        // With mtv_isAutoFit and text that fits, or when not running, the text stays at the left
        // padding; the runnable may still change offset, but it is not used.
        float x = getPaddingLeft() + ((autoFit && fits()) || !running ? 0 : offset);
        canvas.save();
        // Clips to the padded area, so the sliding text never paints over the padding.
        canvas.clipRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight());
        canvas.drawText(getText().toString(), x, y, paint);
        canvas.restore();
    }
}
