/*
 * Shared state for the coupon screens. It builds request parameter maps, loads coupon lists and
 * badge counts through MallApi, and exposes the UI state through LiveData. This state covers
 * filters, the selected merge IDs, merge results, edit mode and the tab to switch to. Parameter
 * maps start from getOtherParam: page 1 with a limit of 10, and empty strings for the three filter
 * keys. resetFilter fills in one of these filter keys and publishes the map as filterParam.
 * requestCouponList then reads filterParam, so a filter map must be posted before the first
 * normal-list request. All requests are tracked in one CompositeSubscription that is cleared in
 * onCleared.
 */
package com.belsalia.mall.ui.user.coupon;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.CouponBadgeInfo;
import com.belsalia.mall.bean.FilterParam;
import com.belsalia.mall.bean.MergeCouponInfo;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.CouponsResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CouponViewModel extends ViewModel {
    private static final String TAG = "CouponViewModel";
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    /**
     * Starts with an empty list, so observers never receive null before the first response. Normal
     * and disabled list requests both post here.
     */
    private final MutableLiveData<List<OneCouponBean>> listLiveData = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<HashMap<String, Object>> filterParam = new MutableLiveData<>();
    private final MutableLiveData<FilterParam> selectOption = new MutableLiveData<>();
    /**
     * IDs of the coupons checked in edit mode. CouponListItemAdapter adds and removes entries in
     * place and posts the list back.
     */
    private final MutableLiveData<List<String>> selectmergeids = new MutableLiveData<>();
    private final MutableLiveData<MergeCouponInfo> updateMergeLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mergeSuccessLiveData = new MutableLiveData<>();

    private final MutableLiveData<Integer> changeTab = new MutableLiveData<>();

    private final MutableLiveData<List<CouponBadgeInfo>> badgeLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> mergeStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> editModeLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getMergeSuccessLiveData() {
        return mergeSuccessLiveData;
    }

    public MutableLiveData<Integer> getMergeStatusLiveData() {
        return mergeStatusLiveData;
    }

    public MutableLiveData<Boolean> getIsEditMode() {
        return editModeLiveData;
    }

    public MutableLiveData<MergeCouponInfo> getUpdateMergeLiveData() {
        return updateMergeLiveData;
    }

    public MutableLiveData<List<String>> getSelectmergeids() {
        return selectmergeids;
    }

    public MutableLiveData<FilterParam> getSelectOption() {
        return selectOption;
    }

    public MutableLiveData<List<CouponBadgeInfo>> getBadgeLiveData() {
        return badgeLiveData;
    }

    public MutableLiveData<List<OneCouponBean>> getListLiveData() {
        return listLiveData;
    }

    public MutableLiveData<HashMap<String, Object>> getFilterParam() {
        return filterParam;
    }

    public MutableLiveData<Integer> getChangeTab() {
        return changeTab;
    }


    /**
     * Starts from a fresh default map, so only the filter named by type is set and the other two
     * stay empty. Example: type 1 puts selectOption's orderWay under discountNum, while
     * couponClass and endTime stay "". Any type other than 0, 1 or 2 posts the defaults.
     * selectOption must already hold a value.
     */
    public void resetFilter(int type) {
        HashMap<String, Object> otherParam = getOtherParam();
        FilterParam filter = selectOption.getValue();

        if (type == 0) {
            otherParam.put("couponClass", filter.getCategoryId());
        }
        if (type == 1) {
            otherParam.put("discountNum", filter.getOrderWay());
        }
        if (type == 2) {
            otherParam.put("endTime", filter.getOrderType());
        }
        filterParam.postValue(otherParam);
    }

    public void requestCouponList(Activity activity, int page, int status) {
        HashMap<String, Object> value = filterParam.getValue();
        // page and status are written into the map held by filterParam itself, so they stay there
        // for later requests until a new filter map replaces it.
        value.put("page", page);
        value.put("status", status);

        Subscription subscription = MallApi.coupons(filterParam.getValue()).subscribe(new CustomSubscriber<CouponsResp>(activity) {
            @Override
            protected void onSuccess(CouponsResp resp) {
                LogHelper.i(TAG, "requestCoupons back");
                if (resp == null || resp.getData() == null) return;
                listLiveData.postValue(resp.getData().getList());
            }
        });
        mDisposable.add(subscription);
    }

    /**
     * Ignores the current filters and always queries status 3. The "used" key is added only for a
     * non-empty status string, so an empty or null argument lists without that restriction.
     */
    public void requestDisableCouponList(Activity activity, int page, String status) {
        HashMap<String, Object> value = getOtherParam();
        value.put("page", page);
        value.put("status", 3);
        if (!StringUtils.isEmpty(status)) {
            value.put("used", status);
        }

        Subscription subscription = MallApi.coupons(value).subscribe(new CustomSubscriber<CouponsResp>(activity) {
            @Override
            protected void onSuccess(CouponsResp resp) {
                LogHelper.i(TAG, "requestDisableCouponList back");
                if (resp == null || resp.getData() == null) return;
                listLiveData.postValue(resp.getData().getList());
            }
        });
        mDisposable.add(subscription);
    }


    private HashMap<String, Object> getOtherParam() {
        HashMap<String, Object> pram = new HashMap<>();
        pram.put("limit", 10);
        pram.put("page", 1);
        pram.put("pageType", 1);

        pram.put("couponClass", "");
        pram.put("discountNum", "");
        pram.put("endTime", "");
        return pram;
    }


    /**
     * Badge queries use the default unfiltered parameters, so their totals do not follow the
     * user's current filter.
     */
    private HashMap<String, Object> getBadgeParam(int status) {
        HashMap<String, Object> value = getOtherParam();
        value.put("status", status);
        return value;
    }

    public void setMergeStatus(int status) {
        mergeStatusLiveData.postValue(status);
    }

    /**
     * Fetches the totals for status 1 and status 2 together and posts them as two CouponBadgeInfo
     * entries, in that order, only once both have arrived. Errors are swallowed, so the badges
     * keep their previous value.
     */
    public void fetchBadgeInfo() {
        Observable<CouponsResp> observable = MallApi.coupons(getBadgeParam(1));
        Observable<CouponsResp> observable1 = MallApi.coupons(getBadgeParam(2));


        mDisposable.add(Observable.zip(observable,
                observable1, (t1, t2) -> {
                    List<CouponBadgeInfo> list = new ArrayList<>();
                    list.add(new CouponBadgeInfo(1, t1.getData().getTotal()));
                    list.add(new CouponBadgeInfo(2, t2.getData().getTotal()));

                    return list;
                })
                .subscribe(new Subscriber<List<CouponBadgeInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<CouponBadgeInfo> list) {
                        badgeLiveData.postValue(list);
                    }
                }));
    }

    public void setEditMode(boolean isEditMode) {
        editModeLiveData.postValue(isEditMode);
    }


    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "HomeViewModel onCleared");
        // Unsubscribes all list and badge requests still running, so no callback posts after the
        // ViewModel is cleared.
        mDisposable.clear();
        super.onCleared();
    }
}
