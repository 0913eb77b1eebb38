/*
 * Builds styled text in separate runs. Callers add immutable Piece objects, made with
 * Piece.Builder, to a list. display() concatenates their text into one SpannableStringBuilder and
 * covers each run's range with its colour, size and underline spans, then sets the result as the
 * text. reset() empties the list and the text. Nothing appears until display() is called.
 */
package com.belsalia.mall.view.textview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView built from pieces of differently styled text: reset(), addPiece(...) for each piece,
 * then display() to show them joined.
 */
public class BabushkaText extends AppCompatTextView {

    /**
     * The list persists across display() calls. Calling display() again without reset() shows the
     * same pieces, with any pieces added since appended.
     */
    private final List<Piece> pieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabushkaText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    /**
     * Drops all pieces and clears the text.
     */
    public void reset() {
        pieces.clear();
        setText("");
    }

    /**
     * Shows the pieces added since the last reset.
     */
    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : pieces) {
            // Each piece's span range is its own slice of the joined text. Example: "Total: " then
            // "$5" gives the second piece start 7 and end 9.
            int start = builder.length();
            builder.append(piece.text);
            int end = builder.length();
            if (piece.hasTextColor) {
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A size of 0 or below adds no size span, so that run keeps the view's text size. The
            // span size is in pixels.
            if (piece.textSize > 0) {
                builder.setSpan(new AbsoluteSizeSpan(piece.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.underline) {
                builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Pieces with no colour, size or underline appear as plain text in the view's own style.
        setText(builder);
    }

    /**
     * One run of text with its colour, size (px; 0 keeps the view's) and underline.
     */
    public static class Piece {
        private final String text;
        private final int textColor;
        /**
         * A separate flag is needed because every int is a valid colour, including 0 for
         * transparent, so textColor alone cannot mark "no colour".
         */
        private final boolean hasTextColor;
        private final int textSize;
        private final boolean underline;

        private Piece(Builder builder) {
            // A null text becomes an empty run, so display() never appends null.
            this.text = builder.text == null ? "" : builder.text;
            this.textColor = builder.textColor;
            this.hasTextColor = builder.hasTextColor;
            this.textSize = builder.textSize;
            this.underline = builder.underline;
        }

        public static class Builder {
            private final String text;
            private int textColor;
            private boolean hasTextColor;
            /**
             * Stays 0 unless textSize() is called, which display() treats as "keep the view's
             * size".
             */
            private int textSize;
            private boolean underline;

            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int textColor) {
                this.textColor = textColor;
                this.hasTextColor = true;
                return this;
            }

            /**
             * Size in pixels.
             */
            public Builder textSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public Builder underline() {
                this.underline = true;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
