/*
 * Asks the server for the latest app build and queues an update dialog on the home activity.
 * requestAppInfo sends the package name with platform "1", and a non-empty response goes to
 * handleResponse. handleResponse compares the remote version code with a fixed local one and calls
 * showUpdateDialog when the remote is higher and either the update is forced or the daily limiter
 * allows it. Subscriptions are kept until onCleared releases them.
 */
package com.belsalia.mall.ui.model;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.AppUpdateResp;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.home.fragment.UpdateDialogFragment;
import com.belsalia.mall.uiutils.DailyDialogUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UpdateViewModel extends ViewModel {
    private final static String TAG = "UdateViewModel";
    /**
     * Collects the request subscriptions so onCleared can unsubscribe them together.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();

    public UpdateViewModel() {
        LogHelper.i(TAG, "VipViewModel init");
    }

    public void requestAll(Activity activity){
    }

    public void requestAppInfo(HomePageActivity activity) {
        HashMap<String, Object> params = new HashMap<>();
        // Null when the package lookup fails, in which case the map carries a null value.
        params.put("packagename", getPackageName(activity));
        params.put("platform", "1");
        Subscription single = MallApi.getAppUpdate(params).subscribe(new CustomSubscriber<AppUpdateResp>(activity) {
            @Override
            protected void onSuccess(AppUpdateResp data) {
                if (data != null && data.getData() != null) {
                    handleResponse(activity,data);
                    LogHelper.i(TAG, "requestAppInfo back ");
                } else {
                    LogHelper.e(TAG, "requestAppInfo back  but empty");
                }
            }
        });

        mDisposable.add(single);
    }

    private void handleResponse(HomePageActivity activity,AppUpdateResp resp) {
        if (resp != null && resp.getData() != null) {
            int local_version = getVersionCode();
            int remote_version = resp.getData().getVersioncode();
            // With the local code 10601, a remote 10602 goes on to the dialog check and a remote
            // 10601 does nothing.
            if (remote_version > local_version) {
                // A forced flag of 1 bypasses the daily limit; a null or any other flag leaves the
                // choice to shouldShowDialog.
                if((resp.getData().getForcedUpdateFlag()!=null&&resp.getData().getForcedUpdateFlag()==1)||
                        DailyDialogUtils.INSTANCE.shouldShowDialog()){
                    showUpdateDialog(activity,resp.getData().getUrl(),resp.getData().getForcedUpdateFlag()!=null&&resp.getData().getForcedUpdateFlag()==1, resp.getData().getVersionname());
                }
            }
        }
    }

    public void showUpdateDialog(HomePageActivity activity,String url, boolean mandatory, String version){
        // Recorded on every showing, forced ones included, so forced dialogs also count toward the
        // daily limit.
        DailyDialogUtils.INSTANCE.recordDialogShown();
        String title = "发现新版本";
        if (!TextUtils.isEmpty(version)) {
            // A version "2.0" gives the title 发现新版本V2.0; an empty or null version leaves the
            // prefix unchanged.
            title += "V" + version;
        }
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment(title, url, mandatory);
        // Not cancelable, so back presses and outside taps do not close it.
        updateDialogFragment.setCancelable(false);
        // 99: priority of the version check dialog
        activity.getDialogManager().addDialog(updateDialogFragment,99);
    }

    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "HomeViewModel onCleared");
        mDisposable.clear();
        super.onCleared();
    }

    private int getVersionCode() {
        // A fixed value rather than one read from the package info; handleResponse compares the
        // remote code against it.
        return 10601;
    }

    private String getPackageName(Context context) {
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pkgInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
