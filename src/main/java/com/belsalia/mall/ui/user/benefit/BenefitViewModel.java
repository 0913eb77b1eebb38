/*
 * Holds the state of the member-benefit screen as three LiveData streams: the VIP goods page,
 * whether to show the VIP tip, and the combined member info. Each fetch method starts an Rx
 * request and posts its result into one of these streams. Every subscription goes into one
 * CompositeSubscription, which onCleared empties so that pending requests stop delivering once the
 * ViewModel is gone. Callers must observe the getters before or after fetching. postValue hands
 * each result to the main thread.
 */
package com.belsalia.mall.ui.user.benefit;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.BenefitData;
import com.belsalia.mall.bean.BenefitTipResp;
import com.belsalia.mall.bean.BenefitVipListResp;
import com.belsalia.mall.bean.UserBenefitInfoResp;
import com.belsalia.mall.bean.VipGoodInfo;
import com.belsalia.mall.bean.VipGoodListResp;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.uiutils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class BenefitViewModel extends ViewModel {
    private static final String TAG = "BenefitViewModel";
    private MutableLiveData<BenefitData> vipInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> showVipTipLiveData = new MutableLiveData<>();

    private MutableLiveData<List<VipGoodInfo>> goodListLiveData = new MutableLiveData<>();


    public MutableLiveData<List<VipGoodInfo>> getGoodListLiveData() {
        return goodListLiveData;
    }

    public MutableLiveData<Boolean> getShowVipTipLiveData() {
        return showVipTipLiveData;
    }


    public MutableLiveData<BenefitData> getVipInfoLiveData() {
        return vipInfoLiveData;
    }


    private final CompositeSubscription mDisposable = new CompositeSubscription();


    /**
     * Requests one page of 10 VIP goods with pageType 1. The page number is passed through
     * unchanged, so the caller tracks paging. Each successful page replaces the list in
     * goodListLiveData rather than appending to it.
     */
    public void fetchVipGoodList(Activity activity, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", 10);
        map.put("page", page);
        map.put("pageType", 1);

        mDisposable.add(MallApi.fetchVipGoodList(map)
                .subscribe(new CustomSubscriber<VipGoodListResp>(activity) {
                    @Override
                    protected void onSuccess(VipGoodListResp resp) {
                        goodListLiveData.postValue(resp.getData().getList());

                    }
                }));
    }

    /**
     * A null response is posted as false, so observers always receive a definite answer and the
     * tip stays hidden. Otherwise the response's data is posted as is.
     */
    protected void fetchVipTip(Activity activity) {
        mDisposable.add(MallApi.fetchVipTip()
                .subscribe(new CustomSubscriber<BenefitTipResp>(activity) {
                    @Override
                    protected void onSuccess(BenefitTipResp resp) {
                        if (resp != null) {
                            showVipTipLiveData.postValue(resp.getData());
                        } else {
                            showVipTipLiveData.postValue(false);
                        }
                    }
                }));


    }

    /**
     * zip pairs the member-info and limit responses and emits one BenefitData only after both have
     * arrived. If either request fails, no data is posted; the error message is shown as a
     * centered toast instead.
     */
    public void fetchVipInfo() {
        Observable<BenefitVipListResp> observable = MallApi.fetchVipMemberInfo();
        Observable<UserBenefitInfoResp> observable1 = MallApi.fetchVipLimit();

        mDisposable.add(Observable.zip(observable,
                observable1, (t1, t2) -> new BenefitData(t1.getData(), t2.getData()))
                .subscribe(new Subscriber<BenefitData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToastCenter(e.getMessage());
                    }

                    @Override
                    public void onNext(BenefitData benefitData) {
                        vipInfoLiveData.postValue(benefitData);
                    }
                }));
    }


    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "UserViewModel onCleared");
        // clear unsubscribes every request still in flight, so none of them can post into LiveData
        // after the screen's scope ends.
        mDisposable.clear();
        super.onCleared();
    }
}
