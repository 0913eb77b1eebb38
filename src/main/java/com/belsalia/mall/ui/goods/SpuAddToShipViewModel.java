/*
 * Supports an add-to-cart or buy-now flow for SPU products. It exposes LiveData for a product
 * list, a detail response and a selection list. buyNowCheck sends the product id and quantity to a
 * server check. On success it closes the given AddToShipCartDialog2 and starts the given activity
 * class with a JSON-encoded GoodsPayParamBean. Requests are collected in one CompositeSubscription
 * that onCleared clears.
 */
package com.belsalia.mall.ui.goods;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.OrderProduct;
import com.belsalia.mall.bean.SpuProductItem;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SpuAddToShipViewModel extends ViewModel {
    private static final String TAG = "AddToShipViewModel";
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    private MutableLiveData<List<SpuProductItem>> spuProductListLiveData = new MutableLiveData<>();
    private final MutableLiveData<QueryProductDetailResponse> spuGoodDetailInfo = new MutableLiveData<>();
    private MutableLiveData<List<SpuProductItem>> selectList = new MutableLiveData<>();

    public SpuAddToShipViewModel() {
        LogHelper.i(TAG, "SpuAddToShipViewModel  init");
    }

    public MutableLiveData<QueryProductDetailResponse> getSpuGoodDetailInfo() {
        return spuGoodDetailInfo;
    }

    /**
     * Replaces the LiveData instance itself rather than its value, so observers attached to the
     * old instance stop receiving updates from here.
     */
    public void setSelectList(MutableLiveData<List<SpuProductItem>> selectList) {
        this.selectList = selectList;
    }

    public MutableLiveData<List<SpuProductItem>> getSelectList() {
        return selectList;
    }


    public MutableLiveData<List<SpuProductItem>> getSpuProductListLiveData() {
        return spuProductListLiveData;
    }

    public void addToCart(Activity activity) {
        if (selectList != null && selectList.getValue() != null && !selectList.getValue().isEmpty()){

        }
    }


    /**
     * For productId "P1" and productNumber 3, the map is {productId=P1, proNumber=3} and the order
     * product is OrderProduct(3, "P1"), with the quantity first. The dialog is dismissed and the
     * activity started only inside onSuccess.
     */
    public void buyNowCheck(Activity activity, String productId, int productNumber, Class<?> config, AddToShipCartDialog2 dialog) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("proNumber", productNumber);
        Subscription subscription = MallApi.buyNowCheck(map)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse commonResponse) {
                        LogHelper.i(TAG, "buyNowCheck back");
                        dialog.dismissAllowingStateLoss();
                        Intent intent = new Intent(activity, config);
                        GoodsPayParamBean goodsPayParamBean = new GoodsPayParamBean();
                        // fromType is set to 2 for this buy-now path.
                        goodsPayParamBean.setFromType(2);
                        goodsPayParamBean.setOrderProduct(new OrderProduct(productNumber,productId));
                        // The bean is serialized with Gson under the "goodsPayParams" extra, so
                        // the started activity must read that key.
                        intent.putExtra("goodsPayParams", GsonUtils.toJson(goodsPayParamBean));
                        activity.startActivity(intent);
                    }
                });
        mDisposable.add(subscription);
    }

    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "AddToShipViewModel onCleared");
        // Unsubscribes any pending buyNowCheck so its callback cannot start an activity after the
        // ViewModel is cleared.
        mDisposable.clear();
        super.onCleared();
    }
}
