/*
 * Base RxJava subscriber that funnels every outcome into a few callbacks. onStart can show a
 * loading dialog, and both onNext and onError hide it again. onNext routes on the response's
 * errorcode: 0 goes to onSuccess, 401, 302 and 303 trigger a forced logout plus the login screen,
 * and anything else goes to error(code, msg). onError maps exception types to the error(int) codes
 * from Common. Subclasses must implement onSuccess and may override either error overload, and
 * every emitted item must be a CommonResponse.
 */
package com.belsalia.mall.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.UserLogoutBean;
import com.belsalia.mall.push.VendorPushManager;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.uiutils.DialogUtils;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.SPUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 用于统一处理code的回调
 */
public abstract class CustomSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "CustomSubscriber";
    /**
     * When true, the loading dialog is shown in onStart and dismissed in onNext or onError.
     */
    private boolean isShow = false;
    private Activity context;
    /**
     * Static, so it is shared by all subscribers: several login-required responses arriving almost
     * together open the login screen only once.
     */
    private static long lastLoginTime = 0;

    protected CustomSubscriber(Activity context) {
        super();
        this.context = context;
    }

    protected CustomSubscriber(Activity context, boolean isShow) {
        super();
        this.context = context;
        this.isShow = isShow;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isShow && context != null) showLoadingDialog(context);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogHelper.w(TAG, "onError Throwable"+e);
        LogHelper.w(TAG, "onError " + e.getMessage());
        if (isShow) dissMissLoadingDialog();
        // Connection and timeout failures show a toast and report ERROR_NET.
        if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof TimeoutException) {
            ToastUtil.showShortToastCenter("网络错误");
            error(Common.ERROR_NET);
        } else if (e instanceof DataResultException) {
            DataResultException e1= (DataResultException) e;
            // INVALID returns before any toast or callback, so subclasses never hear about it.
            if (e1.getCode() == Common.INVALID) {
                return;
            }
            String message = e1.getMsg();
            if(!TextUtils.isEmpty(message)){
                LogHelper.e(TAG, "走了错误 DataResultException"+message);
                ToastUtil.showShortToastCenter(message);
            }
            error(Common.APP_ERROR);

        } else if (e instanceof JsonSyntaxException) {
            // Gson parse failures report NO_DATA_ERRO with no toast.
            error(Common.NO_DATA_ERRO);
            LogHelper.e(TAG, "走了错误 解析错误"+e.toString());
        }  else {
            LogHelper.e(TAG, "走了错误 未定义"+e.toString());
            error(Common.APP_ERROR);
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to the codes chosen in onError.
     */
    protected void error(int code) {
    }

    /**
     * Receives every nonzero errorcode not handled as a login case. By default it shows a long
     * toast, e.g. errorcode 7 with msg "x" shows "7:x".
     */
    protected void error(int code,String msg) {
        ToastUtil.showLongToastCenter(code+":"+msg);
    }

    @Override
    public void onNext(T t) {
        if (isShow) dissMissLoadingDialog();
        // Unchecked cast: an item that is not a CommonResponse throws ClassCastException here.
        CommonResponse commonResponse=(CommonResponse)t;
        switch (commonResponse.getErrorcode()){
            case 0:
                onSuccess(t);
                break;
            case 401:
            case 302:
            case 303:
                LogHelper.e(TAG,"toLogin");
                VendorPushManager.getInstance().unbindCurrentUser();
                SPUtil.getInstance().logout();
                EventBus.getDefault().post(new UserLogoutBean());
                // Debounce on the login screen only. With lastLoginTime 1000 and now 1150, the 150
                // ms gap is not over 200, so no second screen opens; at 1250 one is opened. The
                // unbind, logout and event steps above still run every time.
                if (System.currentTimeMillis() - lastLoginTime > 200) {
                    lastLoginTime = System.currentTimeMillis();
                    if (context != null) {
                        Intent i_login = new Intent(context, LoginActivity.class);
                        // SINGLE_TOP reuses a LoginActivity already at the top of the task instead
                        // of stacking another one.
                        i_login.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(i_login);
                        // The home page is kept open beneath the login screen; any other activity
                        // is finished.
                        if (!(context instanceof HomePageActivity)) {
                            context.finish();
                        }
                    }
                }
                break;
            default:
                error(commonResponse.getErrorcode(),commonResponse.getMsg());
        }
    }

    protected abstract void onSuccess(T t);

    public void showLoadingDialog(Activity context) {
        DialogUtils.showLoadDialog(context);
    }


    public void dissMissLoadingDialog() {
        DialogUtils.disLoadDialog();
    }

}
