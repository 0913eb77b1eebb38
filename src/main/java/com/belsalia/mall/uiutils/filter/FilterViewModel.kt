/*
 * Loads the options for a product filter. fetchCategoryList turns a type string into request
 * parameters and calls MallApi.searchBrandList. On success it publishes a category list and a
 * brand list through LiveData for observers to read. Each request subscription is kept in
 * mDisposable.
 */
package com.belsalia.mall.uiutils.filter

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.SearchBrandListResp
import rx.subscriptions.CompositeSubscription

class FilterViewModel : ViewModel() {
    /**
     * Holds every request subscription that fetchCategoryList starts.
     */
    private val mDisposable = CompositeSubscription()


    internal val brandOptions = MutableLiveData<List<SearchBrandListResp.Category>>()      //品牌列表
    internal val categoryOptions = MutableLiveData<List<SearchBrandListResp.Category>>()   //分类列表
    internal val selectOptions = MutableLiveData<Pair<Int, SearchBrandListResp.Category>>() //选中的列表


    //获取分类列表
    fun fetchCategoryList(context: Activity, mType: String) {
        val map = HashMap<String, Any?>()
        // The type string picks one filter key. The one literal id is sent as mallProductModuleId,
        // the known labels set a price flag, a product name or a brand, and any other value is
        // sent as tagId. For example, "bsbj" sends proBrand=贝思倍健.
        when (mType) {
            "1555083666416340993" -> map["mallProductModuleId"] = mType
            "降价专区" -> map["subtractPriceFlag"] = 1
            "虎跃" -> map["proName"] = "虎跃"
            "贝思倍健" -> map["proName"] = "贝思倍健"
            "bsbj" -> map["proBrand"] = "贝思倍健"
            else -> map["tagId"] = mType

        }


        // Always asks for the first page of at most 100 entries.
        map["page"] = 1
        map["limit"] = 100

        mDisposable.add(
            MallApi.searchBrandList(map)
                .subscribe(object :
                    CustomSubscriber<SearchBrandListResp>(context) {
                    override fun onSuccess(it: SearchBrandListResp?) {
                        // A null body is ignored, and both lists stay as they were.
                        if (it != null) {
                            //品类
                            var categoryList =
                                (categoryOptions.value ?: mutableListOf()) as MutableList<SearchBrandListResp.Category>
                            // The new entries are appended to the list already published, after a
                            // leading "全部" entry whose id is "-1".
                            categoryList.add(SearchBrandListResp.Category("-1", "全部"))
                            categoryList.addAll(it.data.mallCategoryList)
                            // Assigning value notifies observers again, even though the same list
                            // object was changed in place.
                            categoryOptions.value = categoryList


                            //品牌
                            var brandList =
                                (brandOptions.value ?: mutableListOf()) as MutableList<SearchBrandListResp.Category>
                            brandList.add(SearchBrandListResp.Category("-1", "全部"))
                            // Brands arrive as plain strings. Each one becomes a Category whose id
                            // is its index in the response, so ["A","B"] gives the ids -1, 0 and
                            // 1.
                            it.data?.brandList?.forEachIndexed { index, s ->
                                brandList.add(
                                    SearchBrandListResp.Category(
                                        index.toString(),
                                        s
                                    )
                                )
                            }
                            brandOptions.value = brandList


                        }
                    }

                })
        )
    }
}
