// Stand-in for MagicIndicator 1.7 (not served): a rounded line under the current tab, as wide as
// the tab (MODE_MATCH_EDGE), its text (MODE_WRAP_CONTENT) or lineWidth (MODE_EXACTLY); it slides
// with the pager's scroll offset.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0, MODE_WRAP_CONTENT = 1, MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode, position;
    private float offset, lineWidth, roundRadius, lineHeight;
    private List<Integer> colors;
    private List<int[]> titles;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<int[]> titleBounds) {
        titles = titleBounds;
        invalidate();
    }

    private float[] edges(int index) {
        int[] t = titles.get(Math.max(0, Math.min(index, titles.size() - 1)));
        if (mode == MODE_WRAP_CONTENT) return new float[]{t[2], t[3]};
        if (mode == MODE_EXACTLY) return new float[]{(t[0] + t[1] - lineWidth) / 2, (t[0] + t[1] + lineWidth) / 2};
        return new float[]{t[0], t[1]};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.isEmpty()) return;
        float[] a = edges(position), b = edges(position + 1);
        // Unlike the library, which blends between neighbouring colours as the pager scrolls, this
        // stub picks one colour by position; the line also moves linearly, with none of the
        // library's start and end interpolators.
        if (colors != null && !colors.isEmpty()) paint.setColor(colors.get(position % colors.size()));
        canvas.drawRoundRect(a[0] + (b[0] - a[0]) * offset, getHeight() - lineHeight,
                a[1] + (b[1] - a[1]) * offset, getHeight(), roundRadius, roundRadius, paint);
    }
}
