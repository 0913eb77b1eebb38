/*
 * Loads the IOU order list one page at a time and exposes the rows as LiveData. Each request is
 * built from pages, orderStatus and fragmentSearchText, and a refresh replaces the rows while a
 * load-more appends to them. The activity's search pair is carried separately in searchText.
 * Request subscriptions are collected so they can be dropped when the view model is cleared.
 */
package com.belsalia.mall.ui.iou

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.base.Pages
import com.belsalia.mall.bean.IOUListResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi

import rx.subscriptions.CompositeSubscription

class IOUMainVM : ViewModel() {
    private val mDisposable: CompositeSubscription = CompositeSubscription()
    val orderList: MutableLiveData<List<IOUListResp.IOUItemInfo>> = MutableLiveData()

    /**
     * Holds the last page number and total from the server; currentPage 0 means nothing is loaded
     * yet.
     */
    var pages: Pages = Pages()

    var searchText: MutableLiveData<Pair<String, String>> = MutableLiveData()
    var orderStatus: String = ""
    var fragmentSearchText: String = ""
    fun getOrderList(context: Activity, isRefresh: Boolean) {

        // A refresh restarts at page 0 and clears the rows at once. The request asks for
        // currentPage + 1 with 25 rows, so after page 3 loads, a load-more asks for page 4.
        if (isRefresh) {
            pages.currentPage = 0
            orderList.postValue(emptyList())
        }

        val param = hashMapOf<String, String>().apply {
            this["page"] = (pages.currentPage + 1).toString()
            this["limit"] = "25"
            // Both filters are sent as they stand, including empty strings.
            this["orderStatus"] = orderStatus
            this["financeShoppingNo"] = fragmentSearchText
        }
        mDisposable.add(
            MallApi.getIOUOrderList(param)
                .subscribe(object : CustomSubscriber<IOUListResp>(context) {
                    override fun onSuccess(response: IOUListResp?) {
                        // With no list, a refresh keeps the rows empty and a load-more keeps the
                        // current rows; neither updates pages.
                        if (response?.data?.list == null) {
                            LogHelper.i("NewAreaViewModel", "getBackendStockList back but empty")
                            // 这里强制设置为空数组，强制走下emptyview
                            if (isRefresh) {
                                orderList.postValue(emptyList())
                            }
                            return
                        }
                        LogHelper.i("NewAreaViewModel", "doRequestList back")
                        if (isRefresh) {
                            orderList.postValue(response.data.list)
                        } else {
                            (orderList.value.orEmpty().toMutableList()).let {
                                it.addAll(response.data.list)
                                orderList.postValue(it)
                            }
                        }
                        pages.currentPage = response.data?.pageNumber ?: 0
                        pages.total = response.data?.total ?: 0
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes every request still held.
        mDisposable.clear()
    }
}
