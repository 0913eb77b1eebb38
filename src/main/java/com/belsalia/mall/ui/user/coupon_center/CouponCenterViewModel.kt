/*
 * Backs the coupon center screen. It fetches general-purpose coupons, pages through product
 * coupons filtered by search text, category and brand, claims a coupon, and loads the filter
 * options. Network results arrive through MallApi observables and are published with postValue to
 * LiveData for the screen to observe, while brands and category are plain lists filled in place.
 * doNewSearch reads searchKey and filterResultLiveData at call time and keeps its paging state in
 * pages. getFilterList supplies the leading '全部' entries that doNewSearch compares against, and
 * every subscription is held in one CompositeSubscription that is cleared with the ViewModel.
 */
package com.belsalia.mall.ui.user.coupon_center

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.base.Pages
import com.belsalia.mall.bean.ProductCouponBrandResp
import com.belsalia.mall.bean.ProductCouponCategoryResp
import com.belsalia.mall.bean.UniversalCouponResp
import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.ui.search.FilterResultBean
import com.belsalia.mall.ui.search.SearchFilterBean
import com.belsalia.mall.uiutils.ToastUtil
import rx.Observable
import rx.Subscriber
import rx.subscriptions.CompositeSubscription

class CouponCenterViewModel : ViewModel() {
    /**
     * Collects every request subscription so that onCleared can unsubscribe them together, and no
     * callback posts to LiveData after the ViewModel is gone.
     */
    private val mDisposable = CompositeSubscription()
    /**
     * Paging state for doNewSearch: currentPage holds the last page number the server returned (0
     * before any load or after a refresh), and total holds the server's total count.
     */
    var pages: Pages = Pages()

    val universalCouponList: MutableLiveData<List<UniversalCouponResp.UniversalCouponInfo>> =
        MutableLiveData()

    val productCouponList: MutableLiveData<List<UniversalCouponResp.UniversalCouponInfo>> =
        MutableLiveData()

    /**
     * Starts with a default FilterResultBean, so it is non-null unless a caller sets null;
     * doNewSearch still checks for null before reading it.
     */
    val filterResultLiveData = MutableLiveData(FilterResultBean())
    var brands: MutableList<SearchFilterBean> = ArrayList()
    var category: MutableList<SearchFilterBean> = ArrayList()
    var searchKey: MutableLiveData<String> = MutableLiveData()

