// Stand-in for MagicIndicator 1.7 (not served): a text tab title; here its colour switches on
// selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Unlike the library, this stub gives no colour blending while the pager scrolls: the text colour
 * switches all at once on selection.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
