/*
 * Loads data for a VIP quick-purchase screen and publishes it through LiveData fields that the
 * screen observes. Each fetch method sends a MallApi request, adds its subscription to one
 * CompositeSubscription, and posts the result in the success callback. getCategoryList fills the
 * category and brand options, resets the filter, and then loads the first product page.
 * fetchGoodList builds its query from whatever filter is current when it is called, and onCleared
 * drops every pending request.
 */
package com.belsalia.mall.ui.user.vip

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.bean.FilterParam
import com.belsalia.mall.bean.OptionItem
import com.belsalia.mall.bean.QueryProductResponse
import com.belsalia.mall.bean.SecondCategoryResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.http.bean.VipInfoResponse
import com.belsalia.mall.http.bean.VipListInfoResponse

import rx.subscriptions.CompositeSubscription

class VipQuickViewModel : ViewModel() {
    /**
     * Holds every request started here so that onCleared can unsubscribe them all together.
     */
    private val mDisposable = CompositeSubscription ()
    val vipInfoLiveData = MutableLiveData<VipInfoResponse.VipInfo>()
    val vipListLiveData = MutableLiveData<List<VipListInfoResponse.Data.VipLevel>>()
    val brandOptions = MutableLiveData<List<OptionItem>>()
    val categoryOptions = MutableLiveData<List<OptionItem>>()
    /**
     * fetchGoodList reads this synchronously, and getCategoryList resets it before its first
     * product fetch.
     */
    val filterParam = MutableLiveData<FilterParam>()
    val productListLiveData = MutableLiveData<List<QueryProductDetailResponse.Data>>()
    fun getCategoryList(context: Activity, curPage: Int, tagId:Int){
        var map = HashMap<String,Any>()
        // -100 means no tag filter
        if (tagId != -100){
            map["tagId"] = tagId
        }
        map["page"] = curPage
        // The page size here is 20, while product pages use 10.
        map["limit"] = 20
        mDisposable.add(MallApi.fetchDiscountCategories(map).subscribe(object : CustomSubscriber<SecondCategoryResp>(context){
            override fun onSuccess(response: SecondCategoryResp?) {
                response?.data?.apply {
                   categoryOptions.postValue(mallCategoryList.map {
                       OptionItem(it.name,it.id)
                   }.toMutableList().apply {
                       // Puts a "全部" entry with an empty id first, so the list always has at least
                       // one entry even when mallCategoryList is empty.
                       add(0,OptionItem("全部",""))
                   })
                    brandOptions.postValue(mutableListOf<OptionItem>().apply {
                        add(OptionItem("全部",""))
                        // If brandList is null, the list holds only the leading "全部" entry.
                        brandList?.map{
                            OptionItem(it,it)
                        }?.apply {
                            addAll(this)
                        }
                    })
                    // This uses setValue rather than postValue, so the fetch on the next line
                    // reads the reset filter at once. A postValue would apply later.
                    filterParam.value = FilterParam("","","","","")
                    // After the options arrive, products always reload from page 1 with the same
                    // tagId.
                    fetchGoodList(context ,1, tagId)
                }
            }
        }))
    }

    fun fetchGoodList(context: Activity, curPage: Int, tagId:Int){
        val map = HashMap<String,Any>()
        map["page"] = curPage
        map["limit"] = 10
        if (tagId != -100){
            map["tagId"] = tagId
        }
        // Only null fields are skipped, so the empty strings from the reset filter are still sent.
        // If filterParam has no value, no filter keys are added.
        filterParam.value?.let {
            if (it.categoryId!=null){
                map["proCategoryId"] = it.categoryId!!
            }
            if (it.proBrand!=null){
                map["proBrand"] = it.proBrand!!
            }
            if (it.orderType!=null){
                map["orderType"] = it.orderType!!
            }
            if (it.orderWay != null){
                map["orderWay"] = it.orderWay!!
            }
        }

        mDisposable.add(MallApi.queryProductListSearch(map).subscribe(object : CustomSubscriber<QueryProductResponse>(context){
            override fun onSuccess(response: QueryProductResponse?) {
                // Posts null when the response or its data is missing, so observers receive a null
                // list.
                val list = response?.data?.list
                productListLiveData.postValue(list)
            }
        }))
    }
    fun fetchVipInfo(context: Activity) {
        mDisposable.add(MallApi.getVipInfo().subscribe(object : CustomSubscriber<VipInfoResponse>(context){
            override fun onSuccess(response: VipInfoResponse?) {
                response?.let {
                    vipInfoLiveData.postValue(it.data)
                }
            }

        }))
    }

    fun fetchVipListInfo(activity: Activity) {
        mDisposable.add(MallApi.getVipListInfo().subscribe(object : CustomSubscriber<VipListInfoResponse>(activity){
            override fun onSuccess(response: VipListInfoResponse?) {
                response?.let {
                    vipListLiveData.postValue(it.data.list)
                }
            }

        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes all held requests so that no callback posts after the ViewModel is gone.
        mDisposable.clear()
    }

    companion object {
        const val TAG = "VipQuickViewModel"
    }
}
