/*
 * Loads the filter options and paged product results for one coupon type, identified by
 * couponTypeId, and exposes them as LiveData for the screen to observe. The brand and category
 * requests each post a list that starts with a "全部" entry. doNewSearch reads the selection held in
 * filterResultLiveData and the paging state in pages to build its query. It then either replaces
 * or extends productLiveData and stores the page position the server returned.
 */
package com.belsalia.mall.ui.user.coupon

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.base.Pages
import com.belsalia.mall.bean.CouponGoodBrandResp
import com.belsalia.mall.bean.CouponGoodCategoryResp
import com.belsalia.mall.bean.QueryProductResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.search.FilterResultBean
import com.belsalia.mall.ui.search.SearchFilterBean
import rx.subscriptions.CompositeSubscription

class CouponGoodViewModel : ViewModel() {
    val TAG="CouponGoodViewModel"
    private val mDisposable = CompositeSubscription()

    val filterResultLiveData = MutableLiveData<FilterResultBean>()
    val productLiveData = MutableLiveData<List<QueryProductDetailResponse.Data>>()

    /**
     * This value is sent with every brand, category and product request, so it should be set
     * before any of them run. doNewSearch leaves it out of the query map when it is empty.
     */
    var couponTypeId : String =""
    var brands : MutableLiveData<List<SearchFilterBean>> = MutableLiveData()
    var category : MutableLiveData<List<SearchFilterBean>> = MutableLiveData()

    var pages: Pages = Pages()


    /**
     * Posts a leading "全部" entry followed by one entry per returned category. Each entry carries
     * the category's name and id, so doNewSearch can send the id. When the response has no
     * categories, the posted list holds only "全部". Only the success callback posts.
     */
    fun getCouponCategoryList(mContext: Activity){
        mDisposable.add(
            MallApi.getCouponGoodCategoryList(couponTypeId).subscribe(
                object : CustomSubscriber<CouponGoodCategoryResp>(mContext) {
                    override fun onSuccess(response: CouponGoodCategoryResp?) {

                        val dataList = response?.data?.categoryList?.map { SearchFilterBean(it.name, it.id) }
                        val tempB =  mutableListOf(SearchFilterBean("全部"))

                        if (dataList != null && dataList.isNotEmpty()){
                            tempB.addAll(dataList)
                        }
                        category.postValue(tempB)

                    }
                }
            )
        )
    }

    /**
     * Works like the category list, but each brand entry carries only the brand name, which is
     * what doNewSearch sends as proBrand.
     */
    fun getCouponBrandList(mContext: Activity){
        mDisposable.add(
                MallApi.getCouponGoodBrandList(couponTypeId).subscribe(
                        object : CustomSubscriber<CouponGoodBrandResp>(mContext) {
                            override fun onSuccess(response: CouponGoodBrandResp?) {

                                val dataList = response?.data?.brandList?.map { SearchFilterBean(it.brand) }
                                val tempB =  mutableListOf(SearchFilterBean("全部"))

                                if (dataList != null && dataList.isNotEmpty()){
                                    tempB.addAll(dataList)
                                }
                                brands.postValue(tempB)

                            }
                        }
                )
        )
    }



    /**
     * Both option requests start at once and finish independently, so brands and category can
     * arrive in either order.
     */
    fun getSectionList(mActivity: CouponGoodActivity) {
        getCouponBrandList(mActivity)
        getCouponCategoryList(mActivity)
    }




    /**
     * Builds the query for one page and loads it. When isRefresh is true, it restarts from the
     * first page and replaces the list. When it is false, it asks for the next page and appends.
     */
    fun doNewSearch(context: Activity?, keyWorld: String?, isRefresh: Boolean) {
        val map = HashMap<String, Any?>()

        if (isRefresh) {
            pages.currentPage = 0
        }

        map["limit"] = pages.limit
        // The requested page is one-based. A refresh resets currentPage to 0, so page 1 is
        // requested. After a response reporting pageNumber 2, the next load-more asks for page 3.
        map["page"] = pages.currentPage + 1

        if (!TextUtils.isEmpty(couponTypeId)) {
            map["couponTypeId"] = couponTypeId
        }

        if (!TextUtils.isEmpty(keyWorld)) {
            map["proName"] = keyWorld
        }

        filterResultLiveData.value?.let {
            // "全部" means no filter for that field
            if (it.filterCategory != null) {
                if (!TextUtils.equals("全部", it.filterCategory.name)) {
                    map["proCategoryId"] = it.filterCategory.tagId
                }
            }

            if (it.filterBrand != null) {
                if (!TextUtils.equals("全部", it.filterBrand.name)) {
                    map["proBrand"] = it.filterBrand.name
                }
            }

            if (it.filterProBrands != null) {
                val proBrand = it.filterProBrands.name.split(",")
                // Splits the comma-joined names and drops trailing blanks, so "a,b," becomes
                // ["a","b"].
                val arr = proBrand.dropLastWhile { text -> text.isEmpty() }.toTypedArray()
                map["proBrands"] = arr
            }

            if (it.filterSale != null && it.filterSale.`val` != 0) {
                map["orderType"] = "SALE_NUM"
                map["orderWay"] = if (it.filterSale.`val` == 1) "ASC" else "DESC"
            }
            // Price sorting is written after sale sorting, so if both have a nonzero val, the
            // price order overwrites the sale order. A val of 1 means ascending; any other nonzero
            // value means descending.
            if (it.filterPrice != null && it.filterPrice.`val` != 0) {
                map["orderType"] = "PRICE"
                map["orderWay"] = if (it.filterPrice.`val` == 1) "ASC" else "DESC"
            }
        }

        mDisposable.add(
                MallApi.getCouponGoodList(map)
                        .subscribe(
                                object : CustomSubscriber<QueryProductResponse>(context) {
                                    override fun onSuccess(response: QueryProductResponse?) {
                                        if (response?.data?.list != null) {
                                            LogHelper.i(TAG,"doNewSearch back")
                                            if (isRefresh) {
                                                productLiveData.postValue(response.data.list)
                                            } else {
                                                // Appends to a copy of the current list rather than
                                                // mutating it, and starts from an empty list when
                                                // nothing has been loaded yet.
                                                val temps =
                                                        if (productLiveData.value == null) ArrayList()
                                                        else productLiveData.value!!.toMutableList()
                                                temps.addAll(response.data.list)
                                                productLiveData.postValue(temps)
                                            }
                                            // The next doNewSearch call derives its page number
                                            // from this stored value, not from how many pages have
                                            // been requested.
                                            pages.currentPage = response.data.pageNumber
                                            pages.total = response.data.total

                                        } else {
                                            LogHelper.i(TAG,"doNewSearch back but empty")
                                            // A load-more that returns no list leaves the shown
                                            // products unchanged, while a refresh clears them.
                                            if (isRefresh) {
                                                productLiveData.postValue(ArrayList())
                                            }
                                        }
                                    }
                                }
                        )
        )
    }


}
