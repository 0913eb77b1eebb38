/*
 * Loads data for order screens into three LiveData fields: the paged order list, one page of the
 * after-sale list, and an order's invoice. The order list's search key, status and paging live
 * here between calls. requestOrderList resets to page 1, and loadMoreOrderList appends the next
 * page on top of the list already posted. Every request's Subscription goes into one
 * CompositeSubscription, which is cleared when the ViewModel is cleared.
 */
package com.belsalia.mall.ui.order;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.Pages;
import com.belsalia.mall.bean.InvoiceDetailInfo;
import com.belsalia.mall.bean.InvoiceDetailInfoResp;
import com.belsalia.mall.bean.SaleRefundBean;
import com.belsalia.mall.bean.SaleRefundListResp;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.QueryOrderPageResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Paged order list of one status (MyOrderActivity tabs), the after-sale list and the invoice of
 * an order. Order type 999 lists every order; the other types are sent as the order status.
 */
public class OrderViewModel extends ViewModel {
    private static final String TAG = "OrderViewModel";
    /**
     * When orderType holds this value, requests carry no "status" parameter, so orders of every
     * status are listed.
     */
    private static final int TYPE_ALL = 999;

    private final MutableLiveData<List<QueryOrderPageResponse.Data.OneOrderItem>> orderListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<SaleRefundBean>> refundRespLiveData = new MutableLiveData<>();
    private final MutableLiveData<InvoiceDetailInfo> invoiceDetailInfoMutableLiveData = new MutableLiveData<>();
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    /**
     * Holds the current page, the total and the page size. The refund list reuses only the page
     * size.
     */
    public Pages pages = new Pages();
    private int orderType = TYPE_ALL;
    private String keySearch;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public MutableLiveData<List<QueryOrderPageResponse.Data.OneOrderItem>> getOrderListLiveData() {
        return orderListLiveData;
    }

    public MutableLiveData<List<SaleRefundBean>> getRefundRespLiveData() {
        return refundRespLiveData;
    }

    public MutableLiveData<InvoiceDetailInfo> getInvoiceDetailInfoMutableLiveData() {
        return invoiceDetailInfoMutableLiveData;
    }

    /**
     * Reloads the first page with the given search key (null or "" for no key).
     */
    public void requestOrderList(Activity activity, String key) {
        // The key is stored so that loadMoreOrderList pages with the same search.
        keySearch = key;
        requestPage(activity, 1);
    }

    /**
     * Appends the next page, searched with the last key.
     */
    public void loadMoreOrderList(Activity activity) {
        // For example, after page 2 has loaded, this requests page 3.
        requestPage(activity, pages.getCurrentPage() + 1);
    }

    private void requestPage(Activity activity, final int page) {
        HashMap<String, Object> params = new HashMap<>();
        if (orderType != TYPE_ALL) {
            params.put("status", orderType);
        }
        if (keySearch != null && !keySearch.isEmpty()) {
            params.put("keyWords", keySearch);
        }
        params.put("page", page);
        params.put("limit", pages.getLimit());
        Subscription subscription = MallApi.queryOrderPage(params)
                .subscribe(new CustomSubscriber<QueryOrderPageResponse>(activity) {
                    @Override
                    protected void onSuccess(QueryOrderPageResponse response) {
                        LogHelper.i(TAG, "requestOrderList back page " + page);
                        // Page 1 replaces the list. A later page is appended after the posted
                        // list: for example, 10 old rows plus 10 new rows posts 20.
                        List<QueryOrderPageResponse.Data.OneOrderItem> list = new ArrayList<>();
                        List<QueryOrderPageResponse.Data.OneOrderItem> old = orderListLiveData.getValue();
                        if (page > 1 && old != null) {
                            list.addAll(old);
                        }
                        if (response.getData() != null) {
                            if (response.getData().getList() != null) {
                                list.addAll(response.getData().getList());
                            }
                            // The total changes only when the response carries data; a response
                            // without data keeps the old total.
                            pages.setTotal(response.getData().getTotal());
                        }
                        // The current page moves forward only inside onSuccess, so the next
                        // load-more asks for this same page again unless it succeeded.
                        pages.setCurrentPage(page);
                        // postValue can be called from any thread; observers see the merged list
                        // as a new ArrayList.
                        orderListLiveData.postValue(list);
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * One page of the after-sale (refund) list.
     */
    public void requestRefundList(Activity activity, int page, String key) {
        // This list keeps no paging state: the caller picks the page, and each result replaces the
        // last one rather than being appended.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", pages.getLimit());
        if (key != null && !key.isEmpty()) {
            params.put("keyWords", key);
        }
        Subscription subscription = MallApi.fetchSaleRefundList(params)
                .subscribe(new CustomSubscriber<SaleRefundListResp>(activity) {
                    @Override
                    protected void onSuccess(SaleRefundListResp resp) {
                        LogHelper.i(TAG, "requestRefundList back");
                        List<SaleRefundBean> list = resp.getData() != null ? resp.getData().getList() : null;
                        // A missing data block or list is posted as an empty list, so observers
                        // never receive null here.
                        refundRespLiveData.postValue(list != null ? list : new ArrayList<>());
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * The invoice of an order, looked up by its out order number.
     */
    public void getOrderInvoiceDetail(Activity activity, String outOrder) {
        Subscription subscription = MallApi.getInvoiceDetail(outOrder)
                .subscribe(new CustomSubscriber<InvoiceDetailInfoResp>(activity, true) {
                    @Override
                    protected void onSuccess(InvoiceDetailInfoResp resp) {
                        // When there is no data, nothing is posted and observers keep the last
                        // invoice.
                        if (resp.getData() != null) {
                            invoiceDetailInfoMutableLiveData.postValue(resp.getData());
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    @Override
    protected void onCleared() {
        // Clearing unsubscribes pending requests, so their callbacks no longer post into this
        // ViewModel.
        mDisposable.clear();
        super.onCleared();
    }
}
