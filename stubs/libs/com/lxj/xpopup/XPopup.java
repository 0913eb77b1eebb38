// Stand-in for XPopup 2.x (not served): the builder that configures a custom popup view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        /**
         * The context is dropped here; XPopup's builder keeps it.
         */
        public Builder(Context context) {
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public Builder popupWidth(int width) {
            info.popupWidth = width;
            return this;
        }

        public Builder hasShadowBg(boolean has) {
            info.hasShadowBg = has;
            return this;
        }

        public Builder hasStatusBarShadow(boolean has) {
            info.hasStatusBarShadow = has;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
