/*
 * Builds a dialog around any content view, with window size, gravity, transparency, animation and
 * cancel behaviour set through a fluent Builder. Builder methods only record settings or edit the
 * content view. build() copies the settings into the dialog, and onCreate applies them to the
 * window when the dialog is created. Methods that touch child views need a view set first through
 * one of the view(...) calls.
 */
package com.belsalia.mall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.GlideImageUtil;

public class CustomViewDialog extends Dialog {
    /**
     * A width or height of 0 means wrap content, and isMatchParent overrides both.
     */
    private int height, width, layoutGravity, layoutAnima;
    private float windowAlpha;
    private View view;
    private boolean cancelTouchout = true, cancelBack, isMatchParent;
    private Activity context;

    /**
     * Private, so dialogs are made only through Builder.build(), which passes itself in here.
     */
    private CustomViewDialog(Builder builder) {
        super(builder.context, builder.resStyle);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.isMatchParent = builder.isMatchParent;
        this.cancelTouchout = builder.cancelTouchout;
        this.cancelBack = builder.cancelBack;
        this.view = builder.view;
        this.layoutGravity = builder.layoutGravity;
        this.layoutAnima = builder.layoutAnima;
        this.windowAlpha = builder.windowAlpha;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // feature is requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);
        this.setCanceledOnTouchOutside(cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = layoutGravity;
            lp.alpha = windowAlpha;
            // Example: heightdp(200) with width left at 0 gives a window 200dp tall, converted to
            // pixels, and as wide as its content; setMatchParent(true) ignores both values and
            // fills both directions.
            if (isMatchParent) {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                if (height != 0){
                    lp.height = height;
                } else {
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
                if (width != 0) {
                    lp.width = width;
                } else {
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }
            window.setAttributes(lp);
            window.setWindowAnimations(layoutAnima);
            // A transparent window background leaves only what the content view itself draws
            // visible.
            window.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        }
        // Returning true consumes the back key, so with ignorOnbackPress(true) the dialog stays
        // open; returning false lets the default back handling run.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return cancelBack;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Defaults: centered, fully opaque, closable by an outside touch and by back, sized to
     * content, using the R.style.Dialog theme and the PopupBottomAnimation window animation.
     */
    public static final class Builder {
        private Activity context;
        private int layoutGravity = Gravity.CENTER;
        private boolean isMatchParent;
        private int height;
        private int width;
        private View view;
        private float windowAlpha = 1.0f;
        private int resStyle = R.style.Dialog;
        private boolean cancelTouchout = true;
        private boolean cancelBack;
        private int layoutAnima = R.style.PopupBottomAnimation;

        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * setLayoutAnima and setViewAnima write the same field, so the last one called wins.
         */
        public Builder setLayoutAnima(@StyleRes int layoutAnima) {
            this.layoutAnima = layoutAnima;
            return this;
        }

        /**
         * Inflated with no parent, so the root element's layout_ size attributes are not applied;
         * the window size comes from the width and height settings instead.
         */
        public Builder view(@LayoutRes int resView) {
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        /**
         * Applied as the alpha of the whole window, content included.
         */
        public Builder setWindowAlpha(@FloatRange(from = 0.0f, to = 1.0f) float windowAlpha) {
            this.windowAlpha = windowAlpha;
            return this;
        }

        public Builder view(View resView) {
            view = resView;
            return this;
        }

        public Builder setMatchParent(boolean matchParent) {
            isMatchParent = matchParent;
            return this;
        }

        public Builder setViewGravity(int gravity) {
            layoutGravity = gravity;
            return this;
        }

        public Builder setViewAnima(@StyleRes int animation) {
            layoutAnima = animation;
            return this;
        }

        /**
         * All width and height setters write the same two fields, so the last call wins whatever
         * its unit; a value of 0 falls back to wrap content.
         */
        public Builder heightpx(@Dimension int val) {
            height = val;
            return this;
        }

        public Builder widthpx(@Dimension int val) {
            width = val;
            return this;
        }

        /**
         * Converted through UIUtils.dip2px, so the stored value is in pixels like the px setters.
         */
        public Builder heightdp(int valDp) {
            height = UIUtils.dip2px(valDp);
            return this;
        }

        public Builder widthdp(int valDp) {
            width = UIUtils.dip2px(valDp);
            return this;
        }

        /**
         * getDimensionPixelOffset truncates the dimension to whole pixels.
         */
        public Builder heightDimenRes(int dimenRes) {
            height = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder style(@StyleRes int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean cancel) {
            cancelTouchout = cancel;
            return this;
        }

        /**
         * Passing true makes the back key do nothing while the dialog is showing.
         */
        public Builder ignorOnbackPress(boolean ignore) {
            cancelBack = ignore;
            return this;
        }

        /**
         * view must already be set, or findViewById is called on null and throws; the same holds
         * for every method below that looks up a child id.
         */
        public Builder addViewOnclick(@IdRes int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public Builder setViewText(@IdRes int viewRes, String res) {
            ((TextView) view.findViewById(viewRes)).setText(res);
            return this;
        }

        /**
         * Caps the input at limitNum characters and keeps the counter view showing "length/limit".
         * The watcher is added before setText, so the initial text already updates the counter:
         * text "hello" with a limit of 20 shows "5/20".
         */
        public Builder setEditViewText(@IdRes int viewRes, @IdRes int sizeViewRes,
                                       String res, int limitNum) {
            EditText editText = (EditText) view.findViewById(viewRes);
            TextView sizeTV = (TextView)view.findViewById(sizeViewRes);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitNum)});
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sizeTV.setText(s.toString().length() + "/"+ limitNum);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            editText.setText(res);
            return this;
        }

        public Builder setViewGone(@IdRes int viewRes) {
            view.findViewById(viewRes).setVisibility(View.GONE);
            return this;
        }

        /**
         * true hides the view and frees its space; false makes it visible.
         */
        public Builder setViewGone(@IdRes int viewRes, boolean isGone) {
            view.findViewById(viewRes).setVisibility(isGone ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setViewImg(@IdRes int viewRes, @DrawableRes int result) {
            ((ImageView) view.findViewById(viewRes)).setImageResource(result);
            return this;
        }

        /**
         * URL images load through GlideImageUtil, so they can appear after the dialog is already
         * showing.
         */
        public Builder setViewImg(@IdRes int viewRes, String url) {
            GlideImageUtil.loadImage(url, (ImageView) view.findViewById(viewRes));
            return this;
        }

        public Builder setViewImg(@IdRes int viewRes, String url, float scale) {
            GlideImageUtil.loadScaleImage(url, (ImageView) view.findViewById(viewRes), scale);
            return this;
        }

        public CustomViewDialog build() {
            return new CustomViewDialog(this);
        }
    }
}
