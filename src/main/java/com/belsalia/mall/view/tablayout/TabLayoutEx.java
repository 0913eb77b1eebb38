/*
 * Draws a horizontally scrollable strip of text tabs tied to a ViewPager. The constructor reads
 * the styling attributes into fields and builds a LinearLayout strip whose sizing depends on the
 * mode. setupWithViewPager registers page and adapter listeners. populate() rebuilds one TextView
 * per adapter page and then select() marks the current one. While pages are dragged,
 * onPageScrolled stores the position and offset, and onDraw uses them to slide the indicator
 * between two tabs. The selected look comes from the state-list text colour reacting to
 * setSelected.
 */
package com.belsalia.mall.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belsalia.mall.R;

/**
 * Tab strip for a ViewPager: one text tab per page titled by the adapter's page titles, the
 * selected one in its own colour with an indicator line under it; tapping a tab shows its page.
 * <p>
 * Attributes (R.styleable.TabLayoutEx): android:textSize, android:textColor / tabExTextColor and
 * tabExSelectedTextColor, tabExTextAppearance; tabExIndicatorColor, tabExIndicatorHeight,
 * tabExIndicatorWidth (0 = the tab's text width); tabExPadding(+Start/Top/End/Bottom),
 * tabExMinWidth, tabExMaxWidth, tabExBackground (each tab's background); tabExMode (0 scrollable,
 * 1 fixed: tabs share the width), tabExGravity (0 fill, 1 center, for fixed mode),
 * tabExContentStart (leading space in scrollable mode); tabExShowBottomLine with
 * tabExDividerLineColor for a 1px line along the bottom.
 */
public class TabLayoutEx extends HorizontalScrollView {

