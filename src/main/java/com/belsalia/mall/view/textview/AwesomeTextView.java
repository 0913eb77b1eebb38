/*
 * Turns a TextView into a state-coloured button. The constructor reads the fill, edge and font
 * colours for three states, with each missing colour falling back to a related one. When any of
 * its attributes was given, updateColors() installs a background from DrawableUtils and a text
 * ColorStateList. performClick flips or sets the selected state according to button_mode, and the
 * colour setters reapply everything through updateColors().
 */
package com.belsalia.mall.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.DrawableUtils;

/**
 * TextView drawn as a button/label: a rounded background with fill and edge colours and a text
 * colour for each of three states - default, active (selected, pressed, focused, activated) and
 * disabled.
 * <p>
 * Attributes (R.styleable.AwesomeTextView): default/active/disabled _fill_color, _edge_color and
 * _font_color; stroke_width; corner_radius, applied when rounded_corners (default true);
 * button_mode: 0 regular, 1 toggle and 2 checkbox flip the selected (active) state on each click,
 * 3 radio selects on click. A view with none of these attributes keeps the layout's own
 * background and text colour until a colour setter is called.
 */
public class AwesomeTextView extends AppCompatTextView {

    /**
     * Where a view sits in a group, deciding which corners of its background are rounded.
     */
    public enum ViewGroupPosition {
        /**
         * Only SOLO is passed by this class, in updateColors.
         */
        SOLO, TOP, BOTTOM, START, END, LEFT, RIGHT, MIDDLE_VERT, MIDDLE_HORI, BOTTOM_RIGHT
    }

    private static final int MODE_REGULAR = 0;
    private static final int MODE_RADIO = 3;

    private int defaultFillColor;
    private int activeFillColor;
    private int disabledFillColor;
    private int defaultEdgeColor;
    private int activeEdgeColor;
    private int disabledEdgeColor;
    private int defaultFontColor;
    private int activeFontColor;
    private int disabledFontColor;
    private int strokeWidth;
    private int cornerRadius;
    private boolean roundedCorners;
    private int buttonMode;

    public AwesomeTextView(Context context) {
        this(context, null);
    }

    public AwesomeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AwesomeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The text colour is captured before reading attributes, so an unset default_font_color
        // falls back to the colour the layout or style already gave the view.
        int textColor = getCurrentTextColor();
        boolean styled;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AwesomeTextView, defStyleAttr, 0);
        try {
            // getIndexCount counts only the AwesomeTextView attributes present. With none, the
            // background and text colour from the layout are left untouched.
            styled = a.getIndexCount() > 0;
            defaultFillColor = a.getColor(R.styleable.AwesomeTextView_default_fill_color, Color.TRANSPARENT);
            activeFillColor = a.getColor(R.styleable.AwesomeTextView_active_fill_color, defaultFillColor);
            disabledFillColor = a.getColor(R.styleable.AwesomeTextView_disabled_fill_color, defaultFillColor);
            // Edges fall back to the matching fill colour, and active and disabled fall back to
            // default. Example: with only default_fill_color set, every fill and edge uses that
            // colour.
            defaultEdgeColor = a.getColor(R.styleable.AwesomeTextView_default_edge_color, defaultFillColor);
            activeEdgeColor = a.getColor(R.styleable.AwesomeTextView_active_edge_color, activeFillColor);
            disabledEdgeColor = a.getColor(R.styleable.AwesomeTextView_disabled_edge_color, disabledFillColor);
            // The default font falls back to the captured colour, and active and disabled fall
            // back to it in turn.
            defaultFontColor = a.getColor(R.styleable.AwesomeTextView_default_font_color, textColor);
            activeFontColor = a.getColor(R.styleable.AwesomeTextView_active_font_color, defaultFontColor);
            disabledFontColor = a.getColor(R.styleable.AwesomeTextView_disabled_font_color, defaultFontColor);
            strokeWidth = a.getDimensionPixelSize(R.styleable.AwesomeTextView_stroke_width, 0);
            cornerRadius = a.getDimensionPixelSize(R.styleable.AwesomeTextView_corner_radius, 0);
            roundedCorners = a.getBoolean(R.styleable.AwesomeTextView_rounded_corners, true);
            buttonMode = a.getInt(R.styleable.AwesomeTextView_button_mode, MODE_REGULAR);
        } finally {
            a.recycle();
        }
        if (styled) {
            updateColors();
        }
    }

    @Override
    public boolean performClick() {
        // Radio mode only ever turns selection on, so a repeat click keeps it selected. Toggle and
        // checkbox invert it. The state changes before super.performClick, so click listeners
        // already see the new state.
        if (buttonMode == MODE_RADIO) {
            setSelected(true);
        } else if (buttonMode != MODE_REGULAR) {
            setSelected(!isSelected());
        }
        return super.performClick();
    }

    public void setDefaultFillColor(@ColorRes int colorRes) {
        // These setters take colour resource IDs, not colour ints. They also apply the styling to
        // a view built without any attributes.
        defaultFillColor = ContextCompat.getColor(getContext(), colorRes);
        updateColors();
    }

    public void setActiveFillColor(@ColorRes int colorRes) {
        activeFillColor = ContextCompat.getColor(getContext(), colorRes);
        updateColors();
    }

    /**
     * Default-state text and edge colours.
     */
    public void setDefaultColor(@ColorRes int fontColorRes, @ColorRes int edgeColorRes) {
        defaultFontColor = ContextCompat.getColor(getContext(), fontColorRes);
        defaultEdgeColor = ContextCompat.getColor(getContext(), edgeColorRes);
        updateColors();
    }

    /**
     * Icon left of the text at its own size; null removes it.
     */
    public void setLeftDrawable(Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable is
            // given its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] d = getCompoundDrawables();
        // The top, right and bottom drawables are kept as they were.
        setCompoundDrawables(drawable, d[1], d[2], d[3]);
    }

    private void updateColors() {
        // SOLO is passed as the group position.
        setBackground(DrawableUtils.getStateListDrawable(defaultFillColor, activeFillColor, disabledFillColor,
                defaultEdgeColor, activeEdgeColor, disabledEdgeColor, strokeWidth, cornerRadius,
                ViewGroupPosition.SOLO, roundedCorners));
        // A ColorStateList uses the first state set that matches, so a disabled view that is
        // selected, pressed, activated or focused still shows the active colour. The empty set at
        // the end supplies the default.
        int[][] states = {
                {android.R.attr.state_selected},
                {android.R.attr.state_pressed},
                {android.R.attr.state_activated},
                {android.R.attr.state_focused},
                {-android.R.attr.state_enabled},
                {}
        };
        int[] colors = {activeFontColor, activeFontColor, activeFontColor, activeFontColor,
                disabledFontColor, defaultFontColor};
        setTextColor(new ColorStateList(states, colors));
    }
}
