/*
 * A TextView for a price that strikes its text through by default; setStrikeThru switches the
 * paint flag on or off, and the two setDefaultSymbolText methods show either ready text or "¥"
 * plus an amount rounded half-up.
 */
package com.belsalia.mall.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belsalia.mall.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * TextView for an original price, struck through unless isStrikeThru (R.styleable.StrikeThruTextView,
 * default true) or setStrikeThru(false) turns the line off.
 */
public class StrikeThruTextView extends AppCompatTextView {

    private static final String DEFAULT_SYMBOL = "¥";

    public StrikeThruTextView(Context context) {
        this(context, null);
    }

    public StrikeThruTextView(Context context, AttributeSet attrs) {
        // textViewStyle as the default style keeps the theme's text view styling, as the platform
        // TextView constructor does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrikeThruTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrikeThruTextView, defStyleAttr, 0);
        try {
            // The attribute goes through setStrikeThru so layout and code set the flags the same
            // way.
            setStrikeThru(a.getBoolean(R.styleable.StrikeThruTextView_isStrikeThru, true));
        } finally {
            a.recycle();
        }
    }

    public void setStrikeThru(boolean strikeThru) {
        if (strikeThru) {
            // Flags are ORed into the current ones so other paint flags survive; turning the line
            // on also adds anti-aliasing, which turning it off leaves set.
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Shows text as given (it carries its own symbol, e.g. "¥10.00").
     */
    public void setDefaultSymbolText(String text) {
        setText(text);
    }

    /**
     * Shows "¥" and amount rounded half-up to decimals places, e.g. (12.5, 2) gives "¥12.50".
     */
    public void setDefaultSymbolText(double amount, int decimals) {
        // Double.toString gives the shortest decimal form, so 2.675 stays 2.675 and rounds to 2.68
        // instead of 2.67 from its binary value; toPlainString avoids exponent notation for very
        // large or small amounts.
        String value = new BigDecimal(Double.toString(amount))
                .setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        setText(DEFAULT_SYMBOL + value);
    }
}
