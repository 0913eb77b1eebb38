// Stand-in for MagicIndicator 1.7 (not served): wraps a tab title and lays a badge view over it,
// placed by its x/y rules against the title's text; the badge may go away once selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView inner;
    private View badge;
    private BadgeRule xRule, yRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (inner != null) removeView((View) inner);
        inner = innerPagerTitleView;
        addView((View) inner, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return inner;
    }

    public View getBadgeView() {
        return badge;
    }

    public void setBadgeView(View badgeView) {
        if (badge == badgeView) return;
        if (badge != null) removeView(badge);
        badge = badgeView;
        if (badge != null) addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXBadgeRule(BadgeRule rule) {
        xRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yRule = rule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) inner.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) inner.onDeselected(index, totalCount);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badge == null || !(inner instanceof SimplePagerTitleView)) return;
        SimplePagerTitleView title = (SimplePagerTitleView) inner;
        int x = badge.getLeft(), y = badge.getTop();
        // Only CONTENT_RIGHT for x and CONTENT_TOP for y move the badge here; any other rule
        // leaves it where the FrameLayout put it, while the library places it by every anchor it
        // offers.
        if (xRule != null && xRule.getAnchor() == BadgeAnchor.CONTENT_RIGHT) x = title.getLeft() + title.getContentRight() + xRule.getOffset();
        if (yRule != null && yRule.getAnchor() == BadgeAnchor.CONTENT_TOP) y = title.getTop() + title.getContentTop() + yRule.getOffset();
        badge.layout(x, y, x + badge.getMeasuredWidth(), y + badge.getMeasuredHeight());
    }
}
