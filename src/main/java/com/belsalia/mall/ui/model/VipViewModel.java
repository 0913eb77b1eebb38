/*
 * Loads a logged-in member's VIP data from the mall API and publishes each result through LiveData
 * for the UI to observe. requestAll starts the card, area manager and home popup requests, which
 * run independently, so their results can arrive in any order. The card request zips the level
 * table with the member's VIP info. For each consumption entry it then works out a level through
 * fetchNextLevel, fetchNormalNextLevel and checkIfBetween. Every subscription is added to
 * mDisposable and cleared in onCleared. requestOrderVip and receiveVipAuto skip the login check
 * that the other requests make.
 */
package com.belsalia.mall.ui.model;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.GlobalData;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.HomeVipPopUp;
import com.belsalia.mall.bean.VipAreaManager;
import com.belsalia.mall.bean.VipCardInfo;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.AreaManagerResponse;
import com.belsalia.mall.http.bean.HomePopupResp;
import com.belsalia.mall.http.bean.VipInfoResponse;
import com.belsalia.mall.http.bean.VipListInfoResponse;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class VipViewModel extends ViewModel {
    private final static String TAG = "VipViewModel";
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    /**
     * Holds one VipCardInfo per consumption entry in the member's VIP info, in the same order.
     */
    private final MutableLiveData<List<VipCardInfo>> vipCardInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Public and also returned by its getter, so both paths reach the same LiveData.
     */
    public final MutableLiveData<VipInfoResponse.VipInfo> vipInfoMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<VipAreaManager> vipAreaManagerLiveData = new MutableLiveData<>();
    private final MutableLiveData<HomeVipPopUp> homePopupLiveData = new MutableLiveData<>();
    private final MutableLiveData<HomePopupResp.Data> orderPopupLiveData = new MutableLiveData<>();

    public VipViewModel() {
        LogHelper.i(TAG, "VipViewModel init");
    }

    public MutableLiveData<List<VipCardInfo>> getVipCardInfoMutableLiveData() {
        return vipCardInfoMutableLiveData;
    }

    public MutableLiveData<VipInfoResponse.VipInfo> getVipInfoMutableLiveData() {
        return vipInfoMutableLiveData;
    }

    public MutableLiveData<HomePopupResp.Data> getOrderPopupLiveData() {
        return orderPopupLiveData;
    }

    public void requestAll(Activity activity) {
        // Without a login nothing is requested and no LiveData changes.
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestHomePopup but no login");
            return;
        }
        requestVipCardInfo();
        requestVipAreaManager(activity);
        requestHomePopup(activity);
    }

    public void requestVipAreaManager(Activity activity) {
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestHomePopup but no login");
            return;
        }

        Subscription homePopupSubject = MallApi.getAreaManager().subscribe(new CustomSubscriber<AreaManagerResponse>(activity) {
            @Override
            protected void onSuccess(AreaManagerResponse data) {
                if (data != null && data.getData() != null) {
                    LogHelper.i(TAG, "requestVipAreaManager back ");
                    // postValue lets the callback run off the main thread; observers still receive
                    // the value on the main thread.
                    vipAreaManagerLiveData.postValue(data.getData());
                    // The same data is also stored in GlobalData under the key vipAreaManager.
                    GlobalData.getInstance().updateData("vipAreaManager", data.getData());
                } else {
                    LogHelper.e(TAG, "requestVipAreaManager back  but empty");
                }
            }
        });
        mDisposable.add(homePopupSubject);
    }

    public void requestVipCardInfo() {
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestHomePopup but no login");
            return;
        }
        Observable<VipListInfoResponse> listVipObservable = MallApi.getVipListInfo();
        Observable<VipInfoResponse> vipInfoResponseObservable = MallApi.getVipInfo();
        // zip emits only once both the level list and the VIP info have arrived, pairing them as
        // normalResponse and response.
        mDisposable.add(Observable.zip(
                listVipObservable,
                vipInfoResponseObservable,
                (normalResponse, response) -> {
                    // Posted before the list is built; the same object has its negative monthly
                    // amounts rewritten below.
                    vipInfoMutableLiveData.postValue(response.getData());
                    List<VipInfoResponse.VipInfo.ConsumeListDTO> consumeList = response.getData().getConsumeList();
                    List<VipCardInfo> list = new ArrayList<>();
                    if (!Util.isEmpty(consumeList)) {
                        list.clear();
                        for (int i = 0; i < consumeList.size(); i++) {
                            VipInfoResponse.VipInfo.ConsumeListDTO curCosumeInfo = consumeList.get(i);
                            // A negative amount such as "-12.5" is rewritten to "0" on the entry
                            // itself, before the level lookup.
                            if (new BigDecimal(curCosumeInfo.getMonthConsume()).compareTo(new BigDecimal(0)) < 0) {
                                curCosumeInfo.setMonthConsume("0");
                            }
                            // Each entry uses the member's single level id together with its own
                            // amount and consumption type.
                            VipListInfoResponse.Data.VipLevel vipLevel = fetchNextLevel(response.getData().getMallVipLevelId(),
                                    normalResponse.getData().getList(),
                                    curCosumeInfo.getMonthConsume(), curCosumeInfo.getConsumeType());

                            list.add(new VipCardInfo(curCosumeInfo, vipLevel, response.getData().getMallVipLevelId()));
                        }
                    }
                    // Empty when the VIP info has no consumption entries.
                    return list;
                }
        ).subscribe(new Subscriber<List<VipCardInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<VipCardInfo> vip) {
                vipCardInfoMutableLiveData.postValue(vip);
            }
        }));
    }

    /**
     * Picks threshold fields by consumption type: the revenue ones for "REVENUE", the petfect ones
     * for "PETFECT", and the plain start and end otherwise. If the amount is at or below the start
     * of the member's current level, it returns the level after the first level, in list order,
     * whose end reaches the amount. Otherwise it returns the first level whose range holds the
     * amount, or null. With levels 1 (0 to 1000) and 2 (1000 to 5000) and a member at level 2, an
     * amount of 800 gives level 2 by way of level 1, and 3000 gives level 2 directly.
     */
    private VipListInfoResponse.Data.VipLevel fetchNextLevel(int curVipLevel, List<VipListInfoResponse.Data.VipLevel> list,
                                                             String monthConsume, String consumeType) {
        VipListInfoResponse.Data.VipLevel curLevel = null;
        for (int i = 0; i < list.size(); i++) {
            if (curVipLevel == list.get(i).getId()) {
                curLevel = list.get(i);
                break;
            }
        }
        if (curLevel != null) {
            BigDecimal curStart;
            // consumeType must not be null, because equals is called on it.
            if (consumeType.equals("REVENUE")) {
                curStart = new BigDecimal(curLevel.getRevenueStart());
            } else if (consumeType.equals("PETFECT")) {
                curStart = new BigDecimal(curLevel.getPetfectStart());
            } else {
                curStart = new BigDecimal(curLevel.getStart());
            }
            //消费金额小于等于当前等级的起始值 说明可能是跨等级的情况
            if (new BigDecimal(monthConsume).compareTo(curStart) <= 0) {
                for (int j = 0; j < list.size(); j++) {
                    VipListInfoResponse.Data.VipLevel checkLevel = list.get(j);
                    BigDecimal checkBigDecimal;
                    if (consumeType.equals("REVENUE")) {
                        checkBigDecimal = new BigDecimal(checkLevel.getRevenueEnd());
                    } else if (consumeType.equals("PETFECT")) {
                        checkBigDecimal = new BigDecimal(checkLevel.getPetfectEnd());
                    } else {
                        checkBigDecimal = new BigDecimal(checkLevel.getEnd());
                    }
                    if (new BigDecimal(monthConsume).compareTo(checkBigDecimal) <= 0) {
                        // Returns the level after the matched one, not the matched one itself.
                        return fetchNormalNextLevel(checkLevel.getId(), list);
                    }
                }
            }
        }
        // Reached when the current level id is not in the list, when the amount exceeds that
        // level's start, or when no level end covers the amount.
        for (int i = 0; i < list.size(); i++) {
            VipListInfoResponse.Data.VipLevel curCheckLevel = list.get(i);
            String curCheckStart;
            String curCheckEnd;
            if (consumeType.equals("REVENUE")) {
                curCheckStart = curCheckLevel.getRevenueStart();
                curCheckEnd = curCheckLevel.getRevenueEnd();
            } else if (consumeType.equals("PETFECT")) {
                curCheckStart = curCheckLevel.getPetfectStart();
                curCheckEnd = curCheckLevel.getPetfectEnd();
            } else {
                curCheckStart = curCheckLevel.getStart();
                curCheckEnd = curCheckLevel.getEnd();
            }
            if (checkIfBetween(monthConsume, curCheckStart, curCheckEnd)) {
                return curCheckLevel;
            }
        }
        return null;
    }

    private Boolean checkIfBetween(String ite, String str, String end) {
        BigDecimal curCheckStart = new BigDecimal(str);
        BigDecimal curCheckEnd = new BigDecimal(end);
        BigDecimal itemBigDecimal = new BigDecimal(ite);
        // compareTo(...) < 1 means at most end, so both bounds are inclusive: "1000" lies between
        // "0" and "1000". All three strings must be plain decimals, or BigDecimal throws
        // NumberFormatException.
        return itemBigDecimal.compareTo(curCheckStart) >= 0 && itemBigDecimal.compareTo(curCheckEnd) < 1;
    }

    public void requestOrderVip(Activity activity, float confirmPrice) {
        HashMap<String, Object> tmp = new HashMap<>();
        // The float confirmPrice is boxed as a Float in the request map, and orderCategory is
        // fixed at 1.
        tmp.put("confirmPrice", confirmPrice);
        tmp.put("orderCategory", 1);

        Subscription single2 = MallApi.requestOrderPopup(tmp).subscribe(new CustomSubscriber<HomePopupResp>(activity) {
            @Override
            protected void onSuccess(HomePopupResp data) {
                if (data != null && data.getData() != null) {
                    LogHelper.i(TAG, "requestHomePopup back ");
                    orderPopupLiveData.postValue(data.getData());
                } else {
                    LogHelper.e(TAG, "requestOrderVip back  but empty");
                }
            }
        });
        mDisposable.add(single2);
    }

    public void requestHomePopup(Activity activity) {
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestHomePopup but no login");
            return;
        }
        Observable<HomePopupResp> order = MallApi.requestHomePopup();
        Observable<HomePopupResp> received = MallApi.requestReceivedPopup();
        // The two popup calls are zipped, so HomeVipPopUp is built from one result of each
        // response at once.
        Subscription single1 = Observable.zip(order, received,
                new Func2<HomePopupResp, HomePopupResp, HomeVipPopUp>() {
                    @Override
                    public HomeVipPopUp call(HomePopupResp homePopupResp, HomePopupResp receivedPopupResp) {
                        HomeVipPopUp data = new HomeVipPopUp(homePopupResp.getData(), receivedPopupResp.getData());
                        return data;
                    }
                }).subscribe(new Observer<HomeVipPopUp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HomeVipPopUp homeVipPopUp) {
                homePopupLiveData.postValue(homeVipPopUp);
            }
        });

        mDisposable.add(single1);
    }

    public void receiveVipAuto(Activity activity, View.OnClickListener listener) {
        Subscription single2 = MallApi.receiveVipAuto().subscribe(new CustomSubscriber<CommonResponse>(activity) {
            @Override
            protected void onSuccess(CommonResponse data) {
                LogHelper.i(TAG, "receiveVipAuto back ");
                ToastUtil.showShortToastCenter("领取成功");
                // Refreshes both the VIP info and the card list LiveData after a successful
                // receive.
                requestVipCardInfo();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs only on normal completion, because an Observable ends with either onError
                // or onCompleted but not both. The listener receives a null view.
                if (listener != null) {
                    listener.onClick(null);
                }
            }
        });
        mDisposable.add(single2);
    }

    /**
     * The next id is the current id plus one, except for 5 and 103, which map to themselves: 2
     * gives 3 and 5 gives 5. Returns the level with that id, or null if the list has none.
     */
    private VipListInfoResponse.Data.VipLevel fetchNormalNextLevel(int curVipId, List<VipListInfoResponse.Data.VipLevel> list) {
        int nextVipId = curVipId;
        if (curVipId != 5 && curVipId != 103) {
            nextVipId += 1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == nextVipId) {
                return list.get(i);
            }
        }
        return null;
    }

    public MutableLiveData<HomeVipPopUp> getHomePopupLiveData() {
        return homePopupLiveData;
    }



    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "HomeViewModel onCleared");
        // Unsubscribes every pending request, so no callback posts a value after the ViewModel is
        // cleared.
        mDisposable.clear();
        super.onCleared();
    }
}
