/*
 * Loads paged backend order lists through MallApi and publishes them through LiveData for the
 * screen to observe. getOrderList picks one of three endpoints based on paymentStatus and turns
 * every response into BackendOrderListItem rows in orderListLiveData. getSettleSecondList and
 * getBackendOrderDetailProductList fill their own LiveData and read serialId and orderId, so
 * callers must set those fields first. All three methods share one Pages object: a refresh resets
 * it, each successful response overwrites currentPage and total from the server, and the next call
 * requests currentPage + 1.
 */
package com.belsalia.mall.ui.backend

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.base.Pages
import com.belsalia.mall.bean.BackendOrderBackListResp
import com.belsalia.mall.bean.BackendOrderListResp
import com.belsalia.mall.bean.BackendOrderListResp.BackendOrderListItem
import com.belsalia.mall.bean.BackendSettleOrderListResp
import com.belsalia.mall.bean.StockDetailsResp
import com.belsalia.mall.bean.StockDetailsResp.StockDetailsInfo
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi

import rx.subscriptions.CompositeSubscription

class BackendOrderListVM : ViewModel() {

    /**
     * Selects the endpoint in getOrderList. Only 100, 3 and 4 send a request, so any other value,
     * including null, makes getOrderList do nothing beyond the refresh reset.
     * getBackendOrderDetailProductList also copies this value into each product row.
     */
    var paymentStatus: Int? = null

    /**
     * Every request's subscription is added here, so all of them can be unsubscribed together.
     */
    private val mDisposable: CompositeSubscription = CompositeSubscription()
    /**
     * This one paging state is shared by all three lists, so loading one list moves the page
     * position that the others will read next.
     */
    var pages = Pages()
    var serialId: String = ""
    var orderId: String = ""
    var orderListLiveData = MutableLiveData<List<BackendOrderListItem>>()
    var settleSecondOrderListLiveData = MutableLiveData<List<BackendOrderListItem>>()
    var orderDetailProductListLiveData = MutableLiveData<List<StockDetailsInfo>>()

    /**
     * With isRefresh true, the list is cleared and page 1 is requested. Otherwise the next page is
     * appended to the current list. For example, after a response with pageNumber 2, the next call
     * sends page "3" with a limit of "25".
     */
    fun getOrderList(context: Activity, isRefresh: Boolean) {
        if (isRefresh) {
            // Resetting the page to 0 makes the request below ask for page "1".
            pages.currentPage = 0
            orderListLiveData.postValue(emptyList())
        }

        var params =
            hashMapOf<String, Any>(
                "page" to (pages.currentPage + 1).toString(),
                "limit" to "25"
            )

        // 返货申请之外的查询都带上支付状态
        if (paymentStatus != 100) {
            params["paymentStatus"] = paymentStatus.toString()
        }

        when {
            // The request goes to the returns endpoint. Its rows have a different shape, so they
            // are mapped into BackendOrderListItem by position before they are published.
            paymentStatus == 100 -> {
                // 返货申请
                mDisposable.add(MallApi.getBackendBackOrderList(params).subscribe(object : CustomSubscriber<BackendOrderBackListResp>(context) {
                    override fun onSuccess(response: BackendOrderBackListResp?) {
                        // When the body is empty on a load-more call, the list and pages are left
                        // unchanged, so the next call asks for the same page again.
                        if (response == null || response.data == null || response.data.list == null) {
                            LogHelper.i("NewAreaViewModel", "getBackendStockList back but empty")
                            if (isRefresh) {
                                orderListLiveData.postValue(emptyList())
                            }
                        } else {
                            // Only a few arguments are filled; the rest are null. The last
                            // argument collects whichever of proof1 and proof2 are non-null. For
                            // example, if proof1 is set and proof2 is null, the list has one
                            // element.
                            val temp = response.data.list.map { item ->
                                BackendOrderListItem(
                                    item.returnedTime,
                                    null,
                                    item.returnedMoney,
                                    item.returnedNo,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    item.payType,
                                    listOfNotNull(item.proof1, item.proof2)
                                )
                            }
                            LogHelper.i("NewAreaViewModel", "doRequestList back")
                            if (isRefresh) {
                                orderListLiveData.postValue(temp)
                            } else {
                                // Appending reads the last value the LiveData holds and posts a
                                // new list instead of changing the old one.
                                val list = orderListLiveData.value ?: emptyList()
                                val arrayList = list.toMutableList()
                                arrayList.addAll(temp)
                                orderListLiveData.postValue(arrayList)
                            }
                            // The server's pageNumber becomes the base for the next request's
                            // page. A missing pageNumber falls back to 0, so the next call asks
                            // for page 1 again.
                            pages.currentPage = response.data?.pageNumber ?: 0
                            pages.total = response.data?.total ?: 0
                        }
                    }
                }))
            }

            // The response already holds BackendOrderListItem rows, so the list is published
            // without mapping.
            paymentStatus == 3 -> {
                // 普通订单
                mDisposable.add(MallApi.getBackendOrderList(params).subscribe(object : CustomSubscriber<BackendOrderListResp>(context) {
                    override fun onSuccess(response: BackendOrderListResp?) {
                        if (response == null || response.data == null || response.data.list == null) {
                            LogHelper.i("NewAreaViewModel", "getBackendStockList back but empty")
                            if (isRefresh) {
                                orderListLiveData.postValue(emptyList())
                            }
                        } else {
                            LogHelper.i("NewAreaViewModel", "doRequestList back")
                            if (isRefresh) {
                                orderListLiveData.postValue(response.data.list)
                            } else {
                                val list = orderListLiveData.value ?: emptyList()
                                val arrayList = list.toMutableList()
                                arrayList.addAll(response.data.list)
                                orderListLiveData.postValue(arrayList)
                            }
                            pages.currentPage = response.data?.pageNumber ?: 0
                            pages.total = response.data?.total ?: 0
                        }
                    }
                }))
            }

            // Settlement rows are mapped by position. The sixth argument is this view model's
            // paymentStatus, which is always 4 in this branch.
            paymentStatus == 4 -> {
                // 结算订单
                mDisposable.add(MallApi.getBackendSettleOrderList(params).subscribe(object : CustomSubscriber<BackendSettleOrderListResp>(context) {
                    override fun onSuccess(response: BackendSettleOrderListResp?) {
                        if (response == null || response.data == null || response.data.list == null) {
                            LogHelper.i("NewAreaViewModel", "getBackendStockList back but empty")
                            if (isRefresh) {
                                orderListLiveData.postValue(emptyList())
                            }
                        } else {
                            LogHelper.i("NewAreaViewModel", "doRequestList back")
                            // A null list has already been handled above, so the elvis fallback to
                            // an empty list is not reached here.
                            val temp = response.data.list?.map {
                                BackendOrderListItem(
                                    it.createTime, it.id,
                                    it.settleTotal, it.orderSerialNo,
                                    null, paymentStatus, null,
                                    it.orderNum, null, null,
                                    null, null, it.discountTotal, null
                                )
                            } ?: emptyList()
                            if (isRefresh) {
                                orderListLiveData.postValue(temp)
                            } else {
                                val list = orderListLiveData.value ?: emptyList()
                                val arrayList = list.toMutableList()
                                arrayList.addAll(temp)
                                orderListLiveData.postValue(arrayList)
                            }
                            pages.currentPage = response.data?.pageNumber ?: 0
                            pages.total = response.data?.total ?: 0
                        }
                    }
                }))
            }
        }
    }

