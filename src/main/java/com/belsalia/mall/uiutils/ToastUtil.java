/*
 * Shows short or long toasts at the bottom (raised by 64dp through UIUtils.dip2px), in the center
 * or at the top of the screen. All methods share one static Toast built from MyApplication's
 * context. The first call creates the Toast with its own duration; later calls only change the
 * text and gravity, so the duration stays whatever the first call chose. Each method does nothing
 * while the app context is null.
 */
package com.belsalia.mall.uiutils;

import android.view.Gravity;
import android.widget.Toast;

import com.belsalia.mall.base.MyApplication;

public class ToastUtil {

    /**
     * Shared by every method, so all of them reuse one instance instead of creating a new Toast
     * per call.
     */
    private static Toast toast;

    //自定义位置在屏幕下方 --短吐司
    public static void showShortToast(String msg) {

        if (MyApplication.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            // Gravity is set again on every call because another method may have left the shared
            // Toast centered or at the top.
            toast.setGravity(Gravity.BOTTOM, 0, UIUtils.dip2px(64));
            toast.show();
        }
    }

    //居中 --短吐司
    public static void showShortToastCenter(String msg) {
        try {
            if (MyApplication.getAppContext() != null) {
                if (toast == null) {
                    toast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(msg);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        } catch (Exception e) {
            // Any exception from creating or showing the toast is rethrown unchecked; the bottom
            // and top variants have no catch.
            throw new RuntimeException(e);
        }
    }

    //顶部 --短吐司
    public static void showShortToastTop(String msg) {

        if (MyApplication.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }
    }


    //自定义位置在屏幕下方--长吐司
    public static void showLongToast(String msg) {

        if (MyApplication.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
            }
            toast.setGravity(Gravity.BOTTOM, 0, UIUtils.dip2px(64));
            toast.show();
        }
    }


    //自定义位置在屏幕下方--指定吐司时间
    public static void showLongToast(String msg, int duration) {
        if (MyApplication.getAppContext() != null) {
            if (toast == null) {
                // duration applies only when this call creates the Toast; if one already exists,
                // the passed duration is ignored.
                toast = Toast.makeText(MyApplication.getAppContext(), msg, duration);
            } else {
                toast.setText(msg);
            }
            toast.setGravity(Gravity.BOTTOM, 0, UIUtils.dip2px(64));
            toast.show();
        }
    }


    //居中 --长吐司
    public static void showLongToastCenter(String msg) {
        try {
            if (MyApplication.getAppContext() != null) {
                if (toast == null) {
                    toast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_LONG);
                } else {
                    toast.setText(msg);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //顶部 --长吐司
    public static void showLongToastTop(String msg) {

        if (MyApplication.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
            }
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }
    }
}
