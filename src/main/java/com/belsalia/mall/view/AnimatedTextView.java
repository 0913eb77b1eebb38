/*
 * Cross-fades the view's text: the current text fades out over half of the 500 ms duration, the
 * new text is set when that fade-out ends, and a fade-in plays over the other half. The slide
 * variant also moves the view up by a quarter of its height just before the fade-in and puts it
 * back when the fade-in ends, so the new text fades in raised and then drops into place. Each step
 * is chained through animation end callbacks, so the order is always fade-out, set text, fade-in.
 */
package com.belsalia.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

public class AnimatedTextView extends AppCompatTextView {
    /**
     * Each half uses 500 / 2 = 250 ms, so a full swap takes 500 ms.
     */
    private static final int ANIMATION_DURATION = 500; // 动画持续时间，单位毫秒

    public AnimatedTextView(Context context) {
        super(context);
    }

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 设置文本，并应用动画效果
    public void setTextWithAnimation(final CharSequence text) {
        // The text is not changed yet, so the old content stays visible while it fades to fully
        // transparent.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f); // 从完全可见到完全透明的动画
        animation.setDuration(ANIMATION_DURATION / 2); // 设置动画持续时间为原来的一半
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时不做任何操作
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时更新文本内容
                setText(text);
                // 创建渐变动画，从透明到完全可见
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(ANIMATION_DURATION / 2); // 设置动画持续时间为原来的一半
                startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复时不做任何操作
            }
        });
        startAnimation(animation);
    }

    // 设置文本，并应用滑动和渐变动画效果
    public void setTextWithSlideAnimation(final CharSequence text) {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(ANIMATION_DURATION / 2); // 设置动画持续时间为原来的一半
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // This starts the fade-out from the laid-out position, even if an earlier call
                // left the view shifted.
                setTranslationY(0); // 重置垂直偏移
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时更新文本内容
                setText(text);
                // With a height of 101 px, -101 / 4 gives -25 under integer division, so the shift
                // is 25 px upward.
                setTranslationY(-getHeight() / 4); // 将文本上移四分之一高度
                Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(ANIMATION_DURATION / 2); // 设置动画持续时间为原来的一半
                fadeIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // 动画开始时不做任何操作
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // This clears the offset so the view ends at its laid-out position.
                        setTranslationY(0); // 平移效果结束
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // 动画重复时不做任何操作
                    }
                });
                startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复时不做任何操作
            }
        });
        startAnimation(animation);
    }

}
