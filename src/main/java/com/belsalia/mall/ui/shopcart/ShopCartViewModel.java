/*
 * Holds the shopping-cart screen's state as LiveData and sends every cart request through MallApi,
 * collecting each subscription in one composite that onCleared cancels. The list, total-price,
 * clean-up and cart-wide select requests do nothing unless the user is logged in. Changes to
 * quantity, single delete and selection refresh only the total price when they succeed. Batch
 * delete refreshes both the list and the total, and clean-up reloads the list. The manager-mode
 * flag is switched by toggleManager and forced back to false whenever the cart comes back empty.
 */
package com.belsalia.mall.ui.shopcart;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.GlobalData;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.Pages;
import com.belsalia.mall.bean.ShopCartTotalResp;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.CartShopListResponse;
import com.belsalia.mall.http.bean.CartShopTotalPriceResponse;
import com.belsalia.mall.http.bean.DefaultAddressResponse;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.SPUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ShopCartViewModel extends ViewModel {
    private static final String TAG = "ShopCartViewModel";

    /**
     * Latest cart list from the server; set to null when the response or its data is missing.
     */
    private final MutableLiveData<CartShopListResponse.Data> cartShopListLiveData;
    private final MutableLiveData<ShopCartTotalResp> totalPriceLiveData;
    /**
     * Manager-mode flag, starting at false so getValue is non-null from the start.
     */
    private final MutableLiveData<Boolean> mangerAllLiveData;
    /**
     * Every request adds its subscription here so that pending callbacks are cancelled together
     * when the ViewModel is cleared.
     */
    private final CompositeSubscription mDisposable;

    protected Pages pages;

    public ShopCartViewModel() {
        cartShopListLiveData = new MutableLiveData<>();
        totalPriceLiveData = new MutableLiveData<>();
        mangerAllLiveData = new MutableLiveData<>(false);
        pages = new Pages();
        mDisposable = new CompositeSubscription();
        LogHelper.i(TAG, "ShopCartViewModel init");
    }

    public MutableLiveData<CartShopListResponse.Data> getCartShopListLiveData() {
        return cartShopListLiveData;
    }

    public MutableLiveData<ShopCartTotalResp> getTotalPriceLiveData() {
        return totalPriceLiveData;
    }

    public MutableLiveData<Boolean> getMangerAllLiveData() {
        return mangerAllLiveData;
    }

    public void requestCartList(Activity activity) {

        // A logged-out user gets no request and no LiveData update, so observers keep whatever
        // they last saw.
        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestCartList but no login");
            return;
        }

        LogHelper.i(TAG, "requestCartList start");

        Subscription mLoginOb = MallApi.getShopCartList()
                .subscribe(new CustomSubscriber<CartShopListResponse>(activity) {
                    @Override
                    protected void onSuccess(CartShopListResponse t) {
                        LogHelper.i(TAG, "getShopCartList back");
                        if (t != null && t.getData() != null) {
                            cartShopListLiveData.postValue(t.getData());
                            // An empty or missing company list turns manager mode off, so the
                            // screen cannot stay in manager mode with nothing in the cart.
                            if (t.getData().getCartCompanies() == null || t.getData().getCartCompanies().size() == 0) {
                                mangerAllLiveData.postValue(false);
                            }
                        } else {
                            cartShopListLiveData.postValue(null);
                            mangerAllLiveData.postValue(false);
                        }


                        // The shared cart count comes only from the first company's product list;
                        // for example, companies holding 3 and 2 products publish 3. Any missing
                        // level publishes 0.
                        if (t != null && t.getData() != null && t.getData().getCartCompanies() != null
                                && t.getData().getCartCompanies().size() > 0
                                && t.getData().getCartCompanies().get(0).getCartProducts() != null) {
                            GlobalData.getInstance().updateData("shipCartNum", t.getData().getCartCompanies().get(0).getCartProducts().size());
                        } else {
                            GlobalData.getInstance().updateData("shipCartNum", 0);
                        }
                    }
                });
        mDisposable.add(mLoginOb);
    }

    public void cleanUpOld(Activity activity, final Dialog dialog) {

        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestTotalPrice but no login");
            return;
        }
        // The dialog passed in is dismissed only on success, and the list is reloaded afterwards
        // so removed goods disappear.
        mDisposable.add( MallApi.cleanUpOldGoods().subscribe(new CustomSubscriber<CommonResponse>(activity) {
            @Override
            protected void onSuccess(CommonResponse t) {
                ToastUtil.showShortToastCenter("操作成功");
                dialog.dismiss();
                requestCartList(activity);
            }
        }));

    }

    public void requestTotalPrice(Activity activity) {

        if (!SPUtil.getInstance().isLogin()) {
            LogHelper.i(TAG, "requestTotalPrice but no login");
            return;
        }

        LogHelper.i(TAG, "requestTotalPrice start");


        HashMap<String, Object> params = new HashMap<>();
        // The address lookup is always sent with productModuleFlag fixed at 0.
        params.put("productModuleFlag", 0);

        Observable<DefaultAddressResponse> obAddr = MallApi.findDefaultAddress(params);
        Observable<CartShopTotalPriceResponse> obPrice = MallApi.getShopCartTotalPrice();

        // zip waits until both the address and price calls have answered, then builds one
        // ShopCartTotalResp from the price data plus a flag that is true when a default address
        // exists. If either call errors, the empty onError posts nothing and the last total stays
        // on screen.
        mDisposable.add(
                Observable.zip(obAddr, obPrice, (addrResp, priceResp) -> {
                    // 这里是异步处理的，两个返回之后并且进行组装之后在传递到下一步
                    return new ShopCartTotalResp(priceResp.getData(), addrResp.getData() != null);
                }).subscribe(new Subscriber<ShopCartTotalResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ShopCartTotalResp shopCartTotalResp) {
                        totalPriceLiveData.postValue(shopCartTotalResp);
                    }
                })
        );
    }

    // 修改发到服务器
    public void sendOneItemUpdateToServer(Activity activity, CartShopListResponse.CartProducts CartProducts) {

        // The item's current quantity is sent together with its product and cart ids; on success
        // only the total is re-requested, because the list already shows the new quantity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("proNumber", CartProducts.getProNumber());
        params.put("productId", CartProducts.getProductId());
        params.put("shoppingCartId", CartProducts.getShoppingCartId());

        Subscription mLoginOb = MallApi.shopCartUpdate(params)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse t) {
                        LogHelper.i(TAG, "sendOneItemUpdateToServer back");
                        requestTotalPrice(activity);
                    }
                });
        mDisposable.add(mLoginOb);
    }

    // 删除一项到服务器
    public void sendOneItemDeleteToServer(Activity activity, CartShopListResponse.CartProducts CartProducts) {

        // The delete uses only the cart id, and only the total is refreshed afterwards, so the
        // caller must remove the row from its own list.
        Subscription mLoginOb = MallApi.shopCartDelete(CartProducts.getShoppingCartId())
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse t) {
                        LogHelper.i(TAG, "sendOneItemDeleteToServer back");
                        requestTotalPrice(activity);
                    }
                });
        mDisposable.add(mLoginOb);
    }

    public void sendItemBatchDeleteToServer(Activity activity, List<String> shopCartIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shoppingCartIdList", shopCartIds);
        // On success the list and total are requested as two separate calls, so their answers may
        // arrive in either order.
        Subscription mLoginOb = MallApi.shopCartDeleteBatch(params)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse t) {
                        LogHelper.i(TAG, "sendItemBatchDeleteToServer back");
                        requestCartList(activity);
                        requestTotalPrice(activity);
                    }
                });
        mDisposable.add(mLoginOb);
    }

    // 全选到服务器
    public void sendCheckAllTotServer(Activity activity, Integer checked) {
        HashMap<String, Object> params = new HashMap<>();
        // The checked value is passed to the server as given; only the total is reloaded
        // afterwards.
        params.put("checked", checked);
        Subscription mLoginOb = MallApi.shopCartCheckAll(params)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse t) {
                        LogHelper.i(TAG, "sendCheckAllTotServer back");
                        requestTotalPrice(activity);
                    }
                });
        mDisposable.add(mLoginOb);
    }

    // 一个到服务器
    public void sendCheckTotServer(Activity activity, Integer checked, String shopCartId) {
        HashMap<String, Object> params = new HashMap<>();
        // Only this cart entry's checked state is sent; the price is then recalculated on the
        // server by re-requesting the total.
        params.put("checked", checked);
        params.put("shoppingCartId", shopCartId);
        Subscription mLoginOb = MallApi.shopCartCheck(params)
                .subscribe(new CustomSubscriber<CommonResponse>(activity) {
                    @Override
                    protected void onSuccess(CommonResponse t) {
                        LogHelper.i(TAG, "sendCheckAllTotServer back");
                        requestTotalPrice(activity);
                    }
                });
        mDisposable.add(mLoginOb);
    }


    public Pages getPages() {
        return pages;
    }

    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "HomeViewModel onCleared");
        // clear unsubscribes everything added so far.
        mDisposable.clear();
        super.onCleared();
    }

    public void toggleManager() {
        // A null value is treated as false, so the first toggle turns manager mode on. postValue
        // is applied later on the main thread, so calls made before it is delivered read the old
        // value.
        if (mangerAllLiveData.getValue() == null) {
            mangerAllLiveData.postValue(true);
        } else {
            mangerAllLiveData.postValue(!mangerAllLiveData.getValue());
        }
    }
}
