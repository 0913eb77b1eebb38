/*
 * Builds drawables in code: plain ovals, lines and dividers as ShapeDrawables; filled, stroked or
 * gradient rectangles as GradientDrawables; and a StateListDrawable that swaps three such
 * rectangles by view state. Most rounded variants take an AwesomeTextView.ViewGroupPosition. With
 * SOLO every corner gets the same radius, and any other position goes through getCornerFloats,
 * which rounds only some corners. The makeRoundDrawable overloads funnel into two implementations:
 * the six-argument GradientDrawable one and the five-argument ShapeDrawable one. Sizes and radii
 * are in pixels.
 */
package com.belsalia.mall.uiutils;

import static com.belsalia.mall.view.textview.AwesomeTextView.ViewGroupPosition.SOLO;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import com.belsalia.mall.view.textview.AwesomeTextView;

public class DrawableUtils {
    public static Drawable getDrawable(Context context, @DrawableRes int drawableResId) {
        // Resolves through the context's theme, so theme attributes referenced by the drawable
        // resource take effect.
        return context.getResources().getDrawable(drawableResId, context.getTheme());
    }

    public static ShapeDrawable make(int radius, @ColorInt int color) {
        // An oval whose intrinsic width and height both equal radius, so make(20, c) reports a 20
        // × 20 px circle.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicWidth(radius);
        shapeDrawable.setIntrinsicHeight(radius);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    public static Drawable makeGradientDrawable(GradientDrawable.Orientation orientation, @ColorInt int[] gradientColors) {
        return new GradientDrawable(orientation, gradientColors);
    }


    public static GradientDrawable makeGradientRoundDrawable(int[] gradientColors, int cornerRadius, GradientDrawable.Orientation orientation) {
        // Applies the same radius to all four corners; a radius of 0 leaves them square.
        GradientDrawable roundGradientDrawable = new GradientDrawable(orientation, gradientColors);
        roundGradientDrawable.setCornerRadius(cornerRadius);
        return roundGradientDrawable;
    }


    public static GradientDrawable makeGradientRoundDrawable(int[] gradientColors, int cornerRadius
            , AwesomeTextView.ViewGroupPosition viewGroupPosition, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, gradientColors);
        // Corners are set only for a positive radius; otherwise the gradient keeps square corners.
        if (cornerRadius > 0) {
            if (viewGroupPosition == AwesomeTextView.ViewGroupPosition.SOLO) {
                gradientDrawable.setCornerRadius(cornerRadius);
            } else {
                gradientDrawable.setCornerRadii(getCornerFloats(viewGroupPosition, cornerRadius));
            }
        }
        return gradientDrawable;
    }

    public static Drawable makeRoundDrawable(@ColorInt int color, int cornerRadius) {
        // No stroke and the SOLO position, so the result is a filled rectangle with all four
        // corners rounded.
        return makeRoundDrawable(color, 0, 0, cornerRadius, SOLO);
    }

    public static Drawable makeRoundDrawable(@ColorInt int color, int cornerRadius, AwesomeTextView.ViewGroupPosition viewGroupPosition) {
        return makeRoundDrawable(color, 0, 0, cornerRadius, viewGroupPosition);
    }

    public static Drawable makeRoundDrawable(@ColorInt int color, @ColorInt int strokeColor, int strokeWidth
            , int dashWidth, int cornerRadius) {
        return makeRoundDrawable(color, strokeColor, strokeWidth, dashWidth, cornerRadius, SOLO);
    }

    public static Drawable makeRoundDrawable(@ColorInt int color, int height, int width, int strokeWidth) {
        // A call with four ints lands here, not on the GradientDrawable overloads. The result is a
        // filled ShapeDrawable with no stroke, and strokeWidth serves as the radius of every
        // corner.
        return makeRoundDrawable(SOLO, color, height, width, strokeWidth);
    }

    public static Drawable makeRoundDrawable(AwesomeTextView.ViewGroupPosition viewGroupPosition, @ColorInt int color, int height, int width, int strokeWidth) {
        // RoundRectShape reads eight values as x and y radius pairs for the top-left, top-right,
        // bottom-right and bottom-left corners. All eight equal strokeWidth here, so the SOLO case
        // rounds every corner alike.
        float[] radii = new float[8];
        radii[0] = strokeWidth;
        radii[1] = strokeWidth;
        radii[2] = strokeWidth;
        radii[3] = strokeWidth;
        radii[4] = strokeWidth;
        radii[5] = strokeWidth;
        radii[6] = strokeWidth;
        radii[7] = strokeWidth;

        // Any other position replaces the uniform array with the per-position array from
        // getCornerFloats.
        if (viewGroupPosition != SOLO) {
            radii = getCornerFloats(viewGroupPosition, strokeWidth);
        }
        // Null inset and inner radii give a solid rounded rectangle with no hole.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(color);
        if (width > 0) {
            shapeDrawable.setIntrinsicHeight(width);
        }
        if (height > 0) {
            shapeDrawable.setIntrinsicWidth(height);
        }
        return shapeDrawable;
    }