    private static final int MODE_FIXED = 1;
    private static final int GRAVITY_CENTER = 1;

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float textSize;
    private ColorStateList textColors;
    private int textAppearance;
    private int indicatorHeight;
    private int indicatorWidth;
    private int paddingStart;
    private int paddingTop;
    private int paddingEnd;
    private int paddingBottom;
    private int minWidth;
    private int maxWidth;
    private int backgroundRes;
    private int mode;
    private int tabGravity;
    private boolean showBottomLine;

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    /**
     * Rebuilds every tab whenever the observed adapter reports a data change, such as
     * notifyDataSetChanged.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };
    private int selectedPosition;
    private float selectionOffset;

    public TabLayoutEx(Context context) {
        this(context, null);
    }

    public TabLayoutEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches a strip narrower than this view to its full width, which lets the
        // strip's gravity take effect in fixed mode.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator and bottom line are drawn there.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;

        int contentStart;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutEx, defStyleAttr, 0);
        try {
            textSize = a.getDimension(R.styleable.TabLayoutEx_android_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            int normalColor = Color.parseColor("#333333");
            // tabExTextColor takes precedence over android:textColor, and #333333 is used only
            // when neither is set.
            if (a.hasValue(R.styleable.TabLayoutEx_tabExTextColor)) {
                normalColor = a.getColor(R.styleable.TabLayoutEx_tabExTextColor, normalColor);
            } else {
                normalColor = a.getColor(R.styleable.TabLayoutEx_android_textColor, normalColor);
            }
            // The selected colour falls back to the normal colour, and the indicator colour falls
            // back to the selected colour. Setting only a text colour therefore tints everything
            // alike.
            int selectedColor = a.getColor(R.styleable.TabLayoutEx_tabExSelectedTextColor, normalColor);
            textColors = new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{selectedColor, normalColor});
            textAppearance = a.getResourceId(R.styleable.TabLayoutEx_tabExTextAppearance, 0);
            indicatorPaint.setColor(a.getColor(R.styleable.TabLayoutEx_tabExIndicatorColor, selectedColor));
            indicatorHeight = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExIndicatorHeight, Math.round(2 * density));
            indicatorWidth = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExIndicatorWidth, 0);
            // One padding value sets the defaults for all four sides, with half of it vertically.
            // Example: tabExPadding 16px gives start/end 16 and top/bottom 8 unless the side
            // attributes override them.
            int padding = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExPadding, Math.round(12 * density));
            paddingStart = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExPaddingStart, padding);
            paddingTop = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExPaddingTop, padding / 2);
            paddingEnd = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExPaddingEnd, padding);
            paddingBottom = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExPaddingBottom, padding / 2);
            minWidth = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExMinWidth, 0);
            maxWidth = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExMaxWidth, 0);
            backgroundRes = a.getResourceId(R.styleable.TabLayoutEx_tabExBackground, 0);
            // With no tabExMode, tabs are laid out in fixed mode.
            mode = a.getInt(R.styleable.TabLayoutEx_tabExMode, MODE_FIXED);
            tabGravity = a.getInt(R.styleable.TabLayoutEx_tabExGravity, 0);
            contentStart = a.getDimensionPixelSize(R.styleable.TabLayoutEx_tabExContentStart, 0);
            showBottomLine = a.getBoolean(R.styleable.TabLayoutEx_tabExShowBottomLine, false);
            linePaint.setColor(a.getColor(R.styleable.TabLayoutEx_tabExDividerLineColor, Color.parseColor("#F3F3F3")));
        } finally {
            a.recycle();
        }

        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        // Fixed mode positions the tabs with the strip's gravity. Scrollable mode instead insets
        // the first tab by tabExContentStart.
        if (mode == MODE_FIXED) {
            tabStrip.setGravity(tabGravity == GRAVITY_CENTER ? Gravity.CENTER : Gravity.FILL);
        } else {
            tabStrip.setPadding(contentStart, 0, 0, 0);
        }
        // Only fixed-fill mode makes the strip match this view's width, so weighted tabs can
        // divide it. Other modes wrap the tabs.
        addView(tabStrip, new LayoutParams(
                mode == MODE_FIXED && tabGravity != GRAVITY_CENTER ? ViewGroup.LayoutParams.MATCH_PARENT
                        : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page of the pager's adapter and keeps tabs and pages in step.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds new listeners to the pager. The page listener keeps the drawn indicator
        // and the selected tab in step with swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the left-hand page of the two visible and the offset
                // runs from 0 to 1 toward the next one. onDraw interpolates between them.
                selectedPosition = position;
                selectionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Replacing the pager's adapter moves the data observer to the new adapter and rebuilds
        // the tabs from it.
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
            observeAdapter(newAdapter);
            populate();
        });
        observeAdapter(viewPager.getAdapter());
        populate();
    }

    private void observeAdapter(PagerAdapter adapter) {
        // Returning early for the same adapter avoids registering the observer twice. Switching
        // adapters detaches it from the old one first.
        if (observedAdapter == adapter) {
            return;
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
    }

    private void populate() {
        // Tabs are always rebuilt from scratch, so an absent pager or adapter leaves the strip
        // empty.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title still gets a tab, with empty text.
            tabStrip.addView(createTab(title == null ? "" : title, i));
        }
        // The pager's current page is marked selected after every rebuild, which also resets the
        // indicator offset.
        select(viewPager.getCurrentItem());
    }

    private TextView createTab(@NonNull CharSequence title, int position) {
        TextView tab = new TextView(getContext());
        if (textAppearance != 0) {
            tab.setTextAppearance(textAppearance);
        }
        // textSize is already in pixels, read with getDimension. It is applied after the text
        // appearance, so it overrides the appearance's size.
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The state list shows the selected colour only while the tab is setSelected(true).
        tab.setTextColor(textColors);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        if (minWidth > 0) {
            tab.setMinWidth(minWidth);
        }
        if (maxWidth > 0) {
            tab.setMaxWidth(maxWidth);
        }
        if (backgroundRes != 0) {
            tab.setBackgroundResource(backgroundRes);
        }
        LinearLayout.LayoutParams lp;
        // Fixed-fill tabs get width 0 and weight 1, so they share the strip's width equally. Other
        // modes size each tab to its text and padding.
        if (mode == MODE_FIXED && tabGravity != GRAVITY_CENTER) {
            lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        } else {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        tab.setLayoutParams(lp);
        tab.setOnClickListener(v -> {
            if (viewPager != null) {
                // The click only changes the pager's page. The tab becomes selected through
                // onPageSelected.
                viewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    private void select(int position) {
        selectedPosition = position;
        selectionOffset = 0f;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Exactly one tab is marked selected, or none if position is outside the tab count.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // This centres the tab in the visible area. Example: a tab at left 400, 120 wide, in a
            // 360-wide view scrolls to 400+60-180=280. HorizontalScrollView clamps the target to
            // the scrollable range.
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (showBottomLine) {
            // The canvas is in scrolled coordinates, so adding getScrollX keeps the 1px line
            // spanning the visible width.
            canvas.drawRect(getScrollX(), height - 1, getScrollX() + getWidth(), height, linePaint);
        }
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabStrip.getChildAt(selectedPosition + 1);
        // The indicator's edges are interpolated toward the next tab. Example: tab 0..100, next
        // 100..260 and offset 0.5 give left 50 and right 180, centred at 115.
        if (next != null && selectionOffset > 0f) {
            left += (next.getLeft() - left) * selectionOffset;
            right += (next.getRight() - right) * selectionOffset;
        }
        // Tab positions are relative to the strip, which can be offset by its content-start
        // padding, so they are converted to this view's coordinates.
        left += tabStrip.getLeft();
        right += tabStrip.getLeft();
        // With no fixed width, the indicator matches the width of the selected tab's text measured
        // with that tab's paint. This width is not interpolated during a drag.
        float width = indicatorWidth > 0 ? indicatorWidth
                : ((TextView) tab).getPaint().measureText(((TextView) tab).getText().toString());
        float center = (left + right) / 2f;
        // The indicator fills the bottom indicatorHeight pixels of the view.
        canvas.drawRect(center - width / 2f, height - indicatorHeight, center + width / 2f, height, indicatorPaint);
    }
}
