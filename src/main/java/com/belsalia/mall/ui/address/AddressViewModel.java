/*
 * Serves the address screen: fetches the province and city list and parses typed text into an
 * address, posting each successful result to its own LiveData, and sends a default-address update
 * whose reply is only logged. Every request's Subscription joins one CompositeSubscription, which
 * onCleared clears so no callback outlives the ViewModel. Empty address text shows a toast and
 * sends no request.
 */
package com.belsalia.mall.ui.address;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.ProvinceCityResponse;
import com.belsalia.mall.http.bean.RecognizeAddressResponse;
import com.belsalia.mall.uiutils.ToastUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AddressViewModel extends ViewModel {
    private static final String TAG = "AddressViewModel";

    /**
     * Collects every request subscription so onCleared can cancel them together.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();

    private final MutableLiveData<ProvinceCityResponse> provinceRespLivedata = new MutableLiveData<>();
    private final MutableLiveData<RecognizeAddressResponse> recognizeAddressLiveData = new MutableLiveData<>();

    public MutableLiveData<ProvinceCityResponse> getProvinceRespLivedata() {
        return provinceRespLivedata;
    }

    public MutableLiveData<RecognizeAddressResponse> getRecognizeAddressLiveData() {
        return recognizeAddressLiveData;
    }

    public AddressViewModel() {
        LogHelper.i(TAG, "AddressViewModel init");
    }

    public void getCity(Activity activity) {
        Subscription subscription = MallApi.getAllCity()
                .subscribe(new CustomSubscriber<ProvinceCityResponse>(activity) {
                    @Override
                    protected void onSuccess(ProvinceCityResponse list) {
                        LogHelper.i(TAG, "getAllCity back");
                        // postValue hands the list to observers of getProvinceRespLivedata on the
                        // main thread, whichever thread runs this callback.
                        provinceRespLivedata.postValue(list);
                    }
                });
        mDisposable.add(subscription);
    }

    public void recognizeAddress(Activity activity, String address) {
        // StringUtils.isEmpty is true only for null or zero length, so text made of spaces still
        // reaches the server.
        if (StringUtils.isEmpty(address)) {
            ToastUtil.showShortToastCenter("请输入地址");
            return;
        }

        Subscription subscription = MallApi.recognizeAddress(address)
                .subscribe(new CustomSubscriber<RecognizeAddressResponse>(activity, true) {
                    @Override
                    protected void onSuccess(RecognizeAddressResponse resp) {
                        LogHelper.i(TAG, "recognizeAddress back");
                        //发送通知
                        recognizeAddressLiveData.postValue(resp);
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * The same empty check as recognizeAddress guards this request.
     */
    public void updateDefaultAddress(Activity activity, String address) {
        if (StringUtils.isEmpty(address)) {
            ToastUtil.showShortToastCenter("请输入地址");
            return;
        }

        Subscription subscription = MallApi.updateDefaultAddress(address)
                .subscribe(new CustomSubscriber<CommonResponse>(activity, true) {
                    @Override
                    protected void onSuccess(CommonResponse resp) {
                        // Nothing is posted here, so callers get no signal that the update
                        // succeeded beyond the log line.
                        LogHelper.i(TAG, "updateDefaultAddress back");
                    }
                });
        mDisposable.add(subscription);
    }

    @Override
    protected void onCleared() {
        // Clearing unsubscribes pending requests so their onSuccess no longer runs after the
        // ViewModel ends, and unlike unsubscribe it leaves the composite usable.
        LogHelper.i(TAG, "HomeViewModel onCleared");
        // 取消所有订阅
        mDisposable.clear();
        super.onCleared();
    }
}
