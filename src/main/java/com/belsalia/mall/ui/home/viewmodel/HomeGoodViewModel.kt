/*
 * Loads a paged product list for one home tab, plus the brand and category choices for its filter
 * panel, and exposes each result as LiveData. The tab key stored by setTagId picks the endpoint
 * and extra query fields in both doRequest and getCategoryList, so it must be set before either
 * runs; an unset key takes the plain search path. doRequest also reads the current
 * FilterResultBean in filterResultLiveData, whose brand and category values match the option lists
 * that getCategoryList posts. Every subscription goes into one CompositeSubscription, which
 * onCleared clears.
 */
package com.belsalia.mall.ui.home.viewmodel

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.QueryProductResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.http.bean.SearchBrandListResp
import com.belsalia.mall.ui.search.FilterResultBean
import com.belsalia.mall.ui.search.SearchFilterBean

import rx.Observable
import rx.subscriptions.CompositeSubscription

class HomeGoodViewModel : ViewModel() {
    private val mDisposable = CompositeSubscription()
    /**
     * Tab key. It stays empty until setTagId is called, which leaves both requests on their
     * default branches.
     */
    private var tagId = ""

    fun setTagId(tagId: String) {
        this.tagId = tagId
    }


    val curHandleFilter: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val brandOptions: MutableLiveData<List<SearchFilterBean>> by lazy {
        MutableLiveData<List<SearchFilterBean>>()
    }

    val categoryOptions: MutableLiveData<List<SearchFilterBean>> by lazy {
        MutableLiveData<List<SearchFilterBean>>()
    }

    /**
     * Receives only the list of the page fetched last, not the pages combined, and gets null when
     * the response has no list.
     */
    internal val goodListLiveData = MutableLiveData<List<QueryProductDetailResponse.Data>>()


    /**
     * Builds the query for curPage in three layers: tab defaults, then saved filter choices, then
     * tab-specific fields, so a later layer overrides an earlier one on the same key.
     */
    fun doRequest(context: Activity?, curPage: Int) {
        val param = hashMapOf<String, Any>()
        param["page"] = curPage
        if (TextUtils.equals(tagId, "new")) {
            param["orderType"] = "CREATE_TIME"
        } else {
            param["orderType"] = ""
            param["orderWay"] = ""
        }
        param["proCategoryId"] = ""
        param["proBrand"] = ""
        param["mallProductModuleId"] = ""
        param["limit"] = 10
        param["page"] = curPage
        param["tagId"] = ""
        // Overrides the limit of 10 set above: every page fetches 20 items, so page n goes on
        // where page n - 1 ended.
        param["limit"] = 20
        // With no FilterResultBean set, every field keeps its default above; for example, proBrand
        // stays empty.
        filterResultLiveData.value?.apply {
            filterBrand?.apply {
                // The 全部 entry that getCategoryList puts first means no brand, so an empty string
                // is sent instead of its label.
                if (TextUtils.equals("全部", name)) {
                    param["proBrand"] = ""
                } else {
                    param["proBrand"] = name
                }
            }
            filterCategory?.apply {
                // Inside apply, this.tagId is the category's own tagId, not the tab key, which the
                // other blocks reach through this@HomeGoodViewModel.
                param["proCategoryId"] = this.tagId
            }
            filterSale?.apply {
                // Value 0 on the "new" tab keeps newest-first; any other case sorts by sales,
                // ascending only for 1, so 0 on another tab gives SALE_NUM DESC.
                if (this.`val` == 0 && TextUtils.equals(
                        this@HomeGoodViewModel.tagId,
                        "new"
                    )
                ) {
                    param["orderType"] =
                        "CREATE_TIME"
                    param["orderWay"] =
                        "DESC"
                } else {
                    param["orderType"] = "SALE_NUM"
                    param["orderWay"] = if (this.`val` == 1) "ASC" else "DESC"
                }
            }
            // This runs after the sale block, so when both are set the price sort wins the
            // orderType and orderWay keys.
            filterPrice?.apply {
                if (this.`val` == 0 && TextUtils.equals(this@HomeGoodViewModel.tagId, "new")) {
                    param["orderType"] = "CREATE_TIME"
                    param["orderWay"] = "DESC"
                } else {
                    param["orderType"] = "PRICE"
                    param["orderWay"] = if (this.`val` == 1) "ASC" else "DESC"
                }
            }
        }

        // The reduced-price tab uses its own endpoint and gets none of the tab-specific fields in
        // the when below.
        val observable: Observable<QueryProductResponse> = if (tagId == "降价专区") {
            MallApi.fetchReduceList(param)
        } else {
            when (tagId) {
                "282" -> {
                    // Only this tab replaces the empty tagId value set earlier.
                    param["tagId"] = tagId
                }
                "bsbj" -> {
                    // The fixed brand is written after the filter block, so it overrides any brand
                    // picked in the filter.
                    param["proBrand"] = "贝思倍健"
                }
                "gift" -> {
                    param["promotionActivityFlag"] = 1
                }
                else -> {

                }
            }
            MallApi.queryProductListSearch(param)
        }

        mDisposable.add(observable.subscribe(object : CustomSubscriber<QueryProductResponse>(context) {
            override fun onSuccess(response: QueryProductResponse?) {
                response?.run {
                    // postValue lets the update reach observers on the main thread, whatever
                    // thread the callback runs on.
                    goodListLiveData.postValue(data?.list)
                }
            }

        }))
    }


