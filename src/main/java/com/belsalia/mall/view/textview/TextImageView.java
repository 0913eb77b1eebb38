/*
 * A TextView that gives its compound icons one size: every drawable goes through sized, which sets
 * its bounds from icon_width and icon_height when positive, else from the drawable's intrinsic
 * size. The constructor resizes the icons already inflated from the layout, and each setter
 * replaces one side while passing the other three back unchanged, since setCompoundDrawables takes
 * all four at once.
 */
package com.belsalia.mall.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belsalia.mall.R;

/**
 * TextView whose compound icons (left, top, right) are set from code and drawn at one size:
 * icon_width x icon_height when given (R.styleable.TextImageView), otherwise the drawable's own
 * size. Icons from the layout's drawableLeft/Top/Right/Bottom get the same size.
 */
public class TextImageView extends AppCompatTextView {

    /**
     * 0 means unset, and then the drawable's intrinsic size is used on that axis.
     */
    private int iconWidth;
    private int iconHeight;

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImageView, defStyleAttr, 0);
        try {
            iconWidth = a.getDimensionPixelSize(R.styleable.TextImageView_icon_width, 0);
            iconHeight = a.getDimensionPixelSize(R.styleable.TextImageView_icon_height, 0);
        } finally {
            a.recycle();
        }
        // The array is ordered left, top, right, bottom; the bottom icon is resized here, though
        // no setter changes it.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(sized(d[0]), sized(d[1]), sized(d[2]), sized(d[3]));
    }

    public void setLeftDrawable(Drawable drawable) {
        Drawable[] d = getCompoundDrawables();
        // The other sides are passed back as returned, keeping the bounds they already have.
        setCompoundDrawables(sized(drawable), d[1], d[2], d[3]);
    }

    public void setTopDrawable(Drawable drawable) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], sized(drawable), d[2], d[3]);
    }

    /**
     * Top icon drawn at width x height pixels.
     */
    public void setTopDrawable(Drawable drawable, int width, int height) {
        // Skips sized, so this width and height take precedence over icon_width and icon_height.
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], drawable, d[2], d[3]);
    }

    public void setRightDrawable(Drawable drawable) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], sized(drawable), d[3]);
    }

    private Drawable sized(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Each axis falls back on its own: with icon_width 24 and icon_height 0, a 48x48 drawable
        // gets 24x48 bounds.
        int w = iconWidth > 0 ? iconWidth : drawable.getIntrinsicWidth();
        int h = iconHeight > 0 ? iconHeight : drawable.getIntrinsicHeight();
        // Intrinsic sizes are -1 for drawables without one, such as a plain colour; clamping gives
        // empty bounds instead of negative ones.
        drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        return drawable;
    }
}
