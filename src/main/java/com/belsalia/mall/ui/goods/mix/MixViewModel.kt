/*
 * Holds the filter options, search key and paged results for the mix search, and fetches them
 * through MallApi. getBrandList and getTagList each load one page of filter options and put a
 * catch-all entry first. getMixList builds a paged request from searchKey and the entries marked
 * isCheck in those lists, so it only filters by what has already been loaded and checked. Results
 * are posted to LiveData, and every request subscription is collected so onCleared can drop it.
 */
package com.belsalia.mall.ui.goods.mix

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.base.Pages
import com.belsalia.mall.bean.CombineGoodCategoryListRes
import com.belsalia.mall.bean.CombineInfo
import com.belsalia.mall.bean.CombineInfoListResp
import com.belsalia.mall.bean.ZoneBrandListResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.ui.category.FilterTagBrand
import com.belsalia.mall.ui.category.FilterTagParent
import rx.subscriptions.CompositeSubscription

class MixViewModel : ViewModel() {
    /**
     * Each request is added here, so clearing it unsubscribes callbacks that would otherwise post
     * after the view model is gone.
     */
    private val mDisposable = CompositeSubscription()

    var promotionActivityId = ""

    val brandListLiveData = MutableLiveData<List<FilterTagBrand>>()
    val tagListLiveData = MutableLiveData<List<FilterTagParent>>()

    val searchKey = MutableLiveData<String>()

    val mixListLiveData = MutableLiveData<List<CombineInfo>>()

    /**
     * currentPage and total are copied from the last successful list response; getMixList asks for
     * currentPage + 1.
     */
    var pages = Pages()

    var isDataEmptyLiveData = MutableLiveData<Boolean>()

    /**
     * Fetches up to 999 brands in one page. proName is added whenever searchKey holds a value,
     * including an empty string.
     */
    fun getBrandList(activity: Activity) {
        val map = hashMapOf<String, Any?>().apply {
            put("page", 1)
            put("limit", 999)
        }

        searchKey.value?.let {
            map.apply {
                put("proName", it)
            }
        }

        mDisposable.add(
            MallApi.getMixBrandBrandList(
                map
            )
                .subscribe(object : CustomSubscriber<ZoneBrandListResp>(activity) {
                    override fun onSuccess(response: ZoneBrandListResp?) {
                        val brands =
                            response?.data?.map { FilterTagBrand(it) } ?: listOf()
                        val newList = brands.toMutableList()
                        // The catch-all brand sits at index 0. getMixList leaves it out by name
                        // when it collects proBrands. For example, 3 brands from the server give a
                        // list of 4.
                        newList.add(0, FilterTagBrand("全部品牌"))
                        brandListLiveData.postValue(newList)
                    }
                })
        )
    }

    fun getTagList(activity: Activity) {
        val map = hashMapOf<String, Any?>().apply {
            put("page", 1)
            // Here limit is sent as a string, while getBrandList sends an integer.
            put("limit", "100")
        }

        searchKey.value?.let {
            map.apply {
                put("proName", it)
            }
        }

        mDisposable.add(
            MallApi.fetchCombineTagList(map)
                .subscribe(object : CustomSubscriber<CombineGoodCategoryListRes>(activity) {
                    override fun onSuccess(response: CombineGoodCategoryListRes?) {
                        val brands =
                            response?.data?.list?.map {
                                FilterTagParent(
                                    it.tagName, it.tagId
                                )
                            } ?: listOf()
                        val newList = brands.toMutableList()
                        // The catch-all tag has an empty tagId. getMixList skips empty ids, so
                        // checking it adds no tag filter.
                        newList.add(0, FilterTagParent("全部分类", ""))
                        tagListLiveData.postValue(newList)
                    }
                })
        )
    }

    fun getMixList(activity: Activity, isRefresh: Boolean) {
        // A refresh restarts at page 1 and clears the shown list before the response arrives.
        if (isRefresh) {
            pages.currentPage = 0
            mixListLiveData.postValue(listOf())
        }

        val map = hashMapOf<String, Any?>().apply {
            // For example, after a response with pageNumber 2, the next load-more asks for "3".
            put("page", (pages.currentPage + 1).toString())
            put("limit", "25")
        }

        searchKey.value?.let {
            map.apply {
                put("proName", it)
            }
        }

        // Only checked tags with an id are sent. Because of orEmpty, tagIds is always present,
        // possibly as an empty list.
        tagListLiveData.value
            ?.filter { it.isCheck && it.tagId.isNotEmpty() }
            ?.map { it.tagId }
            .orEmpty()
            .let {
                map.apply {
                    put("tagIds", it)
                }
            }
        // Brands are sent by name, not by id, and the catch-all is excluded by matching its label.
        brandListLiveData.value
            ?.filter { it.isCheck && !TextUtils.equals(it.name, "全部品牌") }
            ?.map { it.name }
            .orEmpty()
            .let {
                map.apply {
                    put("proBrands", it)
                }
            }

        mDisposable.add(
            MallApi.fetchCombineList(
                map
            )
                .subscribe(object : CustomSubscriber<CombineInfoListResp>(activity) {
                    override fun onSuccess(response: CombineInfoListResp?) {
                        val data = response?.data
                        val items = data?.list
                        // If data or list is missing, a refresh keeps the list empty, while a
                        // load-more changes nothing. pages is not updated, so the next call asks
                        // for the same page again.
                        if (data == null || items == null) {
                            LogHelper.i("NewAreaViewModel", "getMixList back but empty")
                            if (isRefresh) mixListLiveData.postValue(listOf())
                            return
                        } else {
                            LogHelper.i("NewAreaViewModel", "doRequestList back")
                        }
                        if (isRefresh) {
                            mixListLiveData.postValue(items)
                        } else {
                            // Load-more appends to the list the LiveData currently holds, so pages
                            // are added in the order their responses arrive.
                            val newList = mixListLiveData.value ?: listOf()
                            val mutableNewList = newList.toMutableList()
                            mutableNewList.addAll(items)
                            mixListLiveData.postValue(mutableNewList)
                        }

                        // The page number is taken from the server rather than incremented here,
                        // and total is stored alongside it.
                        pages.apply {
                            currentPage = data.pageNumber
                            total = data.total
                        }
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes all pending requests once the owning activity is finished for good.
        mDisposable.clear()
    }
}
