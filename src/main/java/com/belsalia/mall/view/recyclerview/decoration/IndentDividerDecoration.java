/*
 * getItemOffsets reserves lineSize pixels under every row but the last, and onDraw fills that
 * strip with a rectangle in the paint colour for each visible child. Both skip the final position
 * with the same test against state's item count, so no space is left and no line is drawn after
 * the last row.
 */
package com.belsalia.mall.view.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of lineSize pixels between the rows of a vertical list, indented by indent pixels from
 * both sides; none after the last row.
 */
public class IndentDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Anti-aliased fill, coloured once in the constructor and reused for every line.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineSize;
    private final int indent;

    public IndentDividerDecoration(Context context, @ColorInt int color, int lineSize, int indent) {
        this.lineSize = lineSize;
        this.indent = indent;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with no adapter position keep zero offsets.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, lineSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The indent counts from inside the list's padding: 16 px padding with indent 10 starts
        // the lines at x = 26.
        float left = parent.getPaddingLeft() + indent;
        float right = parent.getWidth() - parent.getPaddingRight() - indent;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The reserved strip begins at the child's bottom edge, so the line is drawn from
            // there; translationY keeps it under the row during item animations.
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(left, top, right, top + lineSize, paint);
        }
    }
}
