/*
 * Loads combine offers and their category tags from MallApi and exposes each result as LiveData.
 * Each fetch subscribes with a CustomSubscriber bound to the given Activity and, on success, posts
 * the list from the response.
 */
package com.belsalia.mall.ui.goods.combine

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.bean.CombineGoodCategoryInfo
import com.belsalia.mall.bean.CombineGoodCategoryListRes
import com.belsalia.mall.bean.CombineInfo
import com.belsalia.mall.bean.CombineInfoListResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi

import java.util.HashMap

import rx.subscriptions.CompositeSubscription

class MixListVM : ViewModel() {

    private val mDisposable = CompositeSubscription()

    val listLiveData = MutableLiveData<List<CombineInfo>>()

    val menuListLiveData = MutableLiveData<List<CombineGoodCategoryInfo>>()

    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }

    fun fetchList(activity: Activity,tagId: String) {
        // Asks for a single page of up to 99 entries for the tag, with no further paging.
        MallApi.fetchCombineList(
            mapOf("page" to 1, "limit" to 99, "tagId" to tagId)
        ).subscribe(object : CustomSubscriber<CombineInfoListResp>(activity) {
            override fun onSuccess(response: CombineInfoListResp?) {
                // postValue can be called from a background thread, and a missing response, data
                // or list posts null.
                listLiveData.postValue(response?.data?.list)
            }
        })
    }

    fun fetchCombineCategoryList(activity: Activity) {
        val map = HashMap<String, Any>()
        map["page"] = 1
        map["limit"] = 99
        MallApi.fetchCombineTagList(map)
            .subscribe(object : CustomSubscriber<CombineGoodCategoryListRes>(activity) {
                override fun onSuccess(response: CombineGoodCategoryListRes?) {
                    // Unlike fetchList, a missing response or list becomes an empty list, so this
                    // call never posts null.
                    val data = response?.data?.list ?: emptyList()
                    val list = data.toMutableList()
                    menuListLiveData.postValue(
                        list
                    )
                }
            })

    }

}