    override fun onCleared() {
        LogHelper.i("CategorySearchViewModel", "CategorySearchViewModel onCleared")
        // Clearing drops pending requests, so no callback posts to this ViewModel's LiveData after
        // it is gone.
        mDisposable.clear()
        super.onCleared()
    }

    /**
     * Starts with a default FilterResultBean, so doRequest can read it before any filter is
     * chosen.
     */
    val filterResultLiveData = MutableLiveData(FilterResultBean())

    /**
     * Fetches up to 100 entries from page 1 in one call and turns them into filter options. The
     * tab rules mirror doRequest, except that the reduced-price tab sends subtractPriceFlag to
     * this same endpoint.
     */
    fun getCategoryList(context: Activity) {
        val param = hashMapOf<String, Any>()
        param["page"] = 1
        param["limit"] = 100
        when (tagId) {
            "282" -> {
                param["tagId"] = tagId
            }
            "bsbj" -> {
                param["proBrand"] = "贝思倍健"
            }
            "gift" -> {
                param["promotionActivityFlag"] = 1
            }
            "降价专区" -> {
                param["subtractPriceFlag"] = 1
            }
            else -> {

            }
        }

        mDisposable.add(
            MallApi.searchBrandList(param)
                .subscribe(object : CustomSubscriber<SearchBrandListResp?>(context) {
                    override fun onSuccess(response: SearchBrandListResp?) {
                        response?.run {
                            val categoryOptionsList = data.mallCategoryList.map {
                                SearchFilterBean(it.name, it.id)
                            }.toMutableList()

                            // The leading 全部 entry has an empty id, matching the empty
                            // proCategoryId that doRequest sends when no category is chosen.
                            categoryOptionsList.add(0, SearchFilterBean("全部", ""))
                            categoryOptions.postValue(categoryOptionsList)

                            val brandOptionsList = mutableListOf<SearchFilterBean>()

                            brandOptionsList.add(SearchFilterBean("全部", ""))
                            data.brandList?.forEach {
                                // Brands arrive as plain strings, so each one serves as both label
                                // and value, and doRequest sends that name as proBrand.
                                brandOptionsList.add(SearchFilterBean(it, it))
                            }

                            brandOptions.postValue(brandOptionsList)
                        }
                    }
                })
        )
    }
}
