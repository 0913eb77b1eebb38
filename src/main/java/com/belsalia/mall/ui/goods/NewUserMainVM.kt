/*
 * Loads pages of products from MallApi for two kinds of list and posts the results to LiveData
 * that both kinds share. Each call builds a parameter map with 10 items per page and the caller's
 * page number, then subscribes through CustomSubscriber. A reply with data posts the last-page
 * flag and then the list. A null reply or null data, or either error callback, posts
 * loadFailLiveData instead. Subscriptions go into one CompositeSubscription, which is emptied in
 * onCleared.
 */
package com.belsalia.mall.ui.goods

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.NewManProductListResponse
import rx.subscriptions.CompositeSubscription

class NewUserMainVM : ViewModel() {

    /**
     * Holds only the latest page, not the list so far; the screen builds up the rows in its
     * adapter.
     */
    val listLiveData: MutableLiveData<List<NewManProductListResponse.ListProduct>> = MutableLiveData()
    /**
     * Starts false, and becomes true only when a reply's lastPage is exactly true; a null lastPage
     * counts as false.
     */
    val lastPageLiveData = MutableLiveData(false)
    /**
     * Posted when a page could not be loaded: a network or server error, or a reply with no data.
     */
    val loadFailLiveData = MutableLiveData<Boolean>()

    /**
     * Holds every request's subscription so that onCleared can cancel any still pending.
     */
    private val mDisposable = CompositeSubscription()

    fun fetchNewUserData(activity: Activity, mCurPage: Int) {
        val map = HashMap<String, Any>()
        // The page size is fixed at 10; page is whatever the caller passes, and the screen starts
        // at 1.
        map["limit"] = 10
        map["page"] = mCurPage
        map["freshmanActivityId"] = "1694176266485370880"
        map["pageType"] = 1

        mDisposable.add(
            MallApi.getNewManProductList(map)
                .subscribe(object : CustomSubscriber<NewManProductListResponse>(activity) {
                    // A null response or null data posts loadFailLiveData, as a failed request
                    // does.
                    override fun onSuccess(response: NewManProductListResponse?) {
                        if (response != null) {
                            if (response.data != null) {
                                // 是否为最后一页
                                lastPageLiveData.postValue(response.data.lastPage == true)

                                // 列表数据
                                listLiveData.postValue(response.data.list)
                                return
                            }
                        }
                        loadFailLiveData.postValue(true)
                    }

                    // This overload only posts the failure, while the two-argument one below calls
                    // super first so CustomSubscriber's own handling still runs.
                    override fun error(code: Int) {
                        loadFailLiveData.postValue(true)
                    }

                    override fun error(code: Int, msg: String?) {
                        super.error(code, msg)
                        loadFailLiveData.postValue(true)
                    }
                })
        )
    }

    /**
     * Fills the same listLiveData, lastPageLiveData and loadFailLiveData as fetchNewUserData, so
     * one screen should use only one of the two.
     */
    fun fetchSeckillList(activity: Activity, mCurPage: Int) {
        val map = HashMap<String, Any>()
        // Differs from fetchNewUserData only in the isNow flag, the absent freshmanActivityId and
        // the endpoint; paging and page size are the same.
        map["isNow"] = "1"
        map["limit"] = 10
        map["page"] = mCurPage
        map["pageType"] = 1

        mDisposable.add(
            MallApi.getSeckillList(map)
                .subscribe(object : CustomSubscriber<NewManProductListResponse>(activity) {
                    override fun onSuccess(response: NewManProductListResponse?) {
                        if (response != null) {
                            if (response.data != null) {
                                // 是否为最后一页
                                lastPageLiveData.postValue(response.data.lastPage == true)

                                // 列表数据
                                listLiveData.postValue(response.data.list)
                                return
                            }
                        }
                        loadFailLiveData.postValue(true)
                    }

                    override fun error(code: Int) {
                        loadFailLiveData.postValue(true)
                    }

                    override fun error(code: Int, msg: String?) {
                        super.error(code, msg)
                        loadFailLiveData.postValue(true)
                    }
                })
        )
    }

    override fun onCleared() {
        // clear unsubscribes every pending request, so no callback posts after the ViewModel is
        // gone.
        mDisposable.clear()
        super.onCleared()
    }
}