    /**
     * Emits (true, couponId, type) after a claim succeeds so the observer can find and update the
     * claimed item; nothing in this class emits false.
     */
    val receiveSuccess: MutableLiveData<Triple<Boolean, String, String>> = MutableLiveData()


    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }

    /**
     * Requests one fixed page (page 1, up to 25 items) without touching pages; a successful
     * response with no list posts an empty list, so observers still receive a value.
     */
    fun getUniversalList(context: Activity) {
        val request = mapOf(
            "page" to 1,
            "limit" to 25
        )
        mDisposable.add(
            MallApi.getUniversalList(request)
                .subscribe(object : CustomSubscriber<UniversalCouponResp>(context) {

                    override fun onSuccess(response: UniversalCouponResp?) {
                        if (response?.data?.list == null) {
                            LogHelper.i(TAG, "doNewSearch back but empty")
                            universalCouponList.postValue(emptyList())
                            return
                        }
                        universalCouponList.postValue(response.data?.list)
                    }
                })
        )
    }


    /**
     * Builds the query from the paging state and current filters, then either replaces or extends
     * productCouponList. Example: with isRefresh true, currentPage becomes 0 and page 1 is
     * requested; if the response reports pageNumber 1, the next call with isRefresh false requests
     * page 2 and appends its items to a copy of the existing list.
     */
    fun doNewSearch(context: Activity?, isRefresh: Boolean) {
        val request = HashMap<String, Any?>()
        if (isRefresh) {
            pages.currentPage = 0
        }
        request["limit"] = pages.limit
        request["page"] = pages.currentPage + 1
        // productName is sent only for a non-null, non-empty search key.
        if (!TextUtils.isEmpty(searchKey.value)) {
            request["productName"] = searchKey.value
        }
        if (filterResultLiveData.value != null) {
            val filter = filterResultLiveData.value!!
            filter.let {
                // The '全部' entry that getFilterList puts first stands for no filter, so the
                // parameter is left out; a category is sent by its tagId, a brand by its name.
                if (it.filterCategory != null && !TextUtils.equals("全部", it.filterCategory?.name)) {
                    request["proCategoryId"] = it.filterCategory?.tagId
                }
                if (it.filterBrand != null && !TextUtils.equals("全部", it.filterBrand?.name)) {
                    request["proBrand"] = it.filterBrand?.name
                }
            }
        }
        mDisposable.add(
            MallApi.getProductCouponList(request)
                .subscribe(object : CustomSubscriber<UniversalCouponResp>(context) {

                    override fun onSuccess(response: UniversalCouponResp?) {
                        // On refresh an empty result clears the list; on load-more both the list
                        // and pages stay unchanged, so the next call asks for the same page again.
                        if (response?.data?.list == null) {
                            LogHelper.i(TAG, "doNewSearch back but empty")
                            if (isRefresh) {
                                productCouponList.postValue(emptyList())
                            }
                            return
                        }
                        LogHelper.i(TAG, "doNewSearch back")
                        if (isRefresh) {
                            productCouponList.postValue(response.data?.list!!)
                        } else {
                            // Loading more appends to a copy of the current list and posts that
                            // copy.
                            val list: MutableList<UniversalCouponResp.UniversalCouponInfo> =
                                ArrayList(productCouponList.value ?: emptyList())
                            list.addAll(response.data?.list!!)
                            productCouponList.postValue(list)
                        }
                        // Paging follows the page number the server reports rather than a local
                        // increment.
                        pages.currentPage = response.data!!.pageNumber
                        pages.total = response.data!!.total
                    }
                })
        )
    }


    /**
     * Claims one coupon by id; type is not sent and is only passed back through receiveSuccess. On
     * failure nothing is posted here.
     */
    fun receiveCoupon(ac: Activity, couponId: String, type: String) {
        val request = mapOf("couponId" to couponId)
        mDisposable.add(MallApi.receiveCoupon(request).subscribe(object :
            CustomSubscriber<CommonResponse>(ac) {
            override fun onSuccess(response: CommonResponse?) {
                ToastUtil.showShortToast("领取成功")
                receiveSuccess.postValue(Triple(true, couponId, type))
            }
        }))
    }

    /**
     * Fetches categories and brands together; zip emits a single pair only after both responses
     * arrive, so both lists are rebuilt in the same callback. An error from either request goes to
     * onError and leaves both lists as they were.
     */
    fun getFilterList() {
        val categoryObservable = MallApi.getCouponCenterCategoryList()
        val brandObservable = MallApi.getCouponCenterBrand()
        mDisposable.add(
            Observable.zip(categoryObservable, brandObservable) { c, b -> Pair(c, b) }
                .subscribe(object :
                    Subscriber<Pair<ProductCouponCategoryResp, ProductCouponBrandResp>>() {
                    // Both lists are changed in place and are not LiveData, so no observer is
                    // notified of the new contents.
                    override fun onNext(t: Pair<ProductCouponCategoryResp, ProductCouponBrandResp>?) {
                        //brand
                        brands.clear()
                        // A missing brand list leaves only the '全部' entry, which is inserted at
                        // index 0 ahead of the server items.
                        brands.addAll(
                            t?.second?.data?.map {
                                SearchFilterBean(it)
                            } ?: emptyList()
                        )
                        brands.add(0, SearchFilterBean("全部"))
                        //category
                        category.clear()
                        category.addAll(
                            t?.first?.data?.map {
                                // Category entries keep both the name and the id, whereas brand
                                // entries are built from the server item alone.
                                SearchFilterBean(it.name, it.id)
                            } ?: emptyList()
                        )
                        category.add(0, SearchFilterBean("全部"))
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })
        )
    }

    companion object {
        const val TAG = "CouponCenterViewModel"
    }
}