    public static GradientDrawable makeRoundDrawable(@ColorInt int color, @ColorInt int strokeColor, int strokeWidth
            , int cornerRadius, AwesomeTextView.ViewGroupPosition viewGroupPosition) {
        // dashWidth 0 routes to the solid-stroke branch of the six-argument version.
        return makeRoundDrawable(color, strokeColor, strokeWidth, 0, cornerRadius, viewGroupPosition);
    }

    public static GradientDrawable makeRoundDrawable(@ColorInt int color, @ColorInt int strokeColor, int strokeWidth
            , int dashWidth, int cornerRadius, AwesomeTextView.ViewGroupPosition viewGroupPosition) {
        GradientDrawable rect = new GradientDrawable();
        rect.setColor(color);
        // The fill is always set. A stroke is added only when strokeWidth > 0, and it is dashed
        // with equal dash and gap lengths when dashWidth > 0, so dashWidth 4 draws 4 px dashes
        // with 4 px gaps.
        if (strokeWidth > 0) {
            if (dashWidth > 0) {
                rect.setStroke(strokeWidth, strokeColor
                        , dashWidth, dashWidth);
            } else {
                rect.setStroke(strokeWidth, strokeColor);
            }
        }
        // A non-positive radius leaves square corners whatever the position.
        if (cornerRadius > 0) {
            if (viewGroupPosition == AwesomeTextView.ViewGroupPosition.SOLO) {
                rect.setCornerRadius(cornerRadius);
            } else {
                rect.setCornerRadii(getCornerFloats(viewGroupPosition, cornerRadius));
            }
        }
        return rect;
    }


    public static Drawable makeDivider(int inset, @ColorInt int color) {
        // Height 0 leaves the line's intrinsic height unset, so the line takes the height of the
        // bounds it is given. The inset trims equal space from the left and right only.
        ShapeDrawable drawableLine = makeLine(0, color);
        return new InsetDrawable(drawableLine, inset, 0, inset, 0);
    }

    public static Drawable makeDividerHorizontal(int height, int insetLeft, int insetRight, @ColorInt int color) {
        // The left and right insets may differ; the top and bottom are never inset.
        ShapeDrawable drawableLine = makeLine(height, color);
        return new InsetDrawable(drawableLine, insetLeft, 0, insetRight, 0);
    }

    public static ShapeDrawable makeLine(int height, @ColorInt int color) {
        // Width 0 means no intrinsic width is set.
        return makeLine(0, height, color);
    }

    public static ShapeDrawable makeLine(int width, int height, @ColorInt int color) {
        ShapeDrawable drawableLine = new ShapeDrawable(new RectShape());
        // Non-positive sizes are skipped, leaving that intrinsic dimension unset.
        if (width > 0) {
            drawableLine.setIntrinsicWidth(width);
        }
        if (height > 0) {
            drawableLine.setIntrinsicHeight(height);

        }
        drawableLine.getPaint().setColor(color);
        return drawableLine;
    }

    public static Drawable getStateListDrawable(@ColorInt int backgroundNormal, @ColorInt int backgroundActive
            , @ColorInt int backgroundDisable, @ColorInt int strokeColorNormal, @ColorInt int strokeColorActive
            , @ColorInt int strokeColorDisable, int strokeWidth, int cornerRadius, AwesomeTextView.ViewGroupPosition viewGroupPosition
            , boolean enable) {

        // Three separate drawables are needed because each state shows its own fill and stroke
        // colour.
        GradientDrawable normalBackground = new GradientDrawable();
        GradientDrawable activeBackground = new GradientDrawable();
        GradientDrawable disableBackground = new GradientDrawable();

        normalBackground.setColor(backgroundNormal);
        activeBackground.setColor(backgroundActive);
        disableBackground.setColor(backgroundDisable);

        // All three states share one stroke width. With 0, no state has a stroke and the stroke
        // colours go unused.
        if (strokeWidth > 0) {
            normalBackground.setStroke(strokeWidth, strokeColorNormal);
            activeBackground.setStroke(strokeWidth, strokeColorActive);
            disableBackground.setStroke(strokeWidth, strokeColorDisable);
        }
        // Corners are applied only when enable is true; with false, all three backgrounds keep
        // square corners whatever cornerRadius is.
        setupDrawableCorners(viewGroupPosition, enable, cornerRadius, normalBackground
                , activeBackground, disableBackground);
        return setupStateDrawable(viewGroupPosition, strokeWidth, normalBackground
                , activeBackground, disableBackground);
    }


