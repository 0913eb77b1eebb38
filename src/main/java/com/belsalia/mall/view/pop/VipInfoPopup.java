/*
 * Shows a tooltip above an anchor view: a title with an arrow pointing at the anchor's end icon,
 * or at the anchor's center if it has none. The constructor calls initPopupWindowWrap, so the view
 * and window exist right after construction. showUpWindow replaces the base placement. It sizes
 * the width to the title text within clamps, measures the height at that width, keeps x inside
 * 16dp screen margins, and slides the arrow so it still points at the anchor.
 */
package com.belsalia.mall.view.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.UIUtils;

public class VipInfoPopup extends MyPopupWindow {
    public VipInfoPopup(Context context) {
        super(context, R.layout.layout_vip_info_pop);
        initPopupWindowWrap(false);
    }

    /**
     * Call before showUpWindow, since the popup width is computed from the title text.
     */
    public void setTitle(String title) {
        TextView tvTitle = view.findViewById(R.id.tv_pop_title);
        tvTitle.setText(title);
    }


    @Override
    public void showUpWindow(View view) {
        if(popupWindow == null){
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenMargin = UIUtils.dip2px(16);
        TextView tvTitle = this.view.findViewById(R.id.tv_pop_title);
        // Width of the title laid out on a single line, rounded up.
        int titleWidth = (int) Math.ceil(Layout.getDesiredWidth(tvTitle.getText(), tvTitle.getPaint()));
        int horizontalPadding = tvTitle.getCompoundPaddingLeft() + tvTitle.getCompoundPaddingRight();
        int targetWidth = titleWidth + horizontalPadding + UIUtils.dip2px(1);
        int minWidth = UIUtils.dip2px(80);
        int maxWidth = UIUtils.dip2px(280);
        // Clamped to at least 80dp and at most 280dp, then to the screen width minus 32dp; the
        // screen cap is applied last, so it wins. At 1px per dp on a 300px screen, a 300px target
        // becomes 268.
        int popupWidth = Math.max(targetWidth, minWidth);
        popupWidth = Math.min(popupWidth, maxWidth);
        popupWidth = Math.min(popupWidth, screenWidth - screenMargin * 2);
        // Exact width with unspecified height, so a long title wraps and the measured height grows
        // to fit.
        this.view.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupHeight = this.view.getMeasuredHeight();
        popupWindow.setWidth(popupWidth);
        popupWindow.setHeight(popupHeight);

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int anchorIconCenterX = getAnchorIconCenterX(view, location[0]);
        int popupX = anchorIconCenterX - popupWidth / 2;
        // Keeps the popup inside the margins. At 1px per dp, with a 360px screen, width 200 and an
        // icon center at 340, x = 140 is clamped to 360 - 16 - 200 = 144.
        popupX = Math.max(screenMargin, Math.min(popupX, screenWidth - screenMargin - popupWidth));
        ImageView ivArrow = this.view.findViewById(R.id.iv_pop_arrow);
        ConstraintLayout.LayoutParams arrowParams = (ConstraintLayout.LayoutParams) ivArrow.getLayoutParams();
        int arrowWidth = UIUtils.dip2px(16);
        int arrowMargin = UIUtils.dip2px(12);
        // Arrow offset inside the popup, clamped between 12dp and popupWidth - 28dp. Continuing
        // the example, 340 - 144 - 8 = 188, which exceeds 200 - 12 - 16 = 172, so the offset
        // becomes 172.
        arrowParams.leftMargin = Math.max(arrowMargin, Math.min(anchorIconCenterX - popupX - arrowWidth / 2, popupWidth - arrowMargin - arrowWidth));
        ivArrow.setLayoutParams(arrowParams);
        // The popup bottom sits 2dp above the anchor's top.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, popupX, location[1] - popupHeight - UIUtils.dip2px(2));
    }

    private int getAnchorIconCenterX(View anchorView, int anchorX) {
        if (anchorView instanceof TextView) {
            TextView anchorTextView = (TextView) anchorView;
            // Index 2 is the end (right) drawable in getCompoundDrawables' left, top, right,
            // bottom order.
            Drawable endDrawable = anchorTextView.getCompoundDrawables()[2];
            if (endDrawable != null) {
                int drawableWidth = endDrawable.getBounds().width();
                // Center of the end drawable, measured from the anchor's right edge inside its
                // right padding. If the drawable's bounds were never set, the width is 0 and this
                // gives that inner edge.
                return anchorX + anchorView.getWidth() - anchorView.getPaddingRight() - drawableWidth / 2;
            }
        }
        return anchorX + anchorView.getWidth() / 2;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindLisener() {

    }

}
