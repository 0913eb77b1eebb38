/*
 * Base for popups built on android.widget.PopupWindow. They inflate a layout by resource id and
 * show it at screen coordinates computed from an anchor view. initPopupWindowWrap must run first:
 * it inflates the layout once, creates a wrap-content window and records the measured size that
 * the show methods use for centering. Until it runs, popupWindow is null, so setFocusAble,
 * setSoftInputMode, isShowing and onDismiss would throw, while the show methods do nothing. Each
 * show method dismisses a window that is already showing before showing it again at the new
 * position. Subclasses supply initViews and bindLisener.
 */
package com.belsalia.mall.view.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belsalia.mall.uiutils.UIUtils;

public abstract class MyPopupWindow {
    protected Context mContext;
    protected int layoutId;
    public PopupWindow popupWindow;
    public View view;
    /**
     * Natural size measured once at init; both stay 0 until then.
     */
    private int popupWidth;
    private int popupHeight;
    DismissCallBack dismissCallBack;

    public MyPopupWindow(Context mContext, int layoutId) {
        this.mContext = mContext;
        this.layoutId = layoutId;
    }

    public void setFocusAble(boolean focusable) {
        popupWindow.setFocusable(focusable);
    }

    public void setSoftInputMode(int mode) {
        popupWindow.setSoftInputMode(mode);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }


    public void initPopupWindowWrap(boolean touchCancel) {
        // Only the first call inflates and measures; later calls just reapply focus, outside-touch
        // and background settings.
        if (popupWindow == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutId, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (view != null) {
                // A spec of 0 means UNSPECIFIED mode with size 0, so the view is measured at its
                // natural content size.
                view.measure(0, 0);
                popupWidth = view.getMeasuredWidth();
                popupHeight = view.getMeasuredHeight();
            }
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void setDismissCallBack(DismissCallBack dismissCallBack) {
        this.dismissCallBack = dismissCallBack;
    }

    /**
     * 关闭POPUPWINDOW
     */
    public void onDismiss() {
        popupWindow.dismiss();
    }

    public void showUpWindow(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Centers the popup over the anchor, shifts it 10dp right and places it 5dp above. For
            // example, with anchor x=100, anchor width 40 and popupWidth 120, x = 100 - (60 - 20)
            // + 10dp = 60 + 10dp, and y = anchor top - popupHeight - 5dp.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    (location[0]) - (popupWidth / 2 - view.getWidth() / 2) + UIUtils.dip2px(10)
                    , location[1] - popupHeight - UIUtils.dip2px(5));
        }
    }

    public void showDownWindow(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Left edge aligned with the anchor, top just below the anchor's bottom.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight());
        }
    }

    public void showDownCenterWindow(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Same centering as showUpWindow but without the 10dp shift, placed just below the
            // anchor.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (location[0]) - (popupWidth / 2 - view.getWidth() / 2), location[1] + view.getHeight());
        }
    }

    public void showDropDownCenterWindow(View view, int margin) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // The left edge sits margin pixels left of the anchor's left edge.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (location[0] - margin), location[1] + view.getHeight());
        }
    }


    /**
     * Returns the size measured at init, not any size set on the window later.
     */
    public int getHeight() {
        return popupHeight;
    }

    public int getWidth() {
        return popupWidth;
    }

    public abstract void initViews();

    public abstract void bindLisener();

    public interface DismissCallBack {
        void dismiss();
    }
}
