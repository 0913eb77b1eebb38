/*
 * Holds the state of the order detail screen. Each request method calls MallApi, subscribes with a
 * CustomSubscriber tied to the calling activity, and publishes the result into one of four
 * LiveData that the screen observes. The order id must be set through setOrderId before the
 * detail, refund, express and complete requests run. Completing or cancelling an order reloads the
 * detail. Cart actions post an AddShopCart event on the EventBus.
 */
package com.belsalia.mall.ui.order;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.Pages;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.SaleRefundBean;
import com.belsalia.mall.bean.SaleRefundListResp;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.http.bean.OrderDetailResp;
import com.belsalia.mall.http.bean.OrderExpressListResponse;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.wxchat.PaySession;
import com.belsalia.mall.ui.wxchat.PaySessionStore;
import com.belsalia.mall.uiutils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OrderDetailViewModel extends ViewModel {
    private static final String TAG = "OrderDetailViewModel";
    private final MutableLiveData<OrderDetailResp.Data> orderDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<SaleRefundBean>> refundRespLiveData = new MutableLiveData<>();
    private final MutableLiveData<OrderExpressListResponse> expressLiveData = new MutableLiveData<>();
    private final MutableLiveData<AddressListResponse.OneAddress> orderAddressLiveData = new MutableLiveData<>();
    /**
     * Collects every request so onCleared can unsubscribe those still pending once the screen is
     * gone.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    protected Pages pages = new Pages();
    /**
     * Used by requestOrderDetail, requestRefundList, requestOrderExpressList and
     * sendCompleteOrder; the other actions take an order id argument instead.
     */
    private String orderId;


    public OrderDetailViewModel() {
        LogHelper.i(TAG, "OrderDetailViewModel init");
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void requestOrderDetail(final Activity context) {
        LogHelper.i(TAG, "requestOrderDetail");
        // paidFlag is sent as 1 only when the active payment session has result code 0, a
        // non-empty pay order id, and an order id equal to this one; a session for a different
        // order, or no session, sends 0.
        PaySession paySession =  PaySessionStore.getInstance().getActiveSession();
        boolean orderPaidFlag = false;
        if(paySession!=null){
            int resultCode = paySession.getWxResultCode();
            String payOrderId = paySession.getPayOrderId();
            orderPaidFlag = resultCode == 0 && !TextUtils.isEmpty(payOrderId) && TextUtils.equals(paySession .getOrderId(),orderId);
        }
        int paidFlag = orderPaidFlag ? 1 :0;
        Subscription subscription = MallApi.queryOrderDetail(orderId, paidFlag).subscribe(new CustomSubscriber<OrderDetailResp>(context) {
            @Override
            protected void onSuccess(OrderDetailResp orderDetailResp) {
                LogHelper.i(TAG, "requestOrderList back");
                if (orderDetailResp != null && orderDetailResp.getData() != null) {
                    // setValue delivers immediately and needs the main thread, while the empty
                    // case uses postValue; either way observers get the data or null.
                    orderDetailLiveData.setValue(orderDetailResp.getData());
                } else {
                    LogHelper.i(TAG, "requestOrderList but null");
                    orderDetailLiveData.postValue(null);
                }
            }
        });
        mDisposable.add(subscription);
    }

    public void requestRefundList(final Activity context) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderId",orderId);
        // Requests only the first page, with pageType 0, filtered by this order, so only that
        // page's list is published.
        params.put("pageType",0);
        params.put("page",1);
        Subscription subscription = MallApi.fetchSaleRefundList(params).subscribe(new CustomSubscriber<SaleRefundListResp>(context) {
            @Override
            protected void onSuccess(SaleRefundListResp refundListResp) {
                LogHelper.i(TAG, "requestRefundList back");
                if (refundListResp != null && refundListResp.getData() != null) {
                    // Publishes the inner list; a missing response or data posts null so observers
                    // can clear the refund section.
                    refundRespLiveData.postValue(refundListResp.getData().getList());
                } else {
                    LogHelper.i(TAG, "requestOrderList but null");
                    refundRespLiveData.postValue(null);
                }
            }
        });
        mDisposable.add(subscription);
    }

    public void requestOrderExpressList(final Activity context) {
        Subscription subscription = MallApi.requestOrderExpressList(orderId).subscribe(new CustomSubscriber<OrderExpressListResponse>(context) {
            @Override
            protected void onSuccess(OrderExpressListResponse expressListResponse) {
                LogHelper.i(TAG, "requestOrderExpressList back");
                if (expressListResponse != null && expressListResponse.getData() != null) {
                    expressLiveData.postValue(expressListResponse);
                } else {
                    LogHelper.i(TAG, "requestOrderList but null");
                    expressLiveData.postValue(null);
                }
            }
            @Override
            protected void error(int errorcode, String errorMsg) {
                // Unlike the other requests here, this one overrides error and posts null so a
                // failed lookup also clears the express section.
                expressLiveData.postValue(null);
            }
        });
        mDisposable.add(subscription);
    }

    /**
     * Both outcomes then open the home page with argument 3 and post AddShopCart. A zero error
     * code shows one toast and any other code shows a different one.
     */
    public void requestOneMoreOder(final Activity context,String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        Subscription subscription = MallApi.oneMoreOrder(params).subscribe(new CustomSubscriber<CommonResponse>(context) {
            @Override
            protected void onSuccess(CommonResponse response) {
                LogHelper.i(TAG, "requestOneMoreOder back");
                if(response.getErrorcode()==0){
                    ToastUtil.showLongToastCenter("已加入购物车");
                }else{
                    ToastUtil.showLongToastCenter("部分商品已下架");
                }
                HomePageActivity.toHomePage(context,3);
                EventBus.getDefault().post(new AddShopCart());
            }
        });
        mDisposable.add(subscription);
    }

    public void sendCompleteOrder(final Activity context) {
        Subscription subscription = MallApi.sendCompleteOrder(orderId).subscribe(new CustomSubscriber<CommonResponse>(context,true) {
            @Override
            protected void onSuccess(CommonResponse response) {
                LogHelper.i(TAG, "sendCompleteOrder back");
                // Reloads the detail so the screen reflects the completed state; the reload uses
                // the orderId field.
                requestOrderDetail(context);
            }
        });
        mDisposable.add(subscription);
    }

    public MutableLiveData<OrderDetailResp.Data> getOrderDetailLiveData() {
        return orderDetailLiveData;
    }


    public MutableLiveData<AddressListResponse.OneAddress> getOrderAddressLiveData() {
        return orderAddressLiveData;
    }

    public MutableLiveData<OrderExpressListResponse> getExpressLiveData() {
        return expressLiveData;
    }

    public MutableLiveData<List<SaleRefundBean>> getRefundRespLiveData() {
        return refundRespLiveData;
    }

    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "HomeViewModel onCleared");
        // Cleared before super.onCleared so no callback writes to LiveData or starts activities
        // for a screen that is gone.
        mDisposable.clear();
        super.onCleared();
    }

    /**
     * Adds proNumber units of productId to the cart; the posted AddShopCart event lets cart
     * subscribers refresh.
     */
    public void addToShopCart(final Activity activity,String productId,int proNumber) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("proNumber",proNumber);
        map.put("productId",productId);
        Subscription subscription = MallApi.shopCartAddOne(map).subscribe(new CustomSubscriber<CommonResponse>(activity) {
            @Override
            protected void onSuccess(CommonResponse homeResp) {
                ToastUtil.showShortToastCenter("已添加购物车");
                LogHelper.i(TAG, "addAndUpdateAddress back");
                EventBus.getDefault().post(new AddShopCart());
            }
        });
        mDisposable.add(subscription);
    }

    public void sendUpdateAddress(final Activity activity, String orderId, AddressListResponse.OneAddress addr) {
        // addr must be non-null because its id is read before the request is sent. On success the
        // caller's own address object, not anything from the response, is published, so it must be
        // observed on the main thread because of setValue.
        Subscription subscription = MallApi.updateOrderAddress(orderId,addr.getUserReceiptAddressId())
                .subscribe(new CustomSubscriber<CommonResponse>(activity, true) {
                    @Override
                    protected void onSuccess(CommonResponse homeResp) {
                        LogHelper.i(TAG, "sendUpdateAddress back");
                        orderAddressLiveData.setValue(addr);
                    }
                });
        mDisposable.add(subscription);
    }

    public void cancelOrder(final Activity activity,String orderId,boolean isDel){
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderId",orderId);
        // Sends type "1" when isDel is true and "0" otherwise. The success path posts AddShopCart
        // and reloads the detail, and that reload uses the orderId field, not this parameter.
        params.put("type",isDel?"1":"0");
        Subscription subscription = MallApi.deleteOrder(params).subscribe(new CustomSubscriber<CommonResponse>(activity,true) {
            @Override
            protected void onSuccess(CommonResponse homeResp) {
                LogHelper.i(TAG, "sendUpdateAddress back");
                EventBus.getDefault().post(new AddShopCart());
                requestOrderDetail(activity);
            }
        });
        mDisposable.add(subscription);
    }
}
