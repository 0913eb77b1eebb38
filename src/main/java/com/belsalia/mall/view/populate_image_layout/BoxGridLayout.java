/*
 * Lays out children as a fixed-column grid. onMeasure gives each child the same width, taken from
 * the measured width minus padding and horizontal gaps. Each child's height comes from that width
 * times ratio, or from the child's own layout height when ratio is negative. The grid then sizes
 * itself from the first child's height times the row count. onLayout reads the same column and
 * spacing fields to place each child by its index, and dispatchDraw can overlay divider lines once
 * the children are drawn.
 */
package com.belsalia.mall.view.populate_image_layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.UIUtils;

public class BoxGridLayout extends ViewGroup {

    private static final String TAG = "BoxGridLayout";
    private static final boolean DEBUG = false;
    private static final int DEFAULT_COLUMNS = 1;
    protected int screenWidth;
    protected int dividerColor;
    private Paint mGridPaint = new Paint();
    protected int numColumns;
    protected int verticalSpacing;
    protected int horizontalSpacing;
    protected boolean isShowDivider;
    protected int numRows;
    /**
     * Height-to-width factor for children. The default of -1, used when the attribute is absent,
     * makes children keep their own layout height.
     */
    private float ratio;

    public BoxGridLayout(Context context) {
        this(context, null);
    }

    public BoxGridLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BoxGridLayout(Context context, AttributeSet attributeSet,
                         int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.BoxGridLayout, defaultStyle, 0);
        this.numColumns = typedArray.getInt(R.styleable.BoxGridLayout_bgl_column,
                DEFAULT_COLUMNS);
        this.verticalSpacing = typedArray.getDimensionPixelSize(
                R.styleable.BoxGridLayout_bgl_vertical_spacing, 0);
        this.horizontalSpacing = typedArray.getDimensionPixelSize(
                R.styleable.BoxGridLayout_bgl_horizontal_spacing, 0);
        this.isShowDivider = typedArray.getBoolean(R.styleable.BoxGridLayout_bgl_show_divider,
                false);
        this.dividerColor = typedArray.getColor(R.styleable.BoxGridLayout_bgl_divider_color,
                Color.WHITE);
        this.ratio = typedArray.getFloat(R.styleable.BoxGridLayout_bgl_ratio, -1);
        typedArray.recycle();
        mGridPaint.setAntiAlias(true);
        mGridPaint.setColor(dividerColor);
        mGridPaint.setStrokeWidth(UIUtils.dip2px(1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize returns 0 for an UNSPECIFIED width spec, and the next check replaces that
        // 0 with the screen width.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height;
        if (width == 0) {
            width = screenWidth;
        }
        int paddingVertical = getPaddingTop() + getPaddingBottom();
        int paddingHorizontal = getPaddingLeft() + getPaddingRight();
        int childCount = getChildCount();
        // Example: width 1080, no padding, 3 columns and horizontalSpacing 10 give innerWidth 1060
        // and childWidth 353. With ratio 1.0, childHeight is also 353. numColumns must be above
        // zero because it is a divisor here.
        int innerWidth = width - paddingHorizontal - (numColumns - 1) * horizontalSpacing;
        // Ceiling division: 7 children in 3 columns give 3 rows, 6 give 2, and 0 children give 0.
        if (childCount % numColumns > 0) {
            numRows = (childCount / numColumns) + 1;
        } else {
            numRows = childCount / numColumns;
        }
        int childWidth = innerWidth / numColumns;
        int childHeight = (int) (childWidth * ratio);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A non-negative size makes getChildMeasureSpec return an EXACTLY spec, so every child
            // is forced to childWidth whatever the parent's mode.
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0,
                    childWidth);
            int childHeightSpec;
            if (ratio < 0) {
                // 重置高度
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0,
                        child.getLayoutParams().height);
            } else {
                //view的实际高度,根据宽度和比例来计算
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0,
                        childHeight);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (isDebug()) {
                Log.d(TAG, "child width =" + child.getMeasuredWidth() +
                        ",height =" + child.getMeasuredHeight() +
                        ",ratio=" + ratio + ",numColumns=" + numColumns);
            }
        }
        // Every row is assumed to share the first child's height; for example, 3 rows of 353 with
        // verticalSpacing 10 give 1079 plus vertical padding. With zero rows, getChildAt(0) is not
        // called, since there would be no child to read.
        if (numRows > 0) {
            height = paddingVertical + getChildAt(0).getMeasuredHeight()
                    * numRows + (numRows - 1) * verticalSpacing;
        } else {
            height = 0;
        }
        if (isDebug()) {
            Log.d(TAG, "BoxGridLayout width =" + width +
                    ",BoxGridLayout height =" + height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / numColumns;
            int col = i % numColumns;
            View child = getChildAt(i);
            // Offsets use this child's own measured size, so cells line up because onMeasure gave
            // every child the same width and, with a ratio, the same height.
            int childLeft = left + col * (child.getMeasuredWidth() + horizontalSpacing);
            int childTop = top + row * (child.getMeasuredHeight() + verticalSpacing);
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
        }
        if (isDebug()) {
            Log.d(TAG, "BoxGridLayout onLayout");
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isShowDivider) {
            // Lines sit at equal fractions of the whole view width, ignoring padding and spacing:
            // width 1080 with 3 columns draws at x 360 and 720. Drawing after super.dispatchDraw
            // puts the lines above the children.
            for (int i = getWidth() / numColumns; i < getWidth(); i += getWidth() / numColumns) {
                canvas.drawLine(i, 0, i, getHeight(), mGridPaint);
            }
            // Only called after a measure pass; with no children numRows is 0 and no row lines
            // are drawn.
            if (numRows > 0) {
                for (int i = getHeight() / numRows; i < getHeight(); i += getHeight() / numRows) {
                    canvas.drawLine(0, i, getWidth(), i, mGridPaint);
                }
            }
        }

        if (isDebug()) {
            Log.d(TAG, "BoxGridLayout dispatchDraw");
        }
    }

    private boolean isDebug() {
        return DEBUG;
    }

    /**
     * Setters store the value and only call invalidate; measure and layout read the new value
     * whenever they next run.
     */
    public void setColumns(int column) {
        this.numColumns = column;
        invalidate();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        // Takes a dip value and stores pixels, whereas setData stores its spacing arguments as
        // given.
        this.verticalSpacing = UIUtils.dip2px(verticalSpacing);
        invalidate();
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = UIUtils.dip2px(horizontalSpacing);
        invalidate();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }

    public void setData(int column, int verticalSpacing, int horizontalSpacing, float ratio) {
        this.numColumns = column;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.ratio = ratio;
        invalidate();
    }
}
