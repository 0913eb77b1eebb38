/*
 * Refreshes the server-side login time only after a fresh user-info request succeeds, skipping the
 * call when the activity is null, privacy consent is missing or no token is stored. Two static
 * fields gate it: a start timestamp throttles calls to one per 1000 ms, and a reporting flag
 * blocks a new run while the getUserInfo then refreshLoginTime chain is in flight. Every terminal
 * callback of both requests clears the flag, so a later call can run again.
 */
package com.belsalia.mall.utils;

import android.app.Activity;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.UserInfoResponse;

/**
 * 仅在获取用户信息成功后再调 refreshLoginTime。
 * 1000ms 内只执行一次并做并发保护。
 */
public final class LoginTimeReporter {
    private static final String TAG = "LoginTimeReporter";
    private static final long REPORT_DEBOUNCE_TIME = 1000;

    /**
     * Both fields are plain statics shared by every caller and are read and written without
     * locking.
     */
    private static long lastReportStartTime = 0L;
    private static boolean reporting = false;

    private LoginTimeReporter() {
    }

    public static void reportAfterUserInfo(Activity activity, String from) {
        if (activity == null) {
            LogHelper.w(TAG, "reportAfterUserInfo activity null from " + from);
            return;
        }
        if (!SPUtil.getInstance().getIsAgreePrivacy()) {
            LogHelper.i(TAG, "reportAfterUserInfo skip privacy not agree from " + from);
            return;
        }
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "reportAfterUserInfo skip not login from " + from);
            return;
        }

        long now = System.currentTimeMillis();
        // Example: last start at 5000 ms and now 5600 ms gives 600 < 1000, so the call is skipped;
        // the window counts from the previous start, not its end.
        if (now - lastReportStartTime < REPORT_DEBOUNCE_TIME) {
            LogHelper.i(TAG, "reportAfterUserInfo skip debounce from " + from);
            return;
        }
        // Covers requests lasting longer than the window, which the time check alone would let
        // overlap.
        if (reporting) {
            LogHelper.i(TAG, "reportAfterUserInfo skip reporting from " + from);
            return;
        }

        // Both are set before the request so a second call arriving during it is rejected.
        reporting = true;
        lastReportStartTime = now;
        LogHelper.i(TAG, "reportAfterUserInfo start from " + from);

        MallApi.getUserInfo().subscribe(new CustomSubscriber<UserInfoResponse>(activity) {
            @Override
            protected void onSuccess(UserInfoResponse response) {
                LogHelper.i(TAG, "reportAfterUserInfo getUserInfo back from " + from);
                // An empty response ends the chain here without refreshing login time.
                if (response == null || response.getData() == null) {
                    LogHelper.w(TAG, "reportAfterUserInfo userInfo empty from " + from);
                    reporting = false;
                    return;
                }
                // reporting stays true until one of reportLoginTime's callbacks clears it.
                reportLoginTime(activity, from);
            }

            @Override
            public void onError(Throwable ex) {
                reporting = false;
                super.onError(ex);
            }

            @Override
            protected void error(int code) {
                reporting = false;
                super.error(code);
            }

            @Override
            protected void error(int code, String msg) {
                reporting = false;
                super.error(code, msg);
            }
        });
    }

    private static void reportLoginTime(Activity activity, String from) {
        // Uses the same activity for the subscriber as the user-info request; success and each
        // error path reset reporting.
        MallApi.refreshLoginTime().subscribe(new CustomSubscriber<CommonResponse>(activity) {
            @Override
            protected void onSuccess(CommonResponse response) {
                LogHelper.i(TAG, "refreshLoginTime success from " + from);
                reporting = false;
            }

            @Override
            public void onError(Throwable ex) {
                reporting = false;
                super.onError(ex);
            }

            @Override
            protected void error(int code) {
                reporting = false;
                super.error(code);
            }

            @Override
            protected void error(int code, String msg) {
                reporting = false;
                super.error(code, msg);
            }
        });
    }
}
