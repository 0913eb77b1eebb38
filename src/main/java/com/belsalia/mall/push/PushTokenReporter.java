/*
 * Sends a push token and its vendor's device type to the backend through MallApi.updateDevice and
 * passes the outcome to an optional Callback. The uid overload uses the uid-taking request when a
 * uid is non-empty and the request without a uid otherwise. The three-argument overload always
 * passes an empty uid. The callback receives false when the request errors, and it receives the
 * success flag computed in onNext.
 */
package com.belsalia.mall.push;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.MallApi;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class PushTokenReporter {

    private static final String TAG = "PushTokenReporter";

    interface Callback {

        void onResult(boolean success);
    }

    public void report(final PushVendor vendor, String token, Callback callback) {
        report(vendor, token, "", callback);
    }

    public void report(final PushVendor vendor, String token, String uid, Callback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceToken", token == null ? "" : token);
        params.put("deviceType", vendor.getDeviceType());
        Observable<CommonResponse> observable;
        if (uid != null && uid.length() != 0) {
            observable = MallApi.updateDevice(uid, params);
        } else {
            observable = MallApi.updateDevice(params);
        }
        observable.subscribe(new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.w(TAG, "updateDevice error " + e);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onNext(CommonResponse response) {
                // A response with errorcode 0 gives true. Any other code, or a null response,
                // gives false, and the callback still runs.
                boolean success = response != null
                        && response.getErrorcode() == 0;
                LogHelper.i(TAG, "updateDevice vendor " + vendor.getValue() + " success " + success);
                if (callback != null) {
                    callback.onResult(success);
                }
            }
        });
    }
}
