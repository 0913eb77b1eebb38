/*
 * Holds the "my account" screen state as LiveData fields and fills them from MallApi calls. Most
 * request methods return early when SPUtil reports no login. Otherwise they subscribe with a
 * CustomSubscriber built from the calling Activity and publish the response data with postValue in
 * onSuccess. Every subscription goes into one CompositeSubscription, which onCleared clears.
 * Logout resets the login, user, pending-order and (on the home screen) VIP card state in one
 * place.
 */
package com.belsalia.mall.ui.user;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.BackendOpenDetailResp;
import com.belsalia.mall.bean.OrderStatInfo;
import com.belsalia.mall.bean.QueryOrderStatResp;
import com.belsalia.mall.bean.UserInfo;
import com.belsalia.mall.bean.UserLogoutBean;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.CouponsResp;
import com.belsalia.mall.http.bean.QueryOrderPageResponse;
import com.belsalia.mall.http.bean.UserInfoResponse;
import com.belsalia.mall.http.bean.VipDowngraddingResponse;
import com.belsalia.mall.http.bean.VipInfoResponse;
import com.belsalia.mall.push.VendorPushManager;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.SPUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UserViewModel extends ViewModel {
    private static final String TAG = "UserViewModel";
    /**
     * Posted true or false by toggleUserLogin, and false after a successful logout.
     */
    private final MutableLiveData<Boolean> loginLiveData = new MutableLiveData<>();
    private final MutableLiveData<UserInfo> userInfoMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<VipDowngraddingResponse.Data> showVipDowngradeLiveData = new MutableLiveData<>();
    private final MutableLiveData<QueryOrderPageResponse.Data.OneOrderItem> waitPayOrder = new MutableLiveData<>();
    private final MutableLiveData<BackendOpenDetailResp.BackendOpenDetailInfo> backendOpenDetailInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Starts at 0 so observers get a number before requestCoupons returns. It later holds the
     * server's total coupon count.
     */
    private final MutableLiveData<Integer> couponSize = new MutableLiveData<>(0);
    private final MutableLiveData<OrderStatInfo> orderStatLiveData = new MutableLiveData<>();
    /**
     * Collects every request started here so that onCleared can cancel them together.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    private final MutableLiveData<VipInfoResponse.VipInfo> vipInfoMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<VipInfoResponse.VipInfo> getVipInfoMutableLiveData() {
        return vipInfoMutableLiveData;
    }

    public UserViewModel() {
        LogHelper.i(TAG, "UserViewModel init");
    }

    public MutableLiveData<Boolean> getLoginLiveData() {
        return loginLiveData;
    }

    /**
     * 用户信息
     */
    public MutableLiveData<UserInfo> getUserInfoMutableLiveData() {
        return userInfoMutableLiveData;
    }

    public MutableLiveData<OrderStatInfo> getOrderStatLiveData() {
        return orderStatLiveData;
    }

    public MutableLiveData<QueryOrderPageResponse.Data.OneOrderItem> getWaitPayOrder() {
        return waitPayOrder;
    }

    public MutableLiveData<Integer> getCouponSize() {
        return couponSize;
    }

    public MutableLiveData<VipDowngraddingResponse.Data> getShowVipDowngradeLiveData() {
        return showVipDowngradeLiveData;
    }

    public MutableLiveData<BackendOpenDetailResp.BackendOpenDetailInfo> backendOpendDetailLiveData() {
        return backendOpenDetailInfoMutableLiveData;
    }

    /**
     * Does nothing without a login. Otherwise it starts requestWaitPay and then requestCoupons,
     * and each of them checks the login state again.
     */
    public void requestInfos(Activity context) {
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestInfos but no login");
            return;
        }
        requestWaitPay(context);
        requestCoupons(context);
    }

    public void doLogout(Activity context) {
        // The logout request goes through MallApi.doLoginOut with the saved token; local state is
        // cleared only in onSuccess, so a failed call leaves the user signed in.
        Subscription subscription = MallApi.doLoginOut(SPUtil.getInstance().getToken())
                .subscribe(new CustomSubscriber<CommonResponse>(context) {
                    @Override
                    protected void onSuccess(CommonResponse commonResponse) {
                        LogHelper.i(TAG, "doLogout back");
                        // Push binding is removed before SPUtil.logout clears the stored session,
                        // and only then are logout observers and the EventBus notified.
                        VendorPushManager.getInstance().unbindCurrentUser();
                        SPUtil.getInstance().logout();
                        EventBus.getDefault().post(new UserLogoutBean());
                        // Resetting these fields to false and null lets observing screens drop the
                        // signed-in user and any pending-order banner.
                        loginLiveData.postValue(false);
                        userInfoMutableLiveData.postValue(null);
                        waitPayOrder.postValue(null);
                        // The VIP card list is emptied only when the caller is HomePageActivity.
                        // It is set to an empty list rather than null.
                        if(context instanceof HomePageActivity){
                            ((HomePageActivity)context).getVipViewModel().getVipCardInfoMutableLiveData().postValue(Collections.emptyList());
                        }
                        // Login is opened only after all local state has been cleared.
                        LoginActivity.toLogin(context);
                    }
                });
        mDisposable.add(subscription);
    }

    public void requestUserInfo(Activity context) {
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestUserInfo but no login");
            return;
        }
        Subscription subscription = MallApi.getUserInfo().
                subscribe(new CustomSubscriber<UserInfoResponse>(context) {
                    @Override
                    protected void onSuccess(UserInfoResponse userInfoResp) {
                        LogHelper.i(TAG, "getUserInfo back");
                        // A null response or null data returns without posting, so observers keep
                        // the previous user info.
                        if (userInfoResp == null || userInfoResp.getData() == null) {
                            return;
                        }
                        userInfoMutableLiveData.postValue(userInfoResp.getData());
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * 获取当前是否需要提示要降级
     */
    public void requestVipDowngrade(Activity context) {
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestVipDowngrade but no login");
            return;
        }
        // A response with data is posted for observers to decide whether to show the downgrade
        // prompt. Missing data leaves the last value in place.
        Subscription subscription = MallApi.getVipPopUpDowngrading()
                .subscribe(new CustomSubscriber<VipDowngraddingResponse>(context) {
                    @Override
                    protected void onSuccess(VipDowngraddingResponse vipDowngraddingResponse) {
                        LogHelper.i(TAG, "requestVipDowngrade back");
                        if (vipDowngraddingResponse == null || vipDowngraddingResponse.getData() == null) {
                            return;
                        }
                        showVipDowngradeLiveData.postValue(vipDowngraddingResponse.getData());
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Despite its name, this does not flip the state. It republishes SPUtil's current login flag
     * into loginLiveData.
     */
    public void toggleUserLogin() {
        if (SPUtil.getInstance().isLogin()) {
            loginLiveData.postValue(true);
        } else {
            loginLiveData.postValue(false);
        }
    }

    public void requestWaitPay(Activity context) {
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestWaitPay but no login");
            return;
        }
        // Asks for a single order, with limit 1 on page 1, filtered by status 1.
        HashMap<String, Object> queryParamsMap = new HashMap<>();
        queryParamsMap.put("status", 1);
        queryParamsMap.put("limit", 1);
        queryParamsMap.put("page", 1);
        Subscription subscription = MallApi.queryOrderPage(queryParamsMap).
                subscribe(new CustomSubscriber<QueryOrderPageResponse>(context) {
                    @Override
                    protected void onSuccess(QueryOrderPageResponse queryOrderPageResponse) {
                        LogHelper.i(TAG, "requestWaitPay back");
                        // Unlike the other requests, an empty or missing list posts null here.
                        // This clears a stale pending order instead of keeping the last one.
                        if (queryOrderPageResponse == null || queryOrderPageResponse.getData() == null
                                || queryOrderPageResponse.getData().getList() == null
                                || queryOrderPageResponse.getData().getList().size() <= 0) {
                            waitPayOrder.postValue(null);
                            LogHelper.i(TAG, "requestWaitPay not size zero");
                            return;
                        }
                        // filterWaitPay can also return null, for example when the only order has
                        // already expired, so observers must handle null here too.
                        waitPayOrder.postValue(filterWaitPay(queryOrderPageResponse.getData().getList()));
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Scans in list order and returns the first order whose UIUtils.getRemainingTime result is not
     * the string "0". For [A → "0", B → anything else], it returns B. An empty list, a null list,
     * or a list where every order gives "0" returns null.
     */
    private QueryOrderPageResponse.Data.OneOrderItem filterWaitPay(List<QueryOrderPageResponse.Data.OneOrderItem> list) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                QueryOrderPageResponse.Data.OneOrderItem oneOrderItem = list.get(i);
                if (!TextUtils.equals(UIUtils.getRemainingTime(oneOrderItem.getExpireDate()), "0")) {
                    return oneOrderItem;//未过期的订单
                }
            }
        }
        return null;
    }

    //获取订单状态统计
    public void requestOrderStatInfo(Activity context) {
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestWaitPay but no login");
            return;
        }
        // When the call succeeds with data, the statistics are posted to orderStatLiveData.
        // Missing data keeps the previous value.
        mDisposable.add(MallApi.queryOrderStat().subscribe(new CustomSubscriber<QueryOrderStatResp>(context) {
            @Override
            protected void onSuccess(QueryOrderStatResp queryOrderStatResp) {
                if (queryOrderStatResp == null || queryOrderStatResp.getData() == null) {
                    return;
                }
                orderStatLiveData.postValue(queryOrderStatResp.getData());
            }
        }));
    }

    public void requestCoupons(Activity activity) {
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestCoupons but no login");
            return;
        }
        // Requests page 1 with a limit of 99999, but only data.getTotal() is read. The badge count
        // therefore comes from the server's total field, not from the list size.
        HashMap<String, Object> queryParamsMap = new HashMap<>();
        queryParamsMap.put("couponClass", 0);
        queryParamsMap.put("limit", 99999);
        queryParamsMap.put("page", 1);
        queryParamsMap.put("pageType", 0);
        queryParamsMap.put("status", 12);
        Subscription subscription = MallApi.coupons(queryParamsMap).
                subscribe(new CustomSubscriber<CouponsResp>(activity) {
                    @Override
                    protected void onSuccess(CouponsResp couponsResp) {
                        LogHelper.i(TAG, "requestCoupons back");
                        if (couponsResp == null || couponsResp.getData() == null) {
                            return;
                        }
                        // getTotal() is posted as is, replacing the initial 0.
                        couponSize.postValue(couponsResp.getData().getTotal());
                    }
                });
        mDisposable.add(subscription);
    }

    private void refreshLoginTime(Activity context) {
        // Fires the call and ignores the successful response body.
        Subscription subscription = MallApi.refreshLoginTime().subscribe(new CustomSubscriber<CommonResponse>(context) {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {

            }
        });
        mDisposable.add(subscription);
    }

    /**
     * Unlike the other requests, this one has no login check, so it also runs for signed-out
     * users.
     */
    public void queryBackendOpenDetail(Activity context) {
        mDisposable.add(MallApi.getBackendOpenDetail().subscribe(new CustomSubscriber<BackendOpenDetailResp>(context) {
            @Override
            protected void onSuccess(BackendOpenDetailResp backendOpenDetailResp) {
                if (backendOpenDetailResp == null || backendOpenDetailResp.getData() == null) {
                    return;
                }
                backendOpenDetailInfoMutableLiveData.postValue(backendOpenDetailResp.getData());
            }
        }));
    }

    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "UserViewModel onCleared");
        // clear() unsubscribes every pending request so their onSuccess callbacks no longer post
        // to this model. Unlike unsubscribe(), the composite can still accept new subscriptions.
        mDisposable.clear();
        super.onCleared();
    }
}
