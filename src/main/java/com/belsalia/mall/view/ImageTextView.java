/*
 * Draws an image centred horizontally with a line of text beneath it, an optional icon after the
 * text, an optional badge drawable over the image's top-right corner and, when enabled, a rounded
 * number badge on that same corner. Sizes and colours come from styled attributes read once in the
 * constructor, which also fits the badge font through computeTextSize. onMeasure derives the badge
 * box and its text offsets, onSizeChanged places the drawables and text from those values, and
 * onDraw paints them. Half the badge height is reserved at the top so the badge can overhang the
 * image.
 */
package com.belsalia.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.UIUtils;

public class ImageTextView extends View {

    /**
     * Drawn on every side of the badge background when mShowBorder is set, so it adds 6 px to both
     * the badge's width and its height.
     */
    private final int BORDER_WIDTH = 3;//边框宽度
    private Drawable mDrawable;//图片
    private int mImageWidth;//图片宽度
    private int mImageHeight;//图片高度
    private int mImageTextSpacing = 10;//图片和文字的间距
    private String mText;//文字内容
    private int mTextSize = 12;//文字大小
    private int mTextColor = Color.BLACK;//文字颜色
    private final Paint mPaint;//文字画笔
    /**
     * Taken once in the constructor at the attribute text size; onMeasure uses its ascent and
     * descent as the height of the text line.
     */
    private final Paint.FontMetrics metrics;//字体的各项尺寸测量
    private int mWidth;//画布的宽度
    private float offsetX;//文本绘制时的 x 坐标的偏移量
    private float offsetY;//文本绘制时的 y 坐标的偏移量
    private int mRadius = 0;//徽章半径
    private int mNumber = 0;//徽章的数字
    private boolean mShowBorder = true;//是否显示徽章边框
    private int mBorderColor = Color.WHITE;//边框颜色
    private int mContentColor = Color.RED;//徽章背景色
    private boolean mShowBadge = false;//是否显示徽章
    private Paint mPaintBadge;//徽章绘制画笔
    private int mBadgeWidth;//徽章总宽度 = 徽章背景半径*2 + 边框宽度*2 + 徽标的宽度
    private int mBadgeHeight;//徽章总高度 = 徽章背景半径*2 + 边框宽度*2
    private String mTextBadge;//徽章上的文本内容，若超过 99 ，显示 “99+”
    /**
     * Created by computeTextSize and reused as scratch space by getTextDrawingOffset, so it must
     * exist before the first measure or setNumber call.
     */
    private Rect textBound;//文字徽标的大小
    private int offsetXBadge;//文字徽标绘制的 x 偏移量
    private int offsetYBadge;//文字徽标绘制的 y 偏移量
    private static final float MIN_TEXT_SIZE = 6;//徽章上文字的最小字体
    private int mDrawablePadding = UIUtils.dip2px(3);//文字与右侧图标的距离
    private Drawable mDrawableRight;
    private float mDrawableRightWidth = UIUtils.dip2px(7);
    private Drawable mBadgeDrawable;//徽章图标

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IMAGE_TEXT_VIEW_ATTRS, defStyleAttr, 0);

        //图片
        mDrawable = typedArray.getDrawable(R.styleable.IMAGE_TEXT_VIEW_ATTRS_src);
        mImageWidth = typedArray.getDimensionPixelSize(R.styleable.IMAGE_TEXT_VIEW_ATTRS_image_width, 0);
        mImageHeight = typedArray.getDimensionPixelSize(R.styleable.IMAGE_TEXT_VIEW_ATTRS_image_height, 0);
        // Sizes left out of the layout resolve to 0 here and for the text size below, replacing
        // the field initialisers.
        mImageTextSpacing = typedArray.getDimensionPixelSize(R.styleable.IMAGE_TEXT_VIEW_ATTRS_image_text_spacing, 0);
        //文字
        mText = typedArray.getString(R.styleable.IMAGE_TEXT_VIEW_ATTRS_text);
        if (mText == null) {
            mText = "";
        }
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.IMAGE_TEXT_VIEW_ATTRS_text_size, 0);
        mTextColor = typedArray.getColor(R.styleable.IMAGE_TEXT_VIEW_ATTRS_text_color, mTextColor);
        //徽章
        mRadius = typedArray.getDimensionPixelSize(R.styleable.IMAGE_TEXT_VIEW_ATTRS_badge_radius, mRadius);
        mShowBorder = typedArray.getBoolean(R.styleable.IMAGE_TEXT_VIEW_ATTRS_show_border, true);
        mShowBadge = typedArray.getBoolean(R.styleable.IMAGE_TEXT_VIEW_ATTRS_show_badge, false);
        mNumber = typedArray.getInt(R.styleable.IMAGE_TEXT_VIEW_ATTRS_badge_number, 0);

        //右侧图标
        mDrawableRight = typedArray.getDrawable(R.styleable.IMAGE_TEXT_VIEW_ATTRS_drawable_right);
        //徽章图标
        mBadgeDrawable = typedArray.getDrawable(R.styleable.IMAGE_TEXT_VIEW_ATTRS_drawable_badge);

        typedArray.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //用相同的属性生成一个文本视图，拷贝它的字体到 mPaint，使文字沿用主题中的字体风格
        TextView tv = new TextView(context, attrs, defStyleAttr);
        Typeface tf = tv.getTypeface();

        if (tf != null) {
            mPaint.setTypeface(tf);
        }

        //文字内容
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        metrics = mPaint.getFontMetrics();

        //初始化徽章的画笔，设置字体大小
        mPaintBadge = new Paint();
        mPaintBadge.setAntiAlias(true);
        // Starting point for the search in computeTextSize, which must run after mRadius is read
        // because its fit limits come from the radius.
        mPaintBadge.setTextSize(MIN_TEXT_SIZE);
        //计算不同徽章大小时的文字大小
        computeTextSize();
    }

    /**
     * 宽度取测量规格给定的尺寸加左右内边距，高度为图片、间距、文字高度与半个徽章高度之和。
     */
    @Override
    protected void onMeasure(int width, int height) {

        // Badge box is the diameter plus the border on both sides: radius 8 with a border gives 22
        // px high, counts 10 to 99 widen it by the radius to 30, and counts above 99 widen it by
        // 1.5 radius to 34.
        int padding = mRadius * 2;
        int border = 0;

        //设置边框，若显示
        if (mShowBorder) {
            border = BORDER_WIDTH * 2;
        }
        padding += border;

        mBadgeWidth = padding;
        //设置绘制背景时的背景高度
        mBadgeHeight = padding;
        //设置文字背景宽度
        if (mNumber > 99) {
            mBadgeWidth += mRadius * 3 / 2;
        } else if (mNumber > 9) {
            mBadgeWidth += mRadius;
        }
        //获取文字绘制时的偏移量
        getTextDrawingOffset(textBound);
        //设置画布的宽度
        int mWidth = MeasureSpec.getSize(width);
        //徽章默认放在右上角，一半展示在视图内，一半展示在视图外，同时高度需要加上徽章的高度。
        setMeasuredDimension(getPaddingLeft() + getPaddingRight() + mWidth, (int) (getPaddingTop() + getPaddingBottom() + mImageHeight + mImageTextSpacing + metrics.descent - metrics.ascent) + mBadgeHeight / 2);
    }

    /**
     * Above 99 gives "99+", 1 to 99 give their digits, and zero or negative gives an empty string,
     * so the coloured block is drawn without text.
     */
    private void getNumberText() {
        if (mNumber > 99) {
            mTextBadge = "99+";
        } else if (mNumber > 0) {
            mTextBadge = String.valueOf(mNumber);
        } else {
            mTextBadge = "";
        }
    }

    /**
     * 尺寸变化时重新计算图片、文字、右侧图标和徽章图标的绘制位置。
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //设置画布的宽
        mWidth = getMeasuredWidth();
        //在宽的居中位置设置图片绘制的区域大小
        //以下代码设置 mDrawable 的边界及宽高。
        if (mDrawable != null) {
            // Centred between the paddings and pushed down by half the badge height; with width
            // 100, no padding and image width 40, the bounds run from 30 to 70.
            mDrawable.setBounds((mWidth + getPaddingLeft() - getPaddingRight() - mImageWidth) / 2, getPaddingTop() + mBadgeHeight / 2,
                    (mWidth + getPaddingLeft() - getPaddingRight() + mImageWidth) / 2, getPaddingTop() + mImageHeight + mBadgeHeight / 2);
        }
        //如果图片和文字的高度超过画布的高度，则会有图片和文字显示不全。
        //设置文字的起始位置和图片的右边位置
        Rect mBound = new Rect();
        // Measured with mPaint, so top is negative for glyphs that rise above the baseline.
        mPaint.getTextBounds(mText, 0, mText.length(), mBound);
        // Text and right icon are centred as one group: with width 100, text 40, gap 6 and icon
        // 14, offsetX is 20, so the text spans 20 to 60 and the icon 66 to 80.
        int textWidth = mBound.width();

        //设置文字的起始位置，有右侧图标时文字与图标一起居中
        offsetX = (mWidth + getPaddingLeft() - getPaddingRight() - textWidth
                + (mDrawableRight == null ? 0f : -mDrawablePadding - mDrawableRightWidth)) / 2f;//设置文本绘制时的 x 坐标的偏移量

        // Subtracting the negative top puts the glyph top just under the image and spacing; the
        // half badge height is added in onDraw, not here.
        offsetY = getPaddingTop() + mImageHeight + mImageTextSpacing - mBound.top;//设置文本绘制时的 y 坐标的偏移量。

        if (mDrawableRight != null) {
            // The icon starts the padding after the text's measured width and is as tall as the
            // text bounds, with the half badge shift applied directly.
            mDrawableRight.setBounds((int) offsetX + textWidth + mDrawablePadding, getPaddingTop() + mImageHeight + mBadgeHeight / 2 + mImageTextSpacing, (int) (offsetX + textWidth + mDrawablePadding + mDrawableRightWidth), getPaddingTop() + mImageHeight + mBadgeHeight / 2 + mImageTextSpacing + mBound.height());
        }

        if (mBadgeDrawable != null) {
            int badgeWidth = mBadgeDrawable.getIntrinsicWidth();
            int badgeHeight = mBadgeDrawable.getIntrinsicHeight();
            // Reads the image bounds, so a badge drawable needs mDrawable set. The icon is centred
            // horizontally on the image's right edge and raised by a third of its height, so a 30
            // by 30 icon starts 15 px left of the right edge and 10 px above the top.
            int top = mDrawable.getBounds().top - (badgeHeight / 3);
            int left = mDrawable.getBounds().right - (badgeWidth / 2);
            mBadgeDrawable.setBounds(left, top, left + badgeWidth, top + badgeHeight);
        }
    }

    //具体的文字徽章计算文字绘制的偏移量，确保文本在徽章范围内居中显示
    private void getTextDrawingOffset(Rect textBound) {
        //获取绘制的文字信息
        getNumberText();
        //获取宽和高的测量值
        mPaintBadge.getTextBounds(mTextBadge, 0, mTextBadge.length(), textBound);
        // Offsets are relative to the badge box's top-left. Digit bounds lie above the baseline,
        // so exactCenterY is negative and the baseline lands below the box middle, centring the
        // glyphs.
        offsetXBadge = (int) (mBadgeWidth / 2 - textBound.exactCenterX());
        offsetYBadge = (int) (mBadgeHeight / 2 - textBound.exactCenterY());
    }

    //计算徽章的文本大小
    private void computeTextSize() {
        // Raises the size by 1 while a "9" still fits within mRadius - 4 wide and 2 * mRadius - 2
        // high, then steps back to the last size that fit. If size 6 already fails, as with radius
        // 0, the result is 5.
        float textSize = MIN_TEXT_SIZE;
        textBound = new Rect();
        mPaintBadge.getTextBounds("9", 0, "9".length(), textBound);
        int width = textBound.width();
        int height = textBound.height();

        float textMaxWidth = mRadius - 4;
        float textMaxHeight = mRadius * 2f - 2;
        seekTextSizeLabel:
        do {
            if (width <= textMaxWidth && height <= textMaxHeight) {
                textSize += 1;
                mPaintBadge.setTextSize(textSize);
                mPaintBadge.getTextBounds("9", 0, "9".length(), textBound);
                width = textBound.width();
                height = textBound.height();
            } else {
                break seekTextSizeLabel;
            }
        } while (true);
        textSize -= 1;
        mPaintBadge.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later draws cover earlier ones: image, badge, text, right icon, then badge drawable.
        super.onDraw(canvas);
        //绘制图片
        if (mDrawable != null) {
            mDrawable.draw(canvas);
        }
        //绘制徽章
        if (mShowBadge) {
            //获取图片边界的矩阵,画徽章的时候要靠着
            Rect imageBounds = mDrawable.getBounds();
            // The badge anchors to the image bounds, so showing it needs mDrawable set. An outer
            // pill in the border colour fills the whole badge box, and the content block is inset
            // by BORDER_WIDTH on every side; each corner radius is half its shape's height, so
            // both ends are round.
            if (mShowBorder) {
                //绘制白色边框
                mPaintBadge.setColor(mBorderColor);
                // The box starts mRadius + BORDER_WIDTH left of and above the image corner, so for
                // one-digit counts its centre sits exactly on the corner.
                RectF border = new RectF(imageBounds.right - mRadius - BORDER_WIDTH, imageBounds.top - mRadius - BORDER_WIDTH, imageBounds.right - mRadius - BORDER_WIDTH + mBadgeWidth, imageBounds.top - mRadius - BORDER_WIDTH + mBadgeHeight);
                canvas.drawRoundRect(border, mRadius + BORDER_WIDTH, mRadius + BORDER_WIDTH, mPaintBadge);

                //绘制红色背景块
                mPaintBadge.setColor(mContentColor);

                RectF content = new RectF(imageBounds.right - mRadius, imageBounds.top - mRadius, imageBounds.right - mRadius - BORDER_WIDTH * 2 + mBadgeWidth, imageBounds.top - mRadius - BORDER_WIDTH * 2 + mBadgeHeight);
                canvas.drawRoundRect(content, mRadius, mRadius, mPaintBadge);
            } else {
                //绘制红色背景块
                mPaintBadge.setColor(mContentColor);

                // Without a border the block is the full badge box, starting mRadius left of and
                // above the corner.
                RectF content = new RectF(imageBounds.right - mRadius, imageBounds.top - mRadius, imageBounds.right - mRadius + mBadgeWidth, imageBounds.top - mRadius + mBadgeHeight);
                canvas.drawRoundRect(content, mRadius, mRadius, mPaintBadge);
            }
            //绘制白色字体
            mPaintBadge.setColor(mBorderColor);
            // Uses the border colour and the same box origin as the outer shape, so the offsets
            // from getTextDrawingOffset centre the text within the whole badge.
            canvas.drawText(mTextBadge, offsetXBadge + imageBounds.right - mRadius - (mShowBorder ? BORDER_WIDTH : 0), offsetYBadge + imageBounds.top - mRadius - (mShowBorder ? BORDER_WIDTH : 0), mPaintBadge);
        }
        //绘制文字
        canvas.drawText(mText, offsetX, offsetY + mBadgeHeight / 2, mPaint);

        if (mDrawableRight != null) {
            //绘制右边图标
            mDrawableRight.draw(canvas);
        }

        if (mBadgeDrawable != null) {
            //绘制徽章图标
            mBadgeDrawable.draw(canvas);
        }
    }

    /**
     * 设置图片内容
     */
    public void setImageResource(@DrawableRes int drawableId) {
        mDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        invalidate();
    }

    /**
     * 设置文字内容
     */
    public void setText(String text) {
        // The constructor swaps a null attribute for an empty string, and onSizeChanged calls
        // mText.length(), so callers should pass a non-null string.
        mText = text;
        requestLayout();
    }

    /**
     * 显示徽章
     */
    public void showBadge(boolean show) {
        // Only a redraw is needed because the measured height already reserves the badge space
        // whether it is shown or not.
        if (show != mShowBadge) {
            mShowBadge = show;
            //更新 View 的显示
            invalidate();
        }
    }

    /**
     * 设置数字
     *
     * @param number 数字
     */
    public void setNumber(int number) {
        mNumber = number;
        //绘制徽章上的文字，超过 99 显示为 99+
        getTextDrawingOffset(textBound);
        // Offsets were just computed with the previous badge width; the new measure pass
        // recomputes them after widening the box for two- or three-digit values.
        requestLayout();
    }
}
