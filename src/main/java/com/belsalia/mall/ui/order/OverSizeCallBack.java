/*
 * The receiver gets the Dialog itself and decides when to dismiss it.
 */
package com.belsalia.mall.ui.order;

import android.app.Dialog;

/**
 * Called when the user confirms the cleanup in ShoppingCartOverSizeDialogFragment; the receiver
 * dismisses the dialog once done.
 */
public interface OverSizeCallBack {
    void onClick(Dialog dialog);
}
