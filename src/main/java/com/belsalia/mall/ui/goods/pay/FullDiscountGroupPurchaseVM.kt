/*
 * Drives the full-discount group-purchase product list: a paged product search and a category
 * list, both scoped to pwpTierRuleId and narrowed by keyWord and the filter in
 * filterResultLiveData. doNewSearch builds its query through preHandleParameters, which also
 * handles paging through pages. getFullDiscountPurchaseTagList builds the same filters without
 * paging and fills category. Neither call does anything until pwpTierRuleId is set to a nonzero
 * value. Requests are held in mDisposable and dropped in onCleared.
 */
package com.belsalia.mall.ui.goods.pay

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.base.Pages
import com.belsalia.mall.bean.FullDiscountGroupPurchaseProductInfo
import com.belsalia.mall.bean.FullDiscountGroupPurchaseProductResp
import com.belsalia.mall.bean.FullDiscountProductCategoryResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.ui.search.FilterResultBean
import com.belsalia.mall.ui.search.SearchFilterBean

import rx.subscriptions.CompositeSubscription

class FullDiscountGroupPurchaseVM() : ViewModel() {
    companion object {
        const val TAG = "FullDiscountGroupPurchaseVM"
    }

    private val mDisposable = CompositeSubscription()
    /**
     * Filled by getFullDiscountPurchaseTagList: the "全部" entry comes first, then one entry per
     * returned category in server order.
     */
    val category: MutableList<SearchFilterBean> = arrayListOf()
    val filterResultLiveData = MutableLiveData(FilterResultBean())
    var gapAmount: Float = 0F
    var pages: Pages = Pages()
    var pwpTierRuleId = 0L
    val keyWord = MutableLiveData("")
    val productLiveData = MutableLiveData<List<FullDiscountGroupPurchaseProductInfo>>()

    /**
     * When isRefresh is true, the call fetches the first page. When false, it fetches the page
     * after the one last returned, using pages as updated by the previous response.
     */
    fun doNewSearch(context: Activity, isRefresh: Boolean = true) {
        // No tier rule set yet, nothing to query
        if (TextUtils.equals("0", pwpTierRuleId.toString())) {
            return
        }
        val parameters: MutableMap<String, Any> = HashMap()
        parameters["pwpTierRuleId"] = pwpTierRuleId.toString()
        preHandleParameters(parameters, isRefresh)
        mDisposable.add(MallApi.getFullDiscountGroupPurchaseList(
            parameters).subscribe(object : CustomSubscriber<FullDiscountGroupPurchaseProductResp>(context) {
            override fun onSuccess(response: FullDiscountGroupPurchaseProductResp?) {
                // A missing body or list posts an empty list and leaves pages unchanged.
                if (response == null || response.data == null || response.data.list == null) {
                    LogHelper.i(TAG, "doNewSearch back but empty")
                    productLiveData.postValue(arrayListOf())
                    return
                }
                LogHelper.i(TAG, "doNewSearch back")
                // Records the server's page number and total, so the next non-refresh call asks
                // for pageNumber + 1; e.g. after pageNumber 2 it requests page 3.
                pages.apply {
                    currentPage = response.data.pageNumber
                    total = response.data.total
                }
                // Only the page just fetched is posted, not a list accumulated across pages.
                productLiveData.postValue(response.data.list)
            }
        }))
    }

    private fun preHandleParameters(parameters: MutableMap<String, Any>, isRefresh: Boolean = true) {
        // Resetting to 0 makes the request ask for page 1, because page is always currentPage + 1.
        if (isRefresh) {
            pages.currentPage = 0
        }
        parameters["limit"] = pages.limit
        parameters["page"] = pages.currentPage + 1
        // A null or empty keyword adds no proName, so the search is not narrowed by name.
        if (!TextUtils.isEmpty(keyWord.value ?: "")) {
            parameters["proName"] = keyWord.value ?: ""
        }
        if (filterResultLiveData.value != null) {
            val filter = filterResultLiveData.value!!
            // Choosing the "全部" category sends no proCategoryId, so results come from every
            // category.
            if (filter.filterCategory != null && !TextUtils.equals("全部", filter.filterCategory.name)) {
                parameters["proCategoryId"] = filter.filterCategory.tagId
            }
            if (filter.filterSale != null && filter.filterSale.`val` != 0) {
                parameters["orderType"] = "SALE_NUM"
                parameters["orderWay"] = if (filter.filterSale.`val` == 1) "ASC" else "DESC"
            }
            // Price is checked after sales, so when both are nonzero, price overwrites orderType
            // and orderWay. A val of 1 gives ascending order, and any other nonzero value gives
            // descending order.
            if (filter.filterPrice != null && filter.filterPrice.`val` != 0) {
                parameters["orderType"] = "PRICE"
                parameters["orderWay"] = if (filter.filterPrice.`val` == 1) "ASC" else "DESC"
            }
        }
    }

    fun getFullDiscountPurchaseTagList(ac: Activity) {
        if (TextUtils.equals("0", pwpTierRuleId.toString())) {
            return
        }
        // Applies the same filter rules as preHandleParameters but without limit or page, so the
        // category list reflects the current keyword and filter.
        val parameters: MutableMap<String, Any> = HashMap()
        parameters["pwpTierRuleId"] = pwpTierRuleId.toString()
        if (!TextUtils.isEmpty(keyWord.value ?: "")) {
            parameters["proName"] = keyWord.value ?: ""
        }
        if (filterResultLiveData.value != null) {
            val filter = filterResultLiveData.value!!
            if (filter.filterCategory != null && !TextUtils.equals("全部", filter.filterCategory.name)) {
                parameters["proCategoryId"] = filter.filterCategory.tagId
            }
            if (filter.filterSale != null && filter.filterSale.`val` != 0) {
                parameters["orderType"] = "SALE_NUM"
                parameters["orderWay"] = if (filter.filterSale.`val` == 1) "ASC" else "DESC"
            }
            if (filter.filterPrice != null && filter.filterPrice.`val` != 0) {
                parameters["orderType"] = "PRICE"
                parameters["orderWay"] = if (filter.filterPrice.`val` == 1) "ASC" else "DESC"
            }
        }
        mDisposable.add(MallApi.getFullDiscountCategoryList(parameters)
            .subscribe(object : CustomSubscriber<FullDiscountProductCategoryResp>(ac) {
                override fun onSuccess(response: FullDiscountProductCategoryResp?) {
                    // On an empty answer, category keeps its previous entries.
                    if (response == null || response.data == null || response.data.categoryList == null) {
                        LogHelper.i(TAG, "getFullDiscountPurchaseTagList back but empty")
                        return
                    }
                    LogHelper.i(TAG, "getFullDiscountPurchaseTagList back isRequestBrandFirst ")
                    // Rebuilt from scratch on each success, so repeated calls never duplicate
                    // entries.
                    category.clear()
                    category.add(SearchFilterBean("全部"))
                    if (response.data.categoryList != null) {
                        for (i in response.data.categoryList.indices) {
                            category.add(SearchFilterBean(response.data.categoryList[i].title, response.data.categoryList[i].id))
                        }
                    }
                    LogHelper.i(TAG, "refreshBranch back")
                }
            }))
    }

    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }

}