    /**
     * @param viewGroupPosition   the view group position
     * @param strokeWidth         stroke width
     * @param normalBackground    normal drawable
     * @param activeBackground    selected drawable
     * @param defaultBackground   disabled drawable
     * @return the StateListDrawable
     */
    private static StateListDrawable setupStateDrawable(AwesomeTextView.ViewGroupPosition viewGroupPosition
            , @Px int strokeWidth, GradientDrawable normalBackground
            , GradientDrawable activeBackground, GradientDrawable defaultBackground) {

        // StateListDrawable uses the first entry whose state set matches, so the order matters.
        // Hovered, activated, focused, pressed or selected shows the active background even on a
        // disabled view. The disabled background applies only when none of those states is set.
        // The empty set, added last, catches every other case.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_hovered}, activeBackground);
        states.addState(new int[]{android.R.attr.state_activated}, activeBackground);
        states.addState(new int[]{android.R.attr.state_focused}, activeBackground);
        states.addState(new int[]{android.R.attr.state_pressed}, activeBackground);
        states.addState(new int[]{android.R.attr.state_selected}, activeBackground);
        states.addState(new int[]{-android.R.attr.state_enabled}, defaultBackground);
        states.addState(new int[]{}, normalBackground);
        return states;
    }

    /**
     * 设置角
     *
     * @param cornerRadius        cornerRadius
     * @param normalBackground    normal drawable
     * @param activeBackground    selected drawable
     * @param defaultBackground   disabled drawable
     */
    private static void setupDrawableCorners(AwesomeTextView.ViewGroupPosition viewGroupPosition
            , boolean enable
            , int cornerRadius, GradientDrawable normalBackground
            , GradientDrawable activeBackground, GradientDrawable defaultBackground) {

        if (enable) {
            if (viewGroupPosition == AwesomeTextView.ViewGroupPosition.SOLO) {

                normalBackground.setCornerRadius(cornerRadius);
                activeBackground.setCornerRadius(cornerRadius);
                defaultBackground.setCornerRadius(cornerRadius);
            } else {
                // One array is shared by all three drawables. For START with radius 8 it is {8, 8,
                // 0, 0, 0, 0, 8, 8}, rounding only the top-left and bottom-left corners.
                float[] floats = getCornerFloats(viewGroupPosition, cornerRadius);

                normalBackground.setCornerRadii(floats);
                activeBackground.setCornerRadii(floats);
                defaultBackground.setCornerRadii(floats);
            }
        }
    }

    /**
     * @param viewGroupPosition viewPosition
     * @param cornerRadius      radius
     * @return radius array
     */
    private static float[] getCornerFloats(AwesomeTextView.ViewGroupPosition viewGroupPosition, int cornerRadius) {
        // Values come in x, y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. Positions without a case, SOLO among them, keep all zeros, so callers handle
        // SOLO before calling here.
        float[] floats = {0, 0, 0, 0, 0, 0, 0, 0};
        switch (viewGroupPosition) {
            case TOP:
                // Radius 10 gives {10, 10, 10, 10, 0, 0, 0, 0}: both top corners are rounded and
                // the bottom ones are square.
                floats = new float[]{cornerRadius, cornerRadius, cornerRadius
                        , cornerRadius, 0, 0, 0, 0};
                break;
            case BOTTOM:
                floats = new float[]{0, 0, 0, 0
                        , cornerRadius, cornerRadius, cornerRadius, cornerRadius};
                break;
            case START:
                floats = new float[]{cornerRadius, cornerRadius, 0, 0
                        , 0, 0, cornerRadius, cornerRadius};
                break;
            case END:
                floats = new float[]{0, 0, cornerRadius, cornerRadius
                        , cornerRadius, cornerRadius, 0, 0};
                break;
            case LEFT:
                floats = new float[]{0, 0, cornerRadius, cornerRadius
                        , cornerRadius, cornerRadius, cornerRadius, cornerRadius};
                break;
            case RIGHT:
                floats = new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius
                        , cornerRadius, cornerRadius, cornerRadius};
                break;
            case MIDDLE_VERT:
            case MIDDLE_HORI:
                // Middle positions get no rounding at all.
                floats = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
                break;
            case BOTTOM_RIGHT:
                floats = new float[]{cornerRadius, cornerRadius, 0, 0, cornerRadius, cornerRadius, 0, 0};
                break;
        }
        return floats;
    }

    /**
     * @param layerDrawables     drawable
     * @param left         left
     * @param top          top
     * @param right        right
     * @param bottom       bottom
     */
    private static void setInsetOnLayers(@NonNull LayerDrawable[] layerDrawables
            , @Px int left, @Px int top, @Px int right, @Px int bottom) {
        for (LayerDrawable layerDrawable : layerDrawables) {
            layerDrawable.setLayerInset(0, left, top, right, bottom);
        }
    }


    /**
     * @param textView       textView
     * @param drawableResId  DRAWABLE left ResId
     */
    public static void setTextViewLeftDrawable(TextView textView, @DrawableRes int drawableResId) {
        // Passing 0 for the other three sides clears any compound drawables there, and intrinsic
        // bounds size the image to its own dimensions.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
    }
    public static void setTextViewTopDrawable(TextView textView, @DrawableRes int drawableResId) {
        // Same, with the image above the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
    }


    /**
     * @param textView       textView
     * @param drawableResId  DRAWABLE right ResId
     */
    public static void setTextViewRightDrawable(TextView textView, @DrawableRes int drawableResId) {
        // Same, with the image to the right of the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
    }
}
