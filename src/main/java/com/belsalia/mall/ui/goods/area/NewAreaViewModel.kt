/*
 * Fetches the data behind a promotion zone screen through MallApi and publishes each result into
 * its own LiveData for the screen to observe. Each request method subscribes to one MallApi call,
 * or to two zipped together, then maps the response into filter tags, option items or list pages
 * and posts the result from the callback. All subscriptions go into one CompositeSubscription,
 * which is cleared when the ViewModel is cleared. The zone request methods share state: searchKey
 * and the checked entries of the category and brand tag lists become query parameters, and pages
 * tracks the paging position between calls. promotionActivityId must be set before the goods,
 * detail and option requests, because they read it when building their queries.
 */
package com.belsalia.mall.ui.goods.area

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.base.Pages
import com.belsalia.mall.bean.CombineGoodCategoryInfo
import com.belsalia.mall.bean.FilterParam
import com.belsalia.mall.bean.NewAreaBannerResp
import com.belsalia.mall.bean.NewAreaCategoryListResp
import com.belsalia.mall.bean.NewAreaDetailInfoResp
import com.belsalia.mall.bean.NewAreaListResp
import com.belsalia.mall.bean.NewAreaOptionResp
import com.belsalia.mall.bean.OptionItem
import com.belsalia.mall.bean.QueryProductResponse
import com.belsalia.mall.bean.ZoneBrandListResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.http.bean.SaleModuleImageListResponse
import com.belsalia.mall.ui.category.FilterTagBrand
import com.belsalia.mall.ui.category.FilterTagParent
import com.belsalia.mall.uiutils.DialogUtils
import rx.Observable
import rx.Subscriber
import rx.subscriptions.CompositeSubscription

class NewAreaViewModel : ViewModel() {
    var isDataEmptyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Read by doRequest, getOtherParam and getCategoryList when they build their queries, so
     * callers set it first.
     */
    var promotionActivityId = ""
    /**
     * Paging position for requestZoneFilterRequest: a refresh resets currentPage, and each
     * successful response overwrites currentPage and total.
     */
    var pages = Pages()
    companion object {
        const val TAG = "NewAreaViewModel"
        const val MSG_SHOW = 1
        const val MSG_HIDE = 2
    }

    val moduleImageParentMutableLiveData = MutableLiveData<NewAreaBannerResp>()
    /**
     * Holds every subscription made here so onCleared can unsubscribe them all together.
     */
    private val mDisposable = CompositeSubscription()
    val categoryListLiveData = MutableLiveData<List<CombineGoodCategoryInfo>>()
    val brandListLiveData = MutableLiveData<List<FilterTagBrand>>()
    val zoneCategoryListLiveData = MutableLiveData<List<FilterTagParent>>()
    /**
     * When set, the three zone requests send it as "proName"; when null, they omit that key.
     */
    val searchKey = MutableLiveData<String>()
    val newAreaListLiveData = MutableLiveData<List<NewAreaListResp.NewAreaListInfo>>()
    val newAreaActivityDetailInfo = MutableLiveData<NewAreaListResp.NewAreaListInfo>()
    /**
     * Sort and filter choices read by getOtherParam; a null value counts as every filter empty.
     */
    internal val filterParam = MutableLiveData<FilterParam>()
    val brandOptions= MutableLiveData<List<OptionItem>>()
    val categoryOptions= MutableLiveData<List<OptionItem>>()
    internal val goodListLiveData = MutableLiveData<List<QueryProductDetailResponse.Data>>()
    /**
     * Bound to the main looper, so dialog calls from network callbacks run on the UI thread; a
     * message acts only when its obj is an Activity.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SHOW) {
                if (msg.obj is Activity) {
                    LogHelper.i(TAG, "handler MSG_SHOW ")
                    DialogUtils.showLoadDialog(msg.obj as Activity)
                }
            }
            if (msg.what == MSG_HIDE) {
                if (msg.obj is Activity) {
                    LogHelper.i(TAG, "handler MSG_HIDE")
                    DialogUtils.showLoadDialog(msg.obj as Activity)
                }
            }
        }
    }

    /**
     * Posts a banner built from the response's list and moduleId; a null body or payload posts
     * nothing.
     */
    fun requestOneSaleModule(context: Activity?, mallSaleModuleId: String) {
        val paramMap = HashMap<String, Any>()
        paramMap["mallSaleModuleId"] = mallSaleModuleId
        val disposable = MallApi.getSaleModuleImageList(paramMap)
            .subscribe(object : CustomSubscriber<SaleModuleImageListResponse>(context) {
                override fun onSuccess(data: SaleModuleImageListResponse?) {
                    data?.data?.let {
                        moduleImageParentMutableLiveData.postValue(NewAreaBannerResp(it.list, it.moduleId))
                    }
                }
            })
        mDisposable.add(disposable)
    }

