// Stand-in for XPopup 2.x (not served): a popup that drops down under atView; only the window
// below atView is shaded.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams layoutInWindow(ViewGroup decor) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int[] at = new int[2], origin = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        decor.getLocationInWindow(origin);
        // Always opens below atView; XPopup can also open it above.
        lp.topMargin = at[1] - origin[1] + popupInfo.atView.getHeight();
        return lp;
    }
}
