/*
 * Draws a money amount as up to three runs of text (symbol, integer digits, decimal part), each
 * with its own TextPaint, side by side on one shared baseline. The constructor builds the
 * DecimalFormat once, and splitAmount turns the formatted amount into the cached integerText and
 * decimalText; every amount setter calls it before asking for layout and redraw. onMeasure and
 * onDraw get their sizes from the same helpers (symbolWidth, amountWidth, above, below), so the
 * measured box and the drawn box agree. A run with top gravity is shifted by partBaseline so its
 * top lines up with the integer run's top.
 */
package com.belsalia.mall.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.belsalia.mall.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Shows an amount as three runs of text: the currency symbol, the integer part and the decimal
 * part (with its separator), each with its own size and colour, e.g. "¥" "12" ".50".
 * <p>
 * Attributes (R.styleable.MoneyTextView): amount, symbol, format (a DecimalFormat pattern,
 * default "0.00"), decimalSeparator, includeDecimalSeparator, showAmount; baseTextSize /
 * baseTextColor for the integer part, symbolTextSize / symbolTextColor / symbolMargin /
 * symbolGravity and decimalDigitsTextSize / decimalTextColor / decimalMargin / decimalGravity /
 * decimalUnderline for the other two (a part whose gravity has Gravity.TOP is aligned with the
 * top of the integer part, otherwise it shares its baseline); gravity places the text inside the
 * view; textBold and fontPath (an asset path) set the typeface of all three.
 */
public class MoneyTextView extends View {

    /**
     * One paint per run; the constructor gives the symbol and decimal paints the integer paint's
     * size and colour unless their own attributes are set.
     */
    private final TextPaint symbolPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint basePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint decimalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Held as a float, but setAmount(double) formats its own argument, so the text shown can carry
     * digits this field has lost.
     */
    private float amount;
    private String symbol = "¥";
    /**
     * Built in the constructor from the format pattern with US symbols except the decimal
     * separator; splitAmount needs it non-null.
     */
    private DecimalFormat decimalFormat;
    /**
     * Both the separator decimalFormat writes and the character splitAmount searches for, so the
     * two always match.
     */
    private char decimalSeparator = '.';
    private boolean includeDecimalSeparator = true;
    /**
     * When false only the symbol is measured and drawn, and symbolMargin is dropped because
     * nothing follows the symbol.
     */
    private boolean showAmount = true;
    private float symbolMargin;
    private float decimalMargin;
    /**
     * Only the vertical bits are read: isTop tests for Gravity.TOP, and any other value keeps the
     * run on the integer run's baseline.
     */
    private int symbolGravity = Gravity.BOTTOM;
    private int decimalGravity = Gravity.BOTTOM;
    /**
     * Places the whole content box inside the padding; START and END are resolved against the
     * layout direction in onDraw.
     */
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;

    /**
     * Results of splitAmount, read by measuring and drawing so formatting runs only when the
     * amount changes.
     */
    private String integerText = "";
    private String decimalText = "";