    /**
     * On success the category tag list is always posted with an "all categories" tag (empty id)
     * first. A null response still posts a one-item list, so the filter UI always has an entry to
     * show.
     */
    fun requestCategorList(context: Activity, areaType: String) {
        val disposable =
            MallApi.requestNewAreaCategoryList(areaType).subscribe(object : CustomSubscriber<NewAreaCategoryListResp>(context) {
                override fun onSuccess(data: NewAreaCategoryListResp?) {
                    val zoneCategoryList = data?.data?.list
                    val zoneCategoryListResult = if (data == null || zoneCategoryList == null) {
                        listOf()
                    } else {
                        zoneCategoryList.map {
                            FilterTagParent(it.name, it.id)
                        }
                    }.toMutableList()
                    // The empty id lets requestZoneFilterRequest tell this entry apart and drop it
                    // from proCategoryIds.
                    zoneCategoryListResult.add(0, FilterTagParent("全部分类", ""))
                    zoneCategoryListLiveData.postValue(zoneCategoryListResult)
                }
            })
        mDisposable.add(disposable)
    }

    /**
     * Same output as requestCategorList, but filtered by zone type and search key. It asks for
     * page 1 with a limit of 100 so the whole category set fits in one request.
     */
    fun requestZoneCategoryList(context: Activity, zoneType: String) {
        val paramMap = hashMapOf<String, Any>().apply {
            put("page", 1)
            put("limit", "100")
            put("actionType", zoneType)
        }
        val proName = searchKey.value
        if (proName != null && paramMap != null) {
            paramMap["proName"] = proName
        }
        val disposable =
            MallApi.requestZoneCategoryList(paramMap!!).subscribe(object : CustomSubscriber<NewAreaCategoryListResp>(context) {
                override fun onSuccess(data: NewAreaCategoryListResp?) {
                    val zoneCategoryList = data?.data?.list
                    val zoneCategoryListResult = if (data == null || zoneCategoryList == null) {
                        listOf()
                    } else {
                        zoneCategoryList.map {
                            FilterTagParent(it.name, it.id)
                        }
                    }.toMutableList()
                    zoneCategoryListResult.add(0, FilterTagParent("全部分类", ""))
                    zoneCategoryListLiveData.postValue(zoneCategoryListResult)
                }
            })
        mDisposable.add(disposable)
    }

    /**
     * Builds the brand filter tags for the zone using the same page, limit and search parameters
     * as the category request.
     */
    fun requestZoneFilterList(context: Activity, zoneType: String) {
        val paramMap = hashMapOf<String, Any>().apply {
            put("page", 1)
            put("limit", "100")
            put("actionType", zoneType)
        }
        val proName = searchKey.value
        if (proName != null && paramMap != null) {
            paramMap["proName"] = proName
        }
        val disposable =
            MallApi.requestZoneBrandList(paramMap!!).subscribe(object : CustomSubscriber<ZoneBrandListResp>(context) {
                override fun onSuccess(data: ZoneBrandListResp?) {
                    val zoneBrandListFilter = data?.data
                    val zoneBrandListFilterResult = if(data == null || zoneBrandListFilter == null) {
                        listOf()
                    } else {
                        zoneBrandListFilter.map {
                            FilterTagBrand(it)
                        }
                    }.toMutableList()
                    // requestZoneFilterRequest drops this entry by its exact name, so the label
                    // here and the one used there must stay identical.
                    zoneBrandListFilterResult.add(0, FilterTagBrand("全部品牌"))
                    brandListLiveData.postValue(zoneBrandListFilterResult)
                }
            })
        mDisposable.add(disposable)
    }


