/*
 * Loads the category and brand choices for the first-purchase goods filter and exposes them as
 * LiveData. getCategoryList sends one paged request. On success it turns the response into option
 * lists, each headed by an entry with an empty value. It then empties the selected filter and
 * raises the reset flag so observers rebuild their state. Each request's subscription goes into
 * one CompositeSubscription, which is cleared when the ViewModel is cleared.
 */
package com.belsalia.mall.ui.goods.first_discount

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.bean.FilterParam
import com.belsalia.mall.bean.OptionItem
import com.belsalia.mall.bean.SecondCategoryResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.QueryProductDetailResponse

import java.util.ArrayList
import java.util.HashMap

import rx.subscriptions.CompositeSubscription

class FirstDiscountFilterViewModel : ViewModel() {

    private val mDisposable = CompositeSubscription()

    /**
     * 品牌列表
     */
    val brandOptions: MutableLiveData<List<OptionItem>> = MutableLiveData()
    /**
     * 类型列表
     */
    val categoryOptions: MutableLiveData<List<OptionItem>> = MutableLiveData()
    /**
     * 搜索词
     */
    val searchKeyLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * 当前选中特征
     */
    val selParam: MutableLiveData<FilterParam> = MutableLiveData()

    /**
     * Observers read the reset flag through this function, while only the ViewModel can write to
     * it.
     */
    fun resetLiveData() = resetLiveData

    private val resetLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * 商品列表
     */
    private val goodListLiveData: MutableLiveData<QueryProductDetailResponse.Data> = MutableLiveData()

    /**
     * 获取列表
     */
    fun getCategoryList(context: Activity, keyValue: String, curPage: Int) {
        // keyValue is sent as the product name, with curPage as the page and a fixed size of 10
        // per page.
        val params = HashMap<String, Any>().apply {
            put("proName", keyValue)
            put("tagId", 361)
            put("page", curPage)
            put("limit", 10)
        }
        val disposable = MallApi.fetchDiscountCategories(params)
            .subscribe(object : CustomSubscriber<SecondCategoryResp>(context) {
                override fun onSuccess(response: SecondCategoryResp?) {
                    // A null response or null data posts nothing, so the previous options and
                    // selection stay as they were.
                    response?.data?.run {
                        val categoryItems = ArrayList<OptionItem>()
                        // The category options are one leading empty-value entry plus one per
                        // category, so two categories give three options.
                        categoryItems.add(OptionItem(text = "全部", value = ""))
                        mallCategoryList.forEach {
                            categoryItems.add(OptionItem(text = it.name, value = it.id))
                        }
                        categoryOptions.postValue(categoryItems)

                        //品牌
                        val brandItems = ArrayList<OptionItem>()
                        brandItems.add(OptionItem(text = "全部", value = ""))
                        // brandList may be null, which leaves only the leading entry. Each brand
                        // string serves as both text and value.
                        brandList?.forEach {
                            brandItems.add(OptionItem(text = it, value = it))
                        }
                        brandOptions.postValue(brandItems)
                        // Every field of the selection is set empty, which matches the empty-value
                        // leading entries above.
                        selParam.value = FilterParam(
                            keyWord = "",
                            categoryId = "",
                            categoryName = "",
                            brandId = "",
                            brandName = "",
                        )
                        resetLiveData.postValue(true)
                    }
                }
            })
        mDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
        super.onCleared()
    }

}