    public MoneyTextView(Context context) {
        this(context, null);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default size is 14sp; the default colour is used by all three runs unless their colour
        // attributes override it.
        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        int defaultColor = Color.parseColor("#ED0D0D");
        String pattern = "0.00";
        String fontPath = null;
        boolean bold = false;
        boolean decimalUnderline = false;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MoneyTextView, defStyleAttr, 0);
        // The TypedArray is recycled in finally, so it is returned even if reading an attribute
        // throws.
        try {
            amount = a.getFloat(R.styleable.MoneyTextView_amount, 0f);
            // A missing symbol attribute keeps the default; an empty one is accepted, and then
            // symbolWidth is 0 and no symbol is drawn.
            String s = a.getString(R.styleable.MoneyTextView_symbol);
            if (s != null) {
                symbol = s;
            }
            String f = a.getString(R.styleable.MoneyTextView_format);
            if (!TextUtils.isEmpty(f)) {
                pattern = f;
            }
            // Only the first character is used, e.g. ",x" gives ','.
            String sep = a.getString(R.styleable.MoneyTextView_decimalSeparator);
            if (!TextUtils.isEmpty(sep)) {
                decimalSeparator = sep.charAt(0);
            }
            includeDecimalSeparator = a.getBoolean(R.styleable.MoneyTextView_includeDecimalSeparator, true);
            showAmount = a.getBoolean(R.styleable.MoneyTextView_showAmount, true);

            // The integer size and colour are read first because they are the fallbacks for the
            // symbol and decimal runs.
            float baseSize = a.getDimension(R.styleable.MoneyTextView_baseTextSize, defaultSize);
            int baseColor = a.getColor(R.styleable.MoneyTextView_baseTextColor, defaultColor);
            basePaint.setTextSize(baseSize);
            basePaint.setColor(baseColor);
            symbolPaint.setTextSize(a.getDimension(R.styleable.MoneyTextView_symbolTextSize, baseSize));
            symbolPaint.setColor(a.getColor(R.styleable.MoneyTextView_symbolTextColor, baseColor));
            decimalPaint.setTextSize(a.getDimension(R.styleable.MoneyTextView_decimalDigitsTextSize, baseSize));
            decimalPaint.setColor(a.getColor(R.styleable.MoneyTextView_decimalTextColor, baseColor));

            symbolMargin = a.getDimension(R.styleable.MoneyTextView_symbolMargin, 0f);
            decimalMargin = a.getDimension(R.styleable.MoneyTextView_decimalMargin, 0f);
            // Each gravity attribute falls back to the field's current value.
            symbolGravity = a.getInt(R.styleable.MoneyTextView_symbolGravity, symbolGravity);
            decimalGravity = a.getInt(R.styleable.MoneyTextView_decimalGravity, decimalGravity);
            gravity = a.getInt(R.styleable.MoneyTextView_gravity, gravity);
            decimalUnderline = a.getBoolean(R.styleable.MoneyTextView_decimalUnderline, false);
            bold = a.getBoolean(R.styleable.MoneyTextView_textBold, false);
            fontPath = a.getString(R.styleable.MoneyTextView_fontPath);
        } finally {
            a.recycle();
        }

        // Locale.US keeps the other symbols fixed whatever the device locale; only the decimal
        // separator is swapped, so with ',' the pattern "0.00" formats 12.5 as "12,50".
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        symbols.setDecimalSeparator(decimalSeparator);
        decimalFormat = new DecimalFormat(pattern, symbols);
        decimalPaint.setUnderlineText(decimalUnderline);