    /**
     * Posts only when the list is present; a null list leaves the LiveData's previous value
     * unchanged.
     */
    fun requestNewAreaList(context: Activity, areaType: String, proCategoryId: String, pageNum: Int) {
        val disposable =
            MallApi.requestNewAreaList(pageNum, areaType, proCategoryId).subscribe(object : CustomSubscriber<NewAreaListResp>(context) {
                override fun onSuccess(data: NewAreaListResp?) {
                    data?.data?.list?.let {
                        newAreaListLiveData.postValue(it)
                    }
                }
            })
        mDisposable.add(disposable)
    }

    fun requestNewAreaDetailTop(context: Activity, promotionActivityId: String) {
        val disposable = MallApi.requestNewAreaTopInfo(promotionActivityId).subscribe(object : CustomSubscriber<NewAreaDetailInfoResp>(context) {
            override fun onSuccess(data: NewAreaDetailInfoResp?) {
                data?.data?.let {
                    newAreaActivityDetailInfo.postValue(it)
                }
            }
        })
        mDisposable.add(disposable)
    }

    /**
     * Starts from getOtherParam and then sets the page. The page number and promotionActivityId
     * set here replace the defaults that getOtherParam wrote.
     */
    fun doRequest(context: Activity?, curPage: Int) {
        val params: HashMap<String, Any> = getOtherParam()
        params["page"] = curPage
        params["promotionActivityId"] = promotionActivityId
        val disposable = MallApi.getNewAreaGoodList(params).subscribe(object : CustomSubscriber<QueryProductResponse>(context) {
            override fun onSuccess(data: QueryProductResponse?) {
                data?.let {
                    // A response with no list posts null, so observers must handle a null value.
                    goodListLiveData.postValue(it.data?.list)
                }
            }
        })
        mDisposable.add(disposable)
    }

    /**
     * Turns the current filterParam into query fields, mapping each null to "". For example, with
     * no filter set, the result is limit 10, page 1, empty sort and filter fields, and the current
     * promotionActivityId.
     */
    private fun getOtherParam(): HashMap<String, Any> {
        val data = filterParam.value ?: FilterParam("", "", "", "", "")
        val map: HashMap<String, Any> = HashMap()
        map["limit"] = 10
        map["page"] = 1
        map["promotionActivityId"] = promotionActivityId
        map["orderType"] = data.orderType ?: ""
        map["orderWay"] = data.orderWay ?: ""
        map["proCategoryId"] = data.categoryId ?: ""
        map["proBrand"] = data.proBrand ?: ""
        return map
    }

