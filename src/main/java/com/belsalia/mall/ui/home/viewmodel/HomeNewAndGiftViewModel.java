/*
 * Loads product lists into goodListLiveData, using the filter map held in filterLiveData as
 * request parameters. Callers must put a map into filterLiveData before requesting. Each request's
 * Rx subscription joins mDisposable, which onCleared empties, so no responses are delivered once
 * the ViewModel is cleared. Results are set with postValue, so they may arrive from any thread.
 */
package com.belsalia.mall.ui.home.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.bean.QueryProductResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class HomeNewAndGiftViewModel extends ViewModel {

    private final CompositeSubscription mDisposable = new CompositeSubscription();


    private MutableLiveData<List<QueryProductDetailResponse.Data>> goodListLiveData =new MutableLiveData<>();
    private MutableLiveData<HashMap<String,Object>> filterLiveData=new MutableLiveData<>();


    public MutableLiveData<List<QueryProductDetailResponse.Data>> getGoodListLiveData() {
        return goodListLiveData;
    }

    public MutableLiveData<HashMap<String, Object>> getFilterLiveData() {
        return filterLiveData;
    }

    public void request(Activity activity) {

        // The current filter map is sent as it is, with none of the keys that requestGoodList
        // adds.
        Observable<QueryProductResponse> queryProductResponseObservable = MallApi.queryProductListSearch(filterLiveData.getValue());

        mDisposable.add(queryProductResponseObservable.subscribe(new CustomSubscriber<QueryProductResponse>(activity){
            @Override
            protected void onSuccess(QueryProductResponse data) {
                goodListLiveData.postValue(data.getData().getList());
            }
        }));
    }


    /**
     * A flag of "jjzq" calls fetchReduceList with the map unchanged. "bsbj" sets a fixed proBrand,
     * and any other flag is stored as tagId. These puts change the map held by filterLiveData in
     * place without a new emission, so they persist. For example, requestGoodList(a, "12")
     * followed by request(a) still sends tagId "12", limit 10 and pageType 1.
     */
    public void requestGoodList(Activity activity, String flag) {
        // 获取当前 filterLiveData 中的值
        HashMap<String, Object> currentValue = filterLiveData.getValue();

        Observable<QueryProductResponse> observable;

        if(flag.equals("jjzq")){
            observable= MallApi.fetchReduceList(currentValue);
        }else {
            if(flag.equals("bsbj")){
                currentValue.put("proBrand","贝思倍健");
            }else {
                currentValue.put("tagId",flag);
            }

            HashMap<String, Object> headParam = requestMap(currentValue);
            observable = MallApi.queryProductListSearch(headParam);
        }

        // 订阅 observable
        mDisposable.add(observable.subscribe(new CustomSubscriber<QueryProductResponse>(activity) {
            @Override
            protected void onSuccess(QueryProductResponse data) {
                goodListLiveData.postValue(data.getData().getList());
            }
        }));
    }
    /**
     * Writes limit 10 and pageType 1 into the given map itself and returns that same map, not a
     * copy.
     */
    private HashMap<String,Object> requestMap(HashMap<String,Object> headParam ){
        headParam.put("limit",10);
        headParam.put("pageType",1);
        return headParam;

    }

    @Override
    protected void onCleared() {
        // clear() unsubscribes every pending request but leaves the composite usable, unlike
        // unsubscribe().
        mDisposable.clear();
        super.onCleared();
    }


}