        // A non-empty fontPath loads the typeface from assets; bold then derives a bold style from
        // whichever base was chosen, and all three paints share the result.
        Typeface typeface = Typeface.DEFAULT;
        if (!TextUtils.isEmpty(fontPath)) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        }
        if (bold) {
            typeface = Typeface.create(typeface, Typeface.BOLD);
        }
        symbolPaint.setTypeface(typeface);
        basePaint.setTypeface(typeface);
        decimalPaint.setTypeface(typeface);

        // Fills integerText and decimalText before the first measure.
        splitAmount();
    }

    /**
     * requestLayout is needed because the content width depends on the text; invalidate redraws
     * it.
     */
    public void setAmount(float amount) {
        this.amount = amount;
        splitAmount();
        requestLayout();
        invalidate();
    }

    /**
     * Formats the double argument, not the narrowed float field, so digits lost in the cast still
     * appear.
     */
    public void setAmount(double amount) {
        this.amount = (float) amount;
        splitAmount(amount);
        requestLayout();
        invalidate();
    }

    /**
     * Sets the amount and the symbol shown before it together.
     */
    public void setAmount(float amount, String symbol) {
        // The symbol is stored first so the layout and redraw requested by setAmount cover both
        // changes.
        this.symbol = symbol;
        setAmount(amount);
    }

    /**
     * No reformatting: the symbol is not part of the formatted text and only changes width and
     * drawing.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        requestLayout();
        invalidate();
    }

    private void splitAmount() {
        splitAmount(amount);
    }

    /**
     * Splits at the last separator. With "0.00" and '.', 12.5 formats to "12.50": integerText
     * "12", decimalText ".50", or "50" when includeDecimalSeparator is false. A pattern without a
     * fraction, such as "0", has no separator, so decimalText is empty and neither the decimal run
     * nor decimalMargin is used.
     */
    private void splitAmount(double value) {
        String formatted = decimalFormat.format(value);
        int index = formatted.lastIndexOf(decimalSeparator);
        if (index < 0) {
            integerText = formatted;
            decimalText = "";
        } else {
            integerText = formatted.substring(0, index);
            decimalText = includeDecimalSeparator ? formatted.substring(index) : formatted.substring(index + 1);
        }
    }

    /**
     * A null symbol, possible through setSymbol, is treated as no symbol.
     */
    private String symbolText() {
        return symbol == null ? "" : symbol;
    }

    private float symbolWidth() {
        String s = symbolText();
        // The margin separates the symbol from the amount, so it counts only while the amount is
        // shown.
        return s.isEmpty() ? 0f : symbolPaint.measureText(s) + (showAmount ? symbolMargin : 0f);
    }

    /**
     * decimalMargin is added only when there is a decimal run, matching the x advance in onDraw.
     */
    private float amountWidth() {
        if (!showAmount) {
            return 0f;
        }
        float w = basePaint.measureText(integerText);
        if (!decimalText.isEmpty()) {
            w += decimalMargin + decimalPaint.measureText(decimalText);
        }
        return w;
    }

    /** Distance above the shared baseline needed by the tallest run. */
    private float above() {
        // Android ascents are negative, hence the negation. A top-aligned run is shifted to share
        // the integer run's top and needs no extra room; a baseline run may need more, e.g. a
        // symbol with ascent 20 over an integer with ascent 14 makes this 20.
        float baseAscent = -basePaint.ascent();
        float top = baseAscent;
        top = Math.max(top, partAbove(symbolPaint, symbolGravity, baseAscent));
        top = Math.max(top, partAbove(decimalPaint, decimalGravity, baseAscent));
        return top;
    }

    private float partAbove(TextPaint paint, int partGravity, float baseAscent) {
        if (isTop(partGravity)) {
            return baseAscent;
        }
        return -paint.ascent();
    }

    /**
     * Descents are measured from each run's own baseline, so a smaller top-aligned run ends higher
     * and may add nothing below.
     */
    private float below() {
        float bottom = basePaint.descent();
        bottom = Math.max(bottom, partBaseline(symbolPaint, symbolGravity) + symbolPaint.descent());
        bottom = Math.max(bottom, partBaseline(decimalPaint, decimalGravity) + decimalPaint.descent());
        return bottom;
    }

    /** Baseline of a run relative to the shared baseline (0 unless top aligned). */
    private float partBaseline(TextPaint paint, int partGravity) {
        // Both ascents are negative: an integer ascent of -14 and a decimal ascent of -8 give -6,
        // moving the smaller run up 6 px so its top meets the integer's top.
        if (isTop(partGravity)) {
            return basePaint.ascent() - paint.ascent();
        }
        return 0f;
    }

    private static boolean isTop(int g) {
        return (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content is rounded up to whole pixels and padding is added; resolveSize then applies the
        // parent's EXACTLY or AT_MOST limit.
        int contentWidth = (int) Math.ceil(symbolWidth() + amountWidth());
        int contentHeight = (int) Math.ceil(above() + below());
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed from the same helpers as onMeasure, so the box placed here is the measured
        // content even when the view got another size.
        float contentWidth = symbolWidth() + amountWidth();
        float contentHeight = above() + below();
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // getAbsoluteGravity turns START and END into LEFT and RIGHT for the layout direction;
        // LEFT and anything else keep x at the left padding. When the content is wider than the
        // space, centre and right give a negative offset and the text starts left of the padding.
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = getPaddingLeft();
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x += (availableWidth - contentWidth) / 2f;
        } else if (horizontal == Gravity.RIGHT) {
            x += availableWidth - contentWidth;
        }
        // Vertical gravity needs no direction resolution; TOP keeps the box at the top padding.
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top = getPaddingTop();
        if (vertical == Gravity.CENTER_VERTICAL) {
            top += (availableHeight - contentHeight) / 2f;
        } else if (vertical == Gravity.BOTTOM) {
            top += availableHeight - contentHeight;
        }
        // The shared baseline sits above() below the box top, leaving room for the tallest run.
        float baseline = top + above();

        String s = symbolText();
        if (!s.isEmpty()) {
            canvas.drawText(s, x, baseline + partBaseline(symbolPaint, symbolGravity), symbolPaint);
            // symbolWidth already includes symbolMargin whenever the amount follows.
            x += symbolWidth();
        }
        // Matches amountWidth, which is 0 in this case, so only the symbol takes space.
        if (!showAmount) {
            return;
        }
        canvas.drawText(integerText, x, baseline, basePaint);
        x += basePaint.measureText(integerText);
        if (!decimalText.isEmpty()) {
            x += decimalMargin;
            canvas.drawText(decimalText, x, baseline + partBaseline(decimalPaint, decimalGravity), decimalPaint);
        }
    }
}