    /**
     * zip waits until both the category and brand lists arrive, then emits one combined response.
     * If either call fails, onError is reached and nothing is posted.
     */
    fun getCategoryList() {
        val category = MallApi.getNewAreaCategoryList(promotionActivityId)
        val brand = MallApi.getNewAreaBrandList(promotionActivityId)
        val concatDisposable =
            Observable.zip(category, brand, { categoryInfo, brandInfo ->
                return@zip NewAreaOptionResp(categoryInfo, brandInfo)
            }).subscribe(object : Subscriber<NewAreaOptionResp?>() {
                override fun onCompleted() {
                }
                override fun onError(e: Throwable) {
                }
                override fun onNext(optionResp: NewAreaOptionResp?) {
                    optionResp?.let { response ->
                        val categoryOptionsTemp = response.categoryList?.data?.list?.map {
                            OptionItem(it.name, it.id)
                        }?.toMutableList()
                        categoryOptionsTemp?.add(0, OptionItem("全部", ""))
                        val brandOptionsTemp = response.brandList?.data?.list?.map {
                            // Brand options use the brand name for both the label and the value.
                            OptionItem(it.brand, it.brand)
                        }?.toMutableList()
                        brandOptionsTemp?.add(0, OptionItem("全部", ""))
                        brandOptions.postValue(brandOptionsTemp)
                        categoryOptions.postValue(categoryOptionsTemp)
                    }
                }
            })
        mDisposable.add(concatDisposable)

    }

    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }

    /**
     * Loads one page of zone items using the current search key and the checked filters. A refresh
     * restarts from page 1 and replaces the list; otherwise the next page is appended to what is
     * already shown.
     */
    fun requestZoneFilterRequest(activity: Activity, zoneType: String, isRefresh: Boolean) {
        if (isRefresh) {
            // Resetting to 0 makes the request below ask for page "1", and posting an empty list
            // clears the screen before the data arrives.
            pages.currentPage = 0
            newAreaListLiveData.postValue(emptyList())
        }
        val paramMap = hashMapOf<String, Any>().apply {
            // The page is sent as a string: currentPage plus one. For example, after a response
            // with pageNumber 2, the next load-more call requests "3".
            put("page", "${(pages.currentPage + 1)}")
            put("limit", "25")
            put("actionType", zoneType)
        }
        val proName = searchKey.value
        if (proName != null && paramMap != null) {
            paramMap["proName"] = proName
        }
        // Only checked tags with a non-empty id are sent, which excludes the leading "all
        // categories" tag. With nothing checked, an empty list is sent.
        val cateIds = zoneCategoryListLiveData.value?.filter { it.isCheck && it.tagId.isNotEmpty() }?.map { it.tagId } ?: listOf()
        if(cateIds != null && paramMap != null) {
            paramMap["proCategoryIds"] = cateIds
        }
        // Checked brand names are sent, except the "all brands" placeholder.
        val names = brandListLiveData.value?.filter { it.isCheck && !TextUtils.equals(it.name, "全部品牌") }?.map { it.name } ?: listOf()
        if(names != null && paramMap != null) {
            paramMap["proBrands"] = names
        }
        val disposable =
            MallApi.requestZoneList(paramMap!!).subscribe(object : CustomSubscriber<NewAreaListResp>(activity) {
                override fun onSuccess(data: NewAreaListResp?) {
                    handler.removeMessages(MSG_SHOW)
                    handler.sendEmptyMessage(MSG_HIDE)
                    val dataValue = data?.data
                    val zoneList = dataValue?.list
                    // A response with no list only resets the screen on a refresh. During
                    // load-more the shown list and the paging state are left as they are.
                    if (data == null || dataValue == null || zoneList == null) {
                        LogHelper.i(TAG, "requestZoneFilterRequest back but empty")
                        if (isRefresh) {
                            newAreaListLiveData.postValue(listOf())
                        }
                    } else {
                        LogHelper.i(TAG, "doRequestList back")
                        if (isRefresh) {
                            newAreaListLiveData.postValue(zoneList)
                        } else {
                            // 加载更多
                            val preValue = newAreaListLiveData.value
                            val preList: MutableList<NewAreaListResp.NewAreaListInfo> =
                                (if (preValue == null) {
                                    mutableListOf()
                                } else {
                                    preValue!!.toMutableList()
                                }).apply {
                                    addAll(zoneList!!)
                                }
                            newAreaListLiveData!!.postValue(preList)
                        }
                        // The server's page number becomes the base for the next request, and
                        // total is kept for the caller to decide whether more pages exist.
                        dataValue.pageNumber.let {
                            pages.currentPage = it
                        }
                        dataValue.total.let {
                            pages.total = it
                        }
                    }
                }

                // Also runs after onSuccess, so the hide message is sent even when the success
                // path returned early.
                override fun onCompleted() {
                    super.onCompleted()
                    handler.removeMessages(MSG_SHOW)
                    handler.sendEmptyMessage(MSG_HIDE)

                }
            })
        mDisposable.add(disposable)
    }
}
