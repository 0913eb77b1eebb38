/*
 * Holds paged refund-list state for one order and fetches pages through MallApi. orderId must be
 * set before refundList is called, otherwise the call does nothing. A refresh resets the page
 * counter, clears the list and then replaces it with the first page, while any other call appends
 * the next page to the current list. After each non-empty response the server's page number and
 * total are kept in pages for the next request and for the activity's end-of-list check.
 */
package com.belsalia.mall.ui.iou

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.base.Pages
import com.belsalia.mall.bean.IOURefundListResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi

import rx.subscriptions.CompositeSubscription

class IOURefundOrderVM : ViewModel() {
    /**
     * Collects the request subscriptions so that onCleared can drop them all together.
     */
    private val mDisposable = CompositeSubscription()
    val refundListLiveData: MutableLiveData<List<IOURefundListResp.IOURefundItem>> = MutableLiveData()
    var pages = Pages()
    var orderId: String = ""
    fun refundList(context: Activity, isRefresh: Boolean) {
        if (orderId.isEmpty()) {
            return
        }
        if (isRefresh) {
            pages.currentPage = 0
            refundListLiveData.postValue(emptyList())
        }
        val map = hashMapOf<String, Any>().also {
            // Pages are counted from 1: currentPage 0 after a refresh asks for "1", and after the
            // server reports pageNumber 2 the next call asks for "3".
            it["page"] = (pages.currentPage + 1).toString()
            it["limit"] = 25.toString()
            it["financeShoppingId"] = orderId
        }
        mDisposable.add(
            MallApi.getIOURefundOrderList(map).subscribe(object : CustomSubscriber<IOURefundListResp>(context) {
                override fun onSuccess(t: IOURefundListResp?) {
                    if (t != null && t.data != null && t.data.list != null) {
                        LogHelper.i("NewAreaViewModel", "doRequestList back")
                        if (isRefresh) {
                            refundListLiveData.postValue(t.data.list)
                        } else {
                            // A new list is built from the current value plus the new page, so
                            // observers receive a fresh list object.
                            val list = refundListLiveData.value.orEmpty().toMutableList().also {
                                it.addAll(t.data.list)
                            }
                            refundListLiveData.postValue(list)
                        }
                        // A missing pageNumber sets the counter back to 0, so the next request
                        // asks for page 1 again.
                        pages.currentPage = t.data?.pageNumber ?: 0
                        pages.total = (t.data?.total ?: 0)

                    } else {
                        LogHelper.i("NewAreaViewModel", "getBackendStockList back but empty")
                        // For an empty or missing body only a refresh clears the list; an append
                        // leaves both the list and pages unchanged.
                        if (isRefresh) {
                            refundListLiveData.postValue(emptyList())
                        }
                    }
                }

            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }
}
