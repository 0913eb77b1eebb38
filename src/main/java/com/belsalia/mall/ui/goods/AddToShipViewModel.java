/*
 * Backs the add-to-cart and buy-now sheet. Each public request method calls one MallApi endpoint
 * and hands the result on, either by posting it to a LiveData field the UI observes or by posting
 * events on the default EventBus. Tag browsing runs in steps: getSpuTagList publishes the
 * first-level tags, getSecondSpuTagList loads the second level for a chosen first tag, and
 * getProductId resolves the chosen pair to a product id that goes out as a GoodDetailEventBus.
 * Both detail queries write into spuGoodDetailInfo, so observers see whichever response lands
 * last. Subscriptions held in mDisposable are cancelled in onCleared.
 */
package com.belsalia.mall.ui.goods;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.DisMissEvent;
import com.belsalia.mall.bean.GoodDetailEventBus;
import com.belsalia.mall.bean.OrderProduct;
import com.belsalia.mall.bean.ShoppingCartReplaceResp;
import com.belsalia.mall.bean.SpuProductIdResp;
import com.belsalia.mall.bean.SpuProductItem;
import com.belsalia.mall.bean.SpuProductListResp;
import com.belsalia.mall.bean.SpuSecondResp;
import com.belsalia.mall.bean.SpuSelectTag;
import com.belsalia.mall.bean.SpuTagItem;
import com.belsalia.mall.bean.SpuTagResp;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean;
import com.belsalia.mall.uiutils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AddToShipViewModel extends ViewModel {
    private final static String TAG = "AddToShipViewModel";

    /**
     * Collects in-flight request subscriptions so onCleared can unsubscribe them together; clear()
     * unsubscribes and empties the container but leaves it usable for later adds.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    private MutableLiveData<SpuTagResp> firstSpuListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SpuProductItem>> spuProductListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SpuTagItem>> secondSpuListLiveData = new MutableLiveData<>();
    private MutableLiveData<SpuTagItem> curSelectFirst = new MutableLiveData<>();
    /**
     * Shared by getGoodDetail and getSpuOrderDetail, which call different endpoints but publish
     * the same response type here.
     */
    private final MutableLiveData<QueryProductDetailResponse> spuGoodDetailInfo = new MutableLiveData<>();

    public MutableLiveData<QueryProductDetailResponse> getSpuGoodDetailInfo() {
        return spuGoodDetailInfo;
    }

    public AddToShipViewModel() {
        LogHelper.i(TAG, "AddToShipViewModel  init");
    }

    public MutableLiveData<List<SpuProductItem>> getSpuProductListLiveData() {
        return spuProductListLiveData;
    }

    public MutableLiveData<SpuTagResp> getFirstSpuListLiveData() {
        return firstSpuListLiveData;
    }

    public MutableLiveData<List<SpuTagItem>> getSecondSpuListLiveData() {
        return secondSpuListLiveData;
    }

    public MutableLiveData<SpuTagItem> getCurSelectFirst() {
        return curSelectFirst;
    }

    /**
     * Loads full detail for one product id. postValue is used because the subscriber callback may
     * run off the main thread, and postValue delivers the value to observers on the main thread.
     */
    public void getGoodDetail(Activity activity, String productId) {
        Subscription subscription = MallApi.queryProductDetail(productId)
                .subscribe(new CustomSubscriber<QueryProductDetailResponse>(activity) {
                    @Override
                    protected void onSuccess(QueryProductDetailResponse data) {
                        spuGoodDetailInfo.postValue(data);
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Works like getGoodDetail but calls the SPU detail endpoint, so the two calls overwrite each
     * other's value in spuGoodDetailInfo.
     */
    public void getSpuOrderDetail(Activity activity, String productId) {
        Subscription subscription = MallApi.getSpuGoodDetail(productId)
                .subscribe(new CustomSubscriber<QueryProductDetailResponse>(activity) {
                    @Override
                    protected void onSuccess(QueryProductDetailResponse data) {
                        spuGoodDetailInfo.postValue(data);
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * 添加到购物车
     */
    public void addToShopCart(Activity activity, OrderProduct product) {
        // The request sends the product's buy quantity as proNumber alongside productId.
        HashMap<String, Object> param = new HashMap<>();
        param.put("proNumber", product.getBuyNumber());
        param.put("productId", product.getProductId());
        //添加到购物车
        Subscription subscription = MallApi.shopCartAddOne(param)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse data) {
                        LogHelper.i(TAG, "AddToShipViewModel back");
                        ToastUtil.showShortToastCenter("添加购物车成功");
                        // Both events are posted only on success, AddShopCart first and then
                        // DisMissEvent, so a failed add sends neither event.
                        EventBus.getDefault().post(new AddShopCart());
                        EventBus.getDefault().post(new DisMissEvent());
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * 购买前准备
     */
    public void buyNowCheck(Activity activity, String productID, int number,
                            Class<?> targetClass) {
        // Asks the server to check the product and quantity. The target screen opens only if this
        // check succeeds, and it opens with the same id and quantity that were checked.
        HashMap<String, Object> param = new HashMap<>();
        param.put("productId", productID);
        param.put("proNumber", number);

        Subscription subscription = MallApi.buyNowCheck(param)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse data) {
                        LogHelper.i(TAG, "buyNowCheck back");

                        // DisMissEvent is posted before the new activity starts.
                        EventBus.getDefault().post(new DisMissEvent());

                        Intent intent = new Intent(activity, targetClass);
                        GoodsPayParamBean payParamBean = new GoodsPayParamBean();
                        // Example: productID "P1" with number 3 gives fromType 2 and an
                        // OrderProduct built from (3, "P1").
                        payParamBean.setFromType(2);
                        payParamBean.setOrderProduct(new OrderProduct(number, productID));
                        // The pay parameters travel as a JSON string under the goodsPayParams key,
                        // so the target activity must parse them back into GoodsPayParamBean.
                        intent.putExtra("goodsPayParams", GsonUtils.toJson(payParamBean));
                        activity.startActivity(intent);
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * First step of tag browsing: fetches the first-level tags for a product and publishes the
     * whole response, not only its list.
     */
    public void getSpuTagList(Activity activity, String productId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("productId", productId);
        Subscription subscription = MallApi.getFirstSpuTag(param)
                .subscribe(new CustomSubscriber<SpuTagResp>(activity) {
                    @Override
                    protected void onSuccess(SpuTagResp data) {
                        firstSpuListLiveData.postValue(data);
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Publishes only the inner list from the response, so observers receive a List rather than the
     * wrapper.
     */
    public void getSpuProductList(Activity activity, String spuId) {
        Subscription subscription = MallApi.getSpuProductList(spuId)
                .subscribe(new CustomSubscriber<SpuProductListResp>(activity) {
                    @Override
                    protected void onSuccess(SpuProductListResp data) {
                        spuProductListLiveData.postValue(data.getData());
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Second step: loads the second-level tags under one first-level tag id and publishes just the
     * list.
     */
    public void getSecondSpuTagList(Activity activity, String firstLevelTagId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("firstLevelTagId", firstLevelTagId);
        Subscription subscription = MallApi.getSecondSpuTag(param)
                .subscribe(new CustomSubscriber<SpuSecondResp>(activity) {
                    @Override
                    protected void onSuccess(SpuSecondResp data) {
                        secondSpuListLiveData.postValue(data.getData());
                    }
                });
        mDisposable.add(subscription);

    }

    /**
     * Resolves the chosen tags to a product id. secondLevelTagId is sent only when it is non-empty
     * (StringUtils.isEmpty treats null and "" alike), so a selection with only a first tag queries
     * by that tag alone.
     */
    public void getProductId(Activity activity, SpuSelectTag selectTag) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("firstLevelTagId", selectTag.getFirstTagId());
        if (!StringUtils.isEmpty(selectTag.getSecondTagId())) {
            param.put("secondLevelTagId", selectTag.getSecondTagId());
        }
        Subscription subscription = MallApi.getProductIdBySpu(param)
                .subscribe(new CustomSubscriber<SpuProductIdResp>(activity) {
                    @Override
                    protected void onSuccess(SpuProductIdResp data) {
                        // A null body posts nothing. Otherwise the resolved id and the original
                        // selection travel together in one event, so receivers can match the id to
                        // the tags that produced it.
                        if (data != null) {
                            GoodDetailEventBus eventBus = new GoodDetailEventBus(data.getData(),
                                    selectTag);
                            EventBus.getDefault().post(eventBus);
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Swaps a cart line from oldProductId to newProductId with quantity number, then posts
     * AddShopCart on success so cart listeners can refresh.
     */
    public void replaceCartId(Activity activity, String newProductId, String oldProductId,
                              int number) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("newProductId", newProductId);
        param.put("oldProductId", oldProductId);
        param.put("proNumber", number);
        MallApi.replaceProductId(param)
                .subscribe(new CustomSubscriber<ShoppingCartReplaceResp>(activity) {
                    @Override
                    protected void onSuccess(ShoppingCartReplaceResp data) {
                        EventBus.getDefault().post(new AddShopCart());
                    }
                });
    }

    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "AddToShipViewModel onCleared");
        // Unsubscribes pending requests, so their callbacks, and the LiveData posts and EventBus
        // events inside them, no longer run once the ViewModel is gone.
        mDisposable.clear();
        super.onCleared();
    }

}
