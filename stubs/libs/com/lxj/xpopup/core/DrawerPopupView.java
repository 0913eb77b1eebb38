// Stand-in for XPopup 2.x (not served): a drawer at the left or right edge of the window, full
// height, as wide as popupWidth (or its layout).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    /**
     * The drawer is placed at once, with no slide-in and no drag to close, both of which XPopup's
     * drawer has.
     */
    @Override
    protected LayoutParams layoutInWindow(ViewGroup decor) {
        LayoutParams content = (LayoutParams) getPopupContentView().getLayoutParams();
        content.width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.WRAP_CONTENT;
        content.height = LayoutParams.MATCH_PARENT;
        content.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        return super.layoutInWindow(decor);
    }
}
