/*
 * Loads each section of a mall home screen and publishes every result through its own LiveData,
 * which the UI reads via the getters. Most request methods build a query map, call MallApi, and on
 * success post the unwrapped list or object. requestSaleModuleList is the one chained flow: it
 * filters and sorts the module list, resets the shared moduleImageParentBeanList, and calls
 * requestOneSaleModule once per open module, each of which appends to that list.
 * fetchActivityProductList and fetchReduAddRetailList zip two requests into one keyed map. Every
 * subscription joins one CompositeSubscription, and onCleared clears it.
 */
package com.belsalia.mall.ui.home.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.CombineInfo;
import com.belsalia.mall.bean.CombineInfoListResp;
import com.belsalia.mall.bean.HomeCouponResp;
import com.belsalia.mall.bean.QueryProductResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.NewManProductListResponse;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.http.bean.SaleModuleImageListResponse;
import com.belsalia.mall.http.bean.SaleModuleListResponse;
import com.belsalia.mall.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class HomeViewModel extends ViewModel {
    private static final String TAG = "HomeViewModel";
    /**
     * Gets the raw module-list response on every load, including null or empty ones, because it is
     * posted before any filtering.
     */
    private final MutableLiveData<SaleModuleListResponse> saleModuleLiveData = new MutableLiveData<>();
    /**
     * Fed only by requestOneSaleModule, which posts the shared moduleImageParentBeanList after
     * each module's images arrive.
     */
    private final MutableLiveData<List<SaleModuleImageListResponse.ModuleImageParent>> moduleImageParentMutableLiveData = new MutableLiveData<>();

    /**
     * Holds every request started here so onCleared can unsubscribe them all at once; no request
     * is tracked or cancelled on its own.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    /**
     * Shared by requestSaleModuleList, which replaces it, and requestOneSaleModule, which appends
     * to it. Each callback reads the field when it runs, so it appends to whichever list is
     * current at that moment.
     */
    private List<SaleModuleImageListResponse.ModuleImageParent> moduleImageParentBeanList = new ArrayList<>();

    //根据位置，推荐到不同推介标签的商家列表
    private final MutableLiveData<Map<String, List<QueryProductDetailResponse.Data>>> recommendGoods = new MutableLiveData<>(new HashMap<>());

    //首页 新人专享
    private final MutableLiveData<List<NewManProductListResponse.ListProduct>> newManListLiveData = new MutableLiveData<>(new ArrayList<>());

    //首页 拼团列表
    private final MutableLiveData<List<CombineInfo>> combineListLiveData = new MutableLiveData<>(new ArrayList<>());

    //首页 秒杀
    private final MutableLiveData<List<NewManProductListResponse.ListProduct>> seckillLiveData = new MutableLiveData<>(new ArrayList<>());

    //首页 优惠活动
    private final MutableLiveData<Map<String, List<QueryProductDetailResponse.Data>>> activityProductLiveData = new MutableLiveData<>();

    //商城首页优惠券
    private final MutableLiveData<HomeCouponResp.HomeCouponInfo> homeCouponLiveData = new MutableLiveData<>();
    //首页 减免与加价购
    private final MutableLiveData<Map<String, List<QueryProductDetailResponse.Data>>> reducAddRetailLiveData = new MutableLiveData<>();
    private MutableLiveData<List<QueryProductDetailResponse.Data>> goodListLiveData = new MutableLiveData<>();

    /**
     * Filled by requestPickList with the first page of up to 12 products.
     */
    private MutableLiveData<List<QueryProductDetailResponse.Data>> pickLiveData = new MutableLiveData<>();


    public MutableLiveData<List<NewManProductListResponse.ListProduct>> getSeckillLiveData() {
        return seckillLiveData;
    }

    public MutableLiveData<Map<String, List<QueryProductDetailResponse.Data>>> getReducAddRetailLiveData() {
        return reducAddRetailLiveData;
    }

    public MutableLiveData<List<QueryProductDetailResponse.Data>> getGoodListLiveData() {
        return goodListLiveData;
    }

    public MutableLiveData<List<QueryProductDetailResponse.Data>> getPickLiveData() {
        return pickLiveData;
    }

    public MutableLiveData<List<NewManProductListResponse.ListProduct>> getNewManListLiveData() {
        return newManListLiveData;
    }

    public MutableLiveData<List<CombineInfo>> getCombineListLiveData() {
        return combineListLiveData;
    }

    public MutableLiveData<Map<String, List<QueryProductDetailResponse.Data>>> getActivityProductLiveData() {
        return activityProductLiveData;
    }


    public MutableLiveData<HomeCouponResp.HomeCouponInfo> getHomeCouponLiveData() {
        return homeCouponLiveData;
    }

    public HomeViewModel() {
        LogHelper.i(TAG, "HomeViewModel init");
    }

    /**
     * Loads the sale modules, then fans out one image request per open module, so module images
     * only arrive after this call.
     */
    public void requestSaleModuleList(Activity context) {
        HashMap<String, Object> querData = new HashMap<>();
        // Page 1 with page size 999 asks for the whole module list in a single page.
        querData.put("pageNum", 1);
        querData.put("pageSize", 999);

        Subscription subscription = MallApi.getSaleModuleList(querData)
                .subscribe(new CustomSubscriber<SaleModuleListResponse>(context) {
                    @Override
                    protected void onSuccess(SaleModuleListResponse saleModuleListResponse) {
                        LogHelper.i(TAG, "requestSaleModuleList back");
                        // Posted before the emptiness check, so observers of saleModuleLiveData
                        // see null and empty responses as well.
                        saleModuleLiveData.postValue(saleModuleListResponse);
                        // On an empty or missing list this returns before
                        // moduleImageParentBeanList is replaced, so image entries from an earlier
                        // load stay in place.
                        if (saleModuleListResponse == null || saleModuleListResponse.getData() == null || saleModuleListResponse.getData().getList() == null
                                || saleModuleListResponse.getData().getList().size() == 0) {
                            LogHelper.e(TAG, "requestSaleModuleList back but zero");
                            return;
                        }
                        // 只保留已开启的模块，并按 sort 升序请求各模块图片
                        List<SaleModuleListResponse.Data.OneModule> workingList = saleModuleListResponse.getData().getList().stream().filter(
                                new Predicate<SaleModuleListResponse.Data.OneModule>() {
                                    @Override
                                    public boolean test(SaleModuleListResponse.Data.OneModule oneModule) {
                                        return oneModule.getIsOpen() == 1;
                                    }
                                }
                        ).sorted((o1, o2) -> {
                            // Orders modules by ascending sort value; equal values return 0, and
                            // Stream.sorted keeps the filtered order for ties. Example: open
                            // modules with sorts 3, 1, 2 issue image requests for 1, then 2, then
                            // 3.
                            if (Objects.equals(o1.getSort(), o2.getSort())) {
                                return 0;
                            } else if (o1.getSort() > o2.getSort()) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }).collect(Collectors.toList());
                        LogHelper.i(TAG, "requestSaleModuleList end workingList " + workingList.size());
                        // A fresh list is made before any image request starts, so one load's
                        // entries are not mixed with the previous load's.
                        moduleImageParentBeanList = new ArrayList<>();
                        workingList.forEach(new Consumer<SaleModuleListResponse.Data.OneModule>() {
                            @Override
                            public void accept(SaleModuleListResponse.Data.OneModule oneModule) {
                                // One image request per open module, started in the sorted order.
                                requestOneSaleModule(context, oneModule);
                            }
                        });
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Requests the first page of at most 10 entries, with isNow set to 1 and pageType set to 0.
     */
    public void requestSeckillModule(Activity activity){
        HashMap<String, Object> querData = new HashMap<>();
        querData.put("isNow", 1);
        querData.put("limit", 10);
        querData.put("page", 1);
        querData.put("pageType", 0);
        mDisposable.add(MallApi.getSeckillList(querData).subscribe(new CustomSubscriber<NewManProductListResponse>(activity) {
            @Override
            protected void onSuccess(NewManProductListResponse newManProductListResponse) {
                if (newManProductListResponse != null && newManProductListResponse.getData() != null) {
                    // Only a null response or null data is screened out; a null list from
                    // getList() is still posted.
                    seckillLiveData.postValue(newManProductListResponse.getData().getList());
                }
            }
        }));
    }

    /**
     * Fetches the images for one module and appends them to moduleImageParentBeanList.
     * requestSaleModuleList calls it for each open module after resetting that list.
     */
    public void requestOneSaleModule(Activity activity, SaleModuleListResponse.Data.OneModule oneModule) {
        HashMap<String, Object> querData = new HashMap<>();
        querData.put("mallSaleModuleId", oneModule.getMallSaleModuleId());

        Subscription subscription = MallApi.getSaleModuleImageList(querData)
                .subscribe(new CustomSubscriber<SaleModuleImageListResponse>(activity) {
                    @Override
                    protected void onSuccess(SaleModuleImageListResponse saleModuleImageListResponse) {
                        LogHelper.i(TAG, "requestOneSaleModule back " + oneModule.getMallSaleModuleId());
                        if (saleModuleImageListResponse != null && saleModuleImageListResponse.getData() != null) {
                            // Stamps the module id onto the image data, so each appended entry
                            // carries the id of the module it was requested for.
                            saleModuleImageListResponse.getData().setModuleId(oneModule.getMallSaleModuleId());
                            // Each completed module request appends one more entry. The list is
                            // replaced by requestSaleModuleList before its module requests start.
                            // The same list instance is posted every time within one load, so
                            // observers get one object that grows.
                            moduleImageParentBeanList.add(saleModuleImageListResponse.getData());
                            // postValue may merge several quick posts into one delivery. Nothing
                            // is lost here, because every post within a load carries the same list
                            // object.
                            moduleImageParentMutableLiveData.postValue(moduleImageParentBeanList);
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Fetches the first 10 recommended products for one tag and stores them under that tagId in
     * the recommendGoods map. Calling it again with the same tagId replaces that tag's list.
     */
    public void requestRecommendGoods(Activity activity, String tagId){
        HashMap<String, Object> querData = new HashMap<>();
        querData.put("tagId", tagId);
        querData.put("page", 1);
        querData.put("limit", 10);

        Subscription subscription = MallApi.recommendProductList(querData)
                .subscribe(new CustomSubscriber<QueryProductResponse>(activity) {
                    @Override
                    protected void onSuccess(QueryProductResponse queryProductResponse) {
                        LogHelper.i(TAG, "requestRecommendGoods back ");
                        if (queryProductResponse == null || queryProductResponse.getData() == null) {
                            LogHelper.i(TAG, "requestRecommendGoods empty ");
                        }else {
                            // The map was created as an empty HashMap when the field was set up,
                            // so getValue is non-null here. The same instance is changed in place
                            // and set again, so observers always receive one map that gains keys.
                            Map<String, List<QueryProductDetailResponse.Data>> recommedGoodsMap = recommendGoods.getValue();
                            recommedGoodsMap.put(tagId, queryProductResponse.getData().getList());
                            // setValue delivers at once and must run on the main thread, unlike
                            // the postValue calls used elsewhere in this class.
                            recommendGoods.setValue(recommedGoodsMap);
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Requests the first page of 12 products for a fixed product module id. The name, category,
     * brand and ordering filters are sent as empty strings.
     */
    public void requestPickList(Activity activity){
        HashMap<String, Object> querData = new HashMap<>();
        querData.put("page", 1);
        querData.put("limit", 12);
        querData.put("proName", "");
        querData.put("proCategoryId", "");
        querData.put("proBrand", "");
        querData.put("orderType", "");
        querData.put("orderWay", "");
        querData.put("mallProductModuleId", "1555083666416340993");

        mDisposable.add(MallApi.queryProductList(querData).subscribe(new CustomSubscriber<QueryProductResponse>(activity) {
            @Override
            protected void onSuccess(QueryProductResponse queryProductResponse) {
                if (queryProductResponse != null && queryProductResponse.getData() != null) {
                    pickLiveData.postValue(queryProductResponse.getData().getList());
                }
            }
        }));
    }

    /**
     * Sends an empty query map, so the server's defaults decide paging.
     */
    public void getNewManProductList(Activity activity){
        HashMap<String, Object> querData = new HashMap<>();

        Subscription subscription = MallApi.getNewManProductList(querData)
                .subscribe(new CustomSubscriber<NewManProductListResponse>(activity) {
                    @Override
                    protected void onSuccess(NewManProductListResponse newManProductListResponse) {
                        // The log text for this call reads requestRecommendGoods, so a log search
                        // for this request has to use that text.
                        LogHelper.i(TAG, "requestRecommendGoods back ");
                        if (newManProductListResponse == null || newManProductListResponse.getData() == null || newManProductListResponse.getData().getList() == null) {
                            LogHelper.i(TAG, "requestRecommendGoods empty ");
                        }else {
                            newManListLiveData.postValue(newManProductListResponse.getData().getList());
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    public void requestCombination(Activity activity){
        HashMap<String, Object> querData = new HashMap<>();
        // Integer.MAX_VALUE as the limit asks for the whole group list in one response.
        querData.put("limit", Integer.MAX_VALUE);

        Subscription subscription = MallApi.fetchCombineList(querData)
                .subscribe(new CustomSubscriber<CombineInfoListResp>(activity) {
                    @Override
                    protected void onSuccess(CombineInfoListResp combineInfoListResp) {
                        LogHelper.i(TAG, "requestCombination back ");
                        if (combineInfoListResp == null || combineInfoListResp.getData() == null || combineInfoListResp.getData().getList() == null) {
                            LogHelper.i(TAG, "requestRecommendGoods empty ");
                        }else {
                            combineListLiveData.postValue(combineInfoListResp.getData().getList());
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    public MutableLiveData<List<SaleModuleImageListResponse.ModuleImageParent>> getModuleImageParentMutableLiveData() {
        return moduleImageParentMutableLiveData;
    }

    public MutableLiveData<Map<String, List<QueryProductDetailResponse.Data>>> getRecommendGoods() {
        return recommendGoods;
    }

    /**
     * Fires both activity requests and publishes one map only after each has emitted. It takes no
     * Activity and uses a plain Subscriber rather than CustomSubscriber.
     */
    public void fetchActivityProductList() {
        // 满减(MJ_AMOUNT_AC) 与 赠送(ZS_SKU_NUM_AC) 两个活动的商品合并到一个 map
        mDisposable.add(Observable.zip(MallApi.getHomeActivityProductList("MJ_AMOUNT_AC"), MallApi.getHomeActivityProductList("ZS_SKU_NUM_AC"), (mijianRes, zengsongRes) -> {
            Map<String, List<QueryProductDetailResponse.Data>> result = new HashMap<>();
            if (mijianRes != null && mijianRes.getData() != null) {
                if (!Util.isEmpty(mijianRes.getData().getList())){
                    result.put("MJ_AMOUNT_AC", mijianRes.getData().getList());
                }
            }
            if (zengsongRes != null && zengsongRes.getData() != null) {
                if (!Util.isEmpty(zengsongRes.getData().getList())){
                    result.put("ZS_SKU_NUM_AC", zengsongRes.getData().getList());
                }
            }

            // A key is present only when its list is non-empty, so observers must check each key.
            // Example: three products for MJ_AMOUNT_AC and none for ZS_SKU_NUM_AC gives a map with
            // the single key MJ_AMOUNT_AC.
            return result;
        }).subscribe(new Subscriber<Map<String, List<QueryProductDetailResponse.Data>>>() {
            @Override
            public void onError(Throwable throwable) {
                // Failures are only printed, and activityProductLiveData keeps its previous value,
                // which is null until the first success.
                throwable.printStackTrace();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Map<String, List<QueryProductDetailResponse.Data>> integerListHashMap) {
                // Posts a new map each time, unlike recommendGoods, which reuses one map.
                activityProductLiveData.postValue(integerListHashMap);
            }
        }));
    }

    /**
     * Fetches the first 12 recommended products for tags 281 and 275 together and publishes them
     * as one map keyed by those tag strings.
     */
    public void fetchReduAddRetailList(){
        HashMap<String, Object> data_dex = new HashMap<>();
        data_dex.put("tagId","281");
        data_dex.put("page",1);
        data_dex.put("limit",12);
        Observable<QueryProductResponse> observable = MallApi.recommendProductList(data_dex);

        HashMap<String, Object> data_add = new HashMap<>();
        data_add.put("tagId","275");
        data_add.put("page",1);
        data_add.put("limit",12);
        Observable<QueryProductResponse> jiajiagou = MallApi.recommendProductList(data_add);


        // Both requests are built before zip, and zip subscribes to both. The combiner runs once,
        // when each has emitted its response.
        mDisposable.add(Observable.zip(observable,jiajiagou, new Func2<QueryProductResponse, QueryProductResponse, Map<String, List<QueryProductDetailResponse.Data>>>() {
            @Override
            public Map<String, List<QueryProductDetailResponse.Data>> call(QueryProductResponse jianmianbean, QueryProductResponse jiajiagoubean) {
                Map<String, List<QueryProductDetailResponse.Data>> result = new HashMap<>();
                if (jianmianbean != null && jianmianbean.getData() != null) {
                    if (!Util.isEmpty(jianmianbean.getData().getList())) {
                        result.put("281", jianmianbean.getData().getList());
                    }
                }
                if (jiajiagoubean != null && jiajiagoubean.getData() != null) {
                    if (!Util.isEmpty(jiajiagoubean.getData().getList())) {
                        result.put("275", jiajiagoubean.getData().getList());
                    }
                }
                // As in fetchActivityProductList, a tag key is left out when its list is null or
                // empty, so an empty map means neither tag returned products.
                return result;
            }

        }).subscribe(new Subscriber<Map<String, List<QueryProductDetailResponse.Data>>>() {
            @Override
            public void onError(Throwable throwable) {
                // An error from either request is only printed, and reducAddRetailLiveData is not
                // updated.
                throwable.printStackTrace();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Map<String, List<QueryProductDetailResponse.Data>> integerListHashMap) {
                // Observers read the lists with the keys "281" and "275", matching the tagId
                // strings sent in the two queries.
                reducAddRetailLiveData.postValue(integerListHashMap);
            }
        }));
    }

    /**
     * Fetches the coupon shown on the home screen. Only a null response or null data is screened
     * out before the coupon info is posted.
     */
    public void requestCouponHomeDisplay(Activity activity){
        mDisposable.add(MallApi.couponHomeDisplay().subscribe(new CustomSubscriber<HomeCouponResp>(activity) {
            @Override
            protected void onSuccess(HomeCouponResp homeCouponResp) {
                LogHelper.i(TAG, "getHomeCoupon back ");
                if (homeCouponResp == null || homeCouponResp.getData() == null || homeCouponResp.getData() == null) {
                    LogHelper.i(TAG, "getHomeCoupon empty ");
                }else {
                    homeCouponLiveData.postValue(homeCouponResp.getData());
                }
            }
        }));
    }

    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "HomeViewModel onCleared");
        // clear unsubscribes every tracked request, so no success callback posts to this
        // ViewModel's LiveData after it is destroyed.
        mDisposable.clear();
        super.onCleared();
    }
}
