/*
 * Loads the left-hand filter tree, either as categories for a brand or as brands for a category.
 * It converts each response into the same CategoryChildren2 parent/child shape and posts it to
 * categoryLiveData. Both loaders write to that one LiveData, so whichever response lands last is
 * what observers see. Each request's subscription is added to mDisposable, and since only
 * onSuccess is overridden here, failures are left to CustomSubscriber.
 */
package com.belsalia.mall.ui.home

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.NewFilterBrandResp
import com.belsalia.mall.bean.NewFilterLiveDataBean
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.GoodsCategoryListResp
import com.belsalia.mall.http.bean.GoodsCategoryListResp.BaseCategoryChild
import com.belsalia.mall.http.bean.GoodsCategoryListResp.CategoryChildren2

import rx.subscriptions.CompositeSubscription

class NewFilterVM : ViewModel() {
    internal val TAG = "NewFilterVM"

    /**
     * Holds the subscription of every request started by the two loaders below.
     */
    private val mDisposable = CompositeSubscription()

    /**
     * Fed by postValue from both loaders; if two posts arrive before the main thread dispatches
     * them, observers get only the later list.
     */
    val categoryLiveData = MutableLiveData<MutableList<CategoryChildren2>>()
    val leftSelectPos = MutableLiveData<Int>()
    val leftChildSelectPos = MutableLiveData<Int>()
    val filterData: MutableLiveData<NewFilterLiveDataBean> = MutableLiveData()

    fun getLeftCategoryList(activity: Activity, proBrand: String) {
        val subscribe = MallApi.getLeftCategoryList(proBrand)
            .subscribe(object : CustomSubscriber<GoodsCategoryListResp>(activity) {
                override fun onSuccess(response: GoodsCategoryListResp?) {
                    // A null data field posts nothing and keeps the previous list, while an empty
                    // data list still posts an empty list.
                    if (response?.data != null) {
                        val mList = mutableListOf<CategoryChildren2>()
                        response.data?.forEach {
                            val item = CategoryChildren2()
                            item.name = it.name
                            item.id = it.id
                            item.pid = it.pid
                            // Unchecked cast: the server's child list is reused as is, not copied,
                            // and a null children value gives an empty child list.
                            item.children = (it.children as? MutableList<BaseCategoryChild>) ?: mutableListOf()
                            mList.add(item)
                        }
                        LogHelper.i(TAG, "requestCategory back ")
                        categoryLiveData.postValue(mList)
                    } else {
                        LogHelper.e(TAG, "requestCategory back  but empty")
                    }
                }
            })
        mDisposable.add(subscribe)
    }

    fun getLeftBrandList(activity: Activity, categoryId: String) {
        val subscribe = MallApi.getLeftBrandList(categoryId)
            .subscribe(object : CustomSubscriber<NewFilterBrandResp>(activity) {
                override fun onSuccess(response: NewFilterBrandResp?) {
                    if (response?.data != null) {
                        val mList = mutableListOf<CategoryChildren2>()
                        // Each brand group becomes one parent named by brandFatherName, and each
                        // brand string becomes a child with only its name set, so these children
                        // carry no id or pid. For example, a group whose brandList holds two names
                        // gives one parent with two children, and a null brandList gives a parent
                        // with no children.
                        response.data?.forEach {
                            val item = CategoryChildren2()
                            item.name = it.brandFatherName
                            val childList = mutableListOf<BaseCategoryChild>()
                            it.brandList?.forEach { childName ->
                                val childItem = BaseCategoryChild()
                                childItem.name = childName
                                childList.add(childItem)
                            }
                            item.children = childList
                            mList.add(item)
                        }
                        categoryLiveData.postValue(mList)
                    } else {
                        LogHelper.e(TAG, "requestBrand back  but empty")
                    }
                }


            })
        mDisposable.add(subscribe)
    }
}
