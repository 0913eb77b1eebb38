/*
 * Gives the status bar height for laying out views below it, and colours the bar through the
 * window. The height comes from the platform dimension resource. The colour and icon tone go
 * through window flags and the decor view's system UI flags.
 */
package com.belsalia.mall.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar height and colour.
 */
public class StatusBarUtils {

    /**
     * The system's status_bar_height dimension in pixels, or 24dp when the system has none.
     */
    public static int getStatusBarHeight2(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so any positive id can be used.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        // Fallback example: at density 3, 24dp rounds to 72 pixels.
        return Math.round(24 * resources.getDisplayMetrics().density);
    }

    /**
     * Sets the status bar colour; mode 1 (for dark colours) gives white icons and text,
     * any other mode dark ones.
     */
    public static void setStatusBarColor(Window window, int color, int mode) {
        if (window == null) {
            return;
        }
        // The window must draw the system bar background and must not be translucent, or the
        // colour set below does not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // The flags are read and changed bit by bit, so other system UI settings on the decor view
        // are kept.
        int flags = decor.getSystemUiVisibility();
        if (mode == 1) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
