/*
 * Two app helpers. removeDotAndAfter cuts a numeric string at its first dot. reflex reshapes the
 * tabs of a TabLayout after layout: it reaches a private text view inside each tab through
 * reflection and sizes the tab to that text.
 */
package com.belsalia.mall.uiutils;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * app相关的工具
 */
public class CommonUtils
{
    /**
     * 去掉字符串.0小数点后面的数
     * @param sss  小数点型字符串
     * @return     去掉点后面的字符串
     */
    public static String removeDotAndAfter(String sss)
    {
        // Null or empty input yields "", never null.
        if (TextUtils.isEmpty(sss)) return "";
        int index = sss.indexOf('.');
        // Truncates rather than rounds: "12.50" gives "12", "3.99" gives "3", and a string without
        // a dot is returned unchanged.
        if (index!=-1)sss = sss.substring(0, index);
        return sss;
    }

    /**
     * 利用反射修改tablayout item的间距和宽度
     *
     */
    public static void reflex(final TabLayout tabLayout) {
        // Posting defers the work until the TabLayout has been attached and laid out, so text
        // widths are usually known by then.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //拿到tabLayout的第一个子view（tab容器）
                try {
                    // Assumes child 0 is the LinearLayout that holds one view per tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp10 = UIUtils.dip2px(10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的textView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A zero width means the text has not been laid out yet; measure(0, 0)
                        // passes unspecified specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab宽度和左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, with dp10 on each side, so
                        // a 60 px label with a dp10 of 20 takes 100 px of the strip.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // Because the try wraps the whole loop, a tab without a textView field stops
                    // the loop, and every later tab is left unchanged.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