    /**
     * Reuses the normal-order endpoint, filtered to one settlement by serialId and fixed to
     * paymentStatus 4. Results go to settleSecondOrderListLiveData, but paging still goes through
     * the shared pages object.
     */
    fun getSettleSecondList(context: Activity, isRefresh: Boolean) {
        if (isRefresh) {
            pages.currentPage = 0
            settleSecondOrderListLiveData.postValue(emptyList())
        }
        // This is the only request that sends paymentStatus as the Int 4 rather than as a string.
        var params =
            hashMapOf<String, Any>(
                "page" to (pages.currentPage + 1).toString(),
                "limit" to "25",
                "serialId" to serialId,
                "paymentStatus" to 4
            )
        mDisposable.add(MallApi.getBackendOrderList(params).subscribe(object : CustomSubscriber<BackendOrderListResp>(context) {
            override fun onSuccess(response: BackendOrderListResp?) {
                // An empty response on a refresh posts an empty list. On load-more, the current
                // rows stay as they are.
                if (response == null || response.data == null || response.data.list == null) {
                    LogHelper.i("NewAreaViewModel", "getBackendStockList back but empty")
                    if (isRefresh) {
                        settleSecondOrderListLiveData.postValue(emptyList())
                    }
                } else {
                    LogHelper.i("NewAreaViewModel", "doRequestList back")
                    if (isRefresh) {
                        settleSecondOrderListLiveData.postValue(response.data.list)
                    } else {
                        val list = settleSecondOrderListLiveData.value ?: emptyList()
                        val arrayList = list.toMutableList()
                        arrayList.addAll(response.data.list)
                        settleSecondOrderListLiveData.postValue(arrayList)
                    }
                    // Moves the shared page position. A later getOrderList call that does not
                    // refresh will continue from this page.
                    pages.currentPage = response.data?.pageNumber ?: 0
                    pages.total = response.data?.total ?: 0
                }
            }
        }))
    }

    /**
     * Fetches the products of the order named by orderId into orderDetailProductListLiveData. A
     * refresh restarts at page 1; otherwise the next page is appended.
     */
    fun getBackendOrderDetailProductList(context: Activity, isRefresh: Boolean) {
        if (isRefresh) {
            pages.currentPage = 0
            orderDetailProductListLiveData.postValue(emptyList())
        }

        val params =
            hashMapOf<String, Any>(
                "page" to (pages.currentPage + 1).toString(),
                "limit" to "25",
                "orderId" to orderId
            )
        mDisposable.add(MallApi.getBackendOrderDetailProductList(params).subscribe(object : CustomSubscriber<StockDetailsResp>(context) {
            override fun onSuccess(response: StockDetailsResp?) {
                if (response == null || response.data == null || response.data.list == null) {
                    LogHelper.i("NewAreaViewModel", "getBackendStockList back but empty")
                    if (isRefresh) {
                        orderDetailProductListLiveData.postValue(emptyList())
                    }
                } else {
                    LogHelper.i("NewAreaViewModel", "doRequestList back")
                    // 每个商品都带上当前的支付状态，未设置时按 3 处理
                    val temp = response.data.list?.map { it.copy(paymentStatus = paymentStatus ?: 3) } ?: emptyList()
                    if (isRefresh) {
                        orderDetailProductListLiveData.postValue(temp)
                    } else {
                        // Same append pattern as the other lists: take the current value or an
                        // empty list, add the new rows, and post the result.
                        val list = orderDetailProductListLiveData.value ?: emptyList()
                        val arrayList = list.toMutableList()
                        arrayList.addAll(temp)
                        orderDetailProductListLiveData.postValue(arrayList)
                    }
                    // Saves the server's position, so the next load-more asks for pageNumber + 1.
                    pages.currentPage = response.data?.pageNumber ?: 0
                    pages.total = response.data?.total ?: 0
                }
            }
        }))
    }
}
