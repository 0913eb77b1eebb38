/*
 * Backs a goods detail screen by sending requests through MallApi and exposing each result as a
 * MutableLiveData that the screen observes. Most request methods read the shared productID, so
 * setProductID must run first. Otherwise they send the initial empty string, except the two coupon
 * requests, which post an empty list and send nothing. Most methods build a parameter map,
 * subscribe with a CustomSubscriber bound to the calling activity, and post the success result
 * with postValue. Every Subscription created goes into one CompositeSubscription, which onCleared
 * clears so that pending callbacks stop when the ViewModel is discarded.
 */
package com.belsalia.mall.ui.goods;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.bean.QueryProductResponse;
import com.belsalia.mall.bean.SpuProductIdResp;
import com.belsalia.mall.bean.SpuSelectTag;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.ArriveRemindInfoResponse;
import com.belsalia.mall.http.bean.CouponsResp;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.Util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GoodsDetailViewModel extends ViewModel {
    private static final String TAG = "GoodsDetailViewModel";
    /**
     * Starts empty and is read when each request is built; the arrival-reminder setter also reads
     * it again when its response arrives.
     */
    private String productID = "";
    /**
     * Holds every request Subscription made here, so one clear() in onCleared unsubscribes all of
     * them.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    /**
     * Filled by both getGoodDetail and getVipGoodDetail, so whichever response is posted last is
     * the value observers keep.
     */
    private final MutableLiveData<QueryProductDetailResponse.Data> productLiveData = new MutableLiveData<>();
    /**
     * Gets either the server's reminder state from getArrivalReminder or a locally built state
     * after setArrivalReminder succeeds.
     */
    private final MutableLiveData<ArriveRemindInfoResponse.Data> arriveLiveData = new MutableLiveData<>();
    /**
     * True after a successful addCollection and false after a successful deleteCollection; failed
     * calls leave it unchanged.
     */
    private final MutableLiveData<Boolean> collectioneData = new MutableLiveData<>();
    private final MutableLiveData<String> productIdLiveData = new MutableLiveData<>();
    private final MutableLiveData<SpuSelectTag> spuTagLiveData = new MutableLiveData<>();
    /**
     * Brand and category results share one request method and are split by its label argument.
     */
    private final MutableLiveData<List<QueryProductDetailResponse.Data>> brandListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<QueryProductDetailResponse.Data>> categoryListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> needShow = new MutableLiveData<>();
    /**
     * Available and claimed coupons are separate streams, each set to an empty list when its
     * request cannot produce one.
     */
    private final MutableLiveData<List<OneCouponBean>> availableCouponLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<OneCouponBean>> claimedCouponLiveData = new MutableLiveData<>();
    /**
     * Carries the id of the coupon just claimed successfully.
     */
    private final MutableLiveData<String> receiveCouponLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> saveUrl = new MutableLiveData<>();

    public GoodsDetailViewModel() {
        LogHelper.i(TAG, "GoodsDetailViewModel  init");
    }

    public MutableLiveData<Boolean> getNeedShow() {
        return needShow;
    }

    public MutableLiveData<List<OneCouponBean>> getAvailableCouponLiveData() {
        return availableCouponLiveData;
    }

    public MutableLiveData<List<OneCouponBean>> getClaimedCouponLiveData() {
        return claimedCouponLiveData;
    }

    public MutableLiveData<String> getReceiveCouponLiveData() {
        return receiveCouponLiveData;
    }

    public MutableLiveData<List<QueryProductDetailResponse.Data>> getBrandListLiveData() {
        return brandListLiveData;
    }

    public MutableLiveData<List<QueryProductDetailResponse.Data>> getCategoryListLiveData() {
        return categoryListLiveData;
    }

    public MutableLiveData<String> getSaveUrl() {
        return saveUrl;
    }

    public MutableLiveData<SpuSelectTag> getSpuTagLiveData() {
        return spuTagLiveData;
    }


    public void setProductID(String id) {
        productID = id;
        LogHelper.i(TAG, "setProductID " + productID);
    }

    public String getProductID() {
        return productID;
    }

    /**
     * Page size is fixed at 10. label must not be null because equals is called on it. For label
     * "brand", page 2 and id "B1", the map is {limit=10, page=2, proBrand=B1} and the list goes to
     * brandListLiveData. A label other than "brand" or "category" adds no filter, and its result
     * still lands in categoryListLiveData.
     */
    public void getProductList(Activity activity, final String label, int page, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", 10);
        map.put("page", page);
        if (label.equals("brand")) {
            map.put("proBrand", id);
        } else if (label.equals("category")) {
            map.put("proCategoryId", id);
        }

        Subscription subscription = MallApi.queryProductListSearch(map)
                .subscribe(new CustomSubscriber<QueryProductResponse>(activity) {
                    @Override
                    protected void onSuccess(QueryProductResponse data) {
                        List<QueryProductDetailResponse.Data> dataList = data.getData().getList();
                        // The final label captured by the callback chooses the target stream, so
                        // the else branch covers "category" and any other label.
                        if (label.equals("brand")) {
                            brandListLiveData.postValue(dataList);
                        } else {
                            categoryListLiveData.postValue(dataList);
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * A null response or null data is only logged, so observers keep whatever reminder state they
     * had before.
     */
    public void getArrivalReminder(Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mallProductId", productID);
        Subscription subscription = MallApi.getArrivalReminder(map)
                .subscribe(new CustomSubscriber<ArriveRemindInfoResponse>(activity) {
                    @Override
                    protected void onSuccess(ArriveRemindInfoResponse response) {
                        if (response == null || response.getData() == null) {
                            LogHelper.e(TAG, "ArrivalReminder back  but empty");
                        } else {
                            LogHelper.i(TAG, "ArrivalReminder back ");
                            arriveLiveData.postValue(response.getData());
                        }
                    }
                });

        mDisposable.add(subscription);
    }

    public MutableLiveData<QueryProductDetailResponse.Data> getProductLiveData() {
        return productLiveData;
    }

    /**
     * On success no fetch follows; a Data object is built from expectFlag and productID so
     * observers see the requested flag at once. productID is read when the response arrives, so a
     * setProductID call in between changes the id that is posted.
     */
    public void setArrivalReminder(Activity activity, final int expectFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mallProductId", productID);
        map.put("reminderFlag", expectFlag);
        Subscription subscription = MallApi.setArrivalReminder(map)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse response) {
                        if (response == null) {
                            LogHelper.e(TAG, "setArrivalReminder back  but empty");
                        } else {
                            LogHelper.i(TAG, "setArrivalReminder back ");
                            ArriveRemindInfoResponse.Data temp = new ArriveRemindInfoResponse.Data();
                            temp.setReminderFlag(expectFlag);
                            temp.setMallProductId(productID);
                            arriveLiveData.postValue(temp);
                        }
                    }
                });

        mDisposable.add(subscription);
    }


    /**
     * On success, posts true and shows a short toast; a null response is only logged.
     */
    public void addCollection(Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productID);
        Subscription subscription = MallApi.addGoodsCollection(map)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse response) {
                        if (response == null) {
                            LogHelper.e(TAG, "addCollection back  but empty");
                        } else {
                            LogHelper.i(TAG, "addCollection back ");
                            collectioneData.postValue(true);
                            ToastUtil.showShortToast("添加收藏成功");
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    public void deleteCollection(Activity activity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productID);
        // The delete call takes productID directly as its argument; on success it posts false and
        // shows a short toast.
        Subscription subscription = MallApi.deleteGoodsCollection(productID)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse response) {
                        if (response == null) {
                            LogHelper.e(TAG, "deleteCollection back  but empty");
                        } else {
                            LogHelper.i(TAG, "deleteCollection back ");
                            collectioneData.postValue(false);
                            ToastUtil.showShortToast("取消收藏");
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * 获取商品详情
     */
    public void getVipGoodDetail(Activity activity) {
        // Differs from getGoodDetail only in the MallApi endpoint; both post into productLiveData,
        // and a null response or data posts nothing.
        Subscription subscription = MallApi.queryVipGoodDetail(productID)
                .subscribe(new CustomSubscriber<QueryProductDetailResponse>(activity) {
                    @Override
                    protected void onSuccess(QueryProductDetailResponse data) {
                        LogHelper.i(TAG, "getVipGoodDetail back");
                        if (data != null && data.getData() != null) {
                            productLiveData.postValue(data.getData());
                        }
                    }
                });

        mDisposable.add(subscription);

    }

    /**
     * 获取商品详情
     */
    public void getGoodDetail(Activity activity) {
        // A null response or missing data is skipped, so the previously shown detail stays in
        // productLiveData.
        Subscription subscription = MallApi.queryProductDetail(productID)
                .subscribe(new CustomSubscriber<QueryProductDetailResponse>(activity) {
                    @Override
                    protected void onSuccess(QueryProductDetailResponse data) {
                        LogHelper.i(TAG, "queryProductDetail back");
                        if (data != null && data.getData() != null) {
                            productLiveData.postValue(data.getData());
                        }
                    }
                });

        mDisposable.add(subscription);

    }


    /**
     * A failed download is only logged.
     */
    public void downLoadPic(Activity activity, String url) {
        // The response body goes straight to Util.savePicToGallery together with the activity.
        // Plain lambdas are used instead of CustomSubscriber, and no LiveData is updated.
        Subscription subscription = MallApi.downloadPic(url)
                .subscribe(body -> {
                    Util.savePicToGallery(activity, body);
                }, throwable -> LogHelper.e(TAG, "downLoadPic error " + throwable.getMessage()));
        mDisposable.add(subscription);
    }


    /**
     * Each tag level is sent only when its id is non-empty. If both ids are empty, the request
     * goes out with an empty map.
     */
    public void getProductIdByTag(Activity activity, QueryProductDetailResponse.Data.SpuProductListDTO spuProductListDTO) {
        HashMap<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(spuProductListDTO.getFirstLevelTagId())) {
            map.put("firstLevelTagId", spuProductListDTO.getFirstLevelTagId());
        }
        if (!StringUtils.isEmpty(spuProductListDTO.getSecondLevelTagId())) {
            map.put("secondLevelTagId", spuProductListDTO.getSecondLevelTagId());
        }
        mDisposable.add(MallApi.getProductIdBySpu(map).subscribe(new CustomSubscriber<SpuProductIdResp>(activity) {
            @Override
            protected void onSuccess(SpuProductIdResp spuProductIdResp) {
                // The returned data is posted as is to productIdLiveData.
                productIdLiveData.postValue(spuProductIdResp.getData());
            }
        }));

    }


    /**
     * An empty productID posts an empty list without a request, so observers still get a value.
     * page 1 with limit 999 asks for up to 999 coupons in a single page.
     */
    public void requestAvailableCoupon(Activity activity) {
        if (StringUtils.isEmpty(productID)) {
            availableCouponLiveData.postValue(Collections.emptyList());
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 999);
        map.put("productId", productID);
        Subscription subscription = MallApi.productAvailableCoupon(map)
                .subscribe(new CustomSubscriber<CouponsResp>(activity) {
                    @Override
                    protected void onSuccess(CouponsResp couponsResp) {
                        LogHelper.i(TAG, "requestAvailableCoupon back");
                        // A null at any level of the response becomes an empty list, so observers
                        // never receive null from this path.
                        if (couponsResp == null || couponsResp.getData() == null || couponsResp.getData().getList() == null) {
                            availableCouponLiveData.postValue(Collections.emptyList());
                        } else {
                            availableCouponLiveData.postValue(couponsResp.getData().getList());
                        }
                    }

                    @Override
                    protected void error(int code) {
                        // After the base error handling, an empty list is posted so the coupon
                        // view is not left showing stale entries.
                        super.error(code);
                        availableCouponLiveData.postValue(Collections.emptyList());
                    }
                });
        mDisposable.add(subscription);
    }


    /**
     * Mirrors requestAvailableCoupon but uses the claimed-coupon endpoint and LiveData, with the
     * same empty-list handling for a missing id, null data and errors.
     */
    public void requestClaimedCoupon(Activity activity) {
        if (StringUtils.isEmpty(productID)) {
            claimedCouponLiveData.postValue(Collections.emptyList());
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 999);
        map.put("productId", productID);
        Subscription subscription = MallApi.productClaimedCoupon(map)
                .subscribe(new CustomSubscriber<CouponsResp>(activity) {
                    @Override
                    protected void onSuccess(CouponsResp couponsResp) {
                        LogHelper.i(TAG, "requestClaimedCoupon back");
                        if (couponsResp == null || couponsResp.getData() == null || couponsResp.getData().getList() == null) {
                            claimedCouponLiveData.postValue(Collections.emptyList());
                        } else {
                            claimedCouponLiveData.postValue(couponsResp.getData().getList());
                        }
                    }

                    @Override
                    protected void error(int code) {
                        super.error(code);
                        claimedCouponLiveData.postValue(Collections.emptyList());
                    }
                });
        mDisposable.add(subscription);
    }


    /**
     * An empty couponId returns without a request or any LiveData post.
     */
    public void receiveCoupon(Activity activity, String couponId) {
        if (StringUtils.isEmpty(couponId)) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        Subscription subscription = MallApi.couponReceive(map)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse commonResponse) {
                        LogHelper.i(TAG, "receiveCoupon back");
                        ToastUtil.showShortToastCenter("领取成功");
                        // The claimed id is posted first. The two list requests then run
                        // separately and post their results later, in whichever order their
                        // responses arrive.
                        receiveCouponLiveData.postValue(couponId);
                        requestAvailableCoupon(activity);
                        requestClaimedCoupon(activity);
                    }
                });
        mDisposable.add(subscription);
    }


    public MutableLiveData<ArriveRemindInfoResponse.Data> getArriveLiveData() {
        return arriveLiveData;
    }

    public MutableLiveData<Boolean> getCollectioneData() {
        return collectioneData;
    }


    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "HomeViewModel onCleared");
        // clear() unsubscribes every pending request, so no callback posts or touches the activity
        // after the ViewModel is gone.
        mDisposable.clear();
        super.onCleared();
    }


    public MutableLiveData<String> getProductIdLiveData() {
        return productIdLiveData;
    }

}
