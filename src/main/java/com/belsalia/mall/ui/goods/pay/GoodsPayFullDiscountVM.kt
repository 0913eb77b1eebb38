/*
 * Two MallApi requests feed two LiveData: tier tags for the whole order, and products for one
 * tier. Each posts an empty list when the response or its data is missing. Only the tier list is
 * exposed as mutable; the product list is read through its LiveData getter. All subscriptions go
 * into one CompositeSubscription that is cleared in onCleared, so pending responses stop updating
 * after the view model ends. The two current-tier fields are plain properties that callers set and
 * read; these requests don't touch them.
 */
package com.belsalia.mall.ui.goods.pay

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsalia.mall.bean.FullDiscountProductInfo
import com.belsalia.mall.bean.FullDiscountProductListResp
import com.belsalia.mall.bean.PwpTierRuleTag
import com.belsalia.mall.bean.PwpTierRuleTagResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.ConfirmOrderResponse
import rx.subscriptions.CompositeSubscription

/**
 * Full-discount (pwp tier) data of checkout: the tiers that apply to the order's products, with
 * reached state and gap, and the products of one tier. curPwpTierId / curGapAmount hold the tier
 * chosen in GoodsPayFullDiscountFragment for the group-purchase dialog.
 */
class GoodsPayFullDiscountVM : ViewModel() {
    private val mDisposable = CompositeSubscription()

    val pwpTierRuleTagList = MutableLiveData<List<PwpTierRuleTag>>()
    private val pwpTierProductList = MutableLiveData<List<FullDiscountProductInfo>>()

    var curPwpTierId: Long = 0L
    var curGapAmount: Float = 0f

    fun getPwpTierProductList(): LiveData<List<FullDiscountProductInfo>> = pwpTierProductList

    /**
     * Tiers for the given order products (id and quantity of each).
     */
    fun getPwpTierRuleList(activity: Activity, productList: List<ConfirmOrderResponse.Data.ProductList>) {
        val products = productList.map {
            // Each order line becomes a map. Example: product P with quantity 2 gives {productId:
            // P, proNumber: 2}.
            mapOf("productId" to it.productId, "proNumber" to it.proNumber)
        }
        val params = hashMapOf<String, Any>("productList" to products)
        mDisposable.add(MallApi.getPwpTierRuleList(params)
            .subscribe(object : CustomSubscriber<PwpTierRuleTagResp>(activity) {
                override fun onSuccess(response: PwpTierRuleTagResp?) {
                    // postValue lets the callback deliver from any thread.
                    pwpTierRuleTagList.postValue(response?.data?.list ?: emptyList())
                }
            }))
    }

    /**
     * Products of one tier.
     */
    fun getPwpTierProductList(activity: Activity, pwpTierRuleId: Long) {
        // The id is sent in string form; for example, 42 becomes "42".
        val params = hashMapOf<String, Any>("pwpTierRuleId" to pwpTierRuleId.toString())
        mDisposable.add(MallApi.getPwpTierProductList(params)
            .subscribe(object : CustomSubscriber<FullDiscountProductListResp>(activity) {
                override fun onSuccess(response: FullDiscountProductListResp?) {
                    pwpTierProductList.postValue(response?.data?.list ?: emptyList())
                }
            }))
    }

    override fun onCleared() {
        mDisposable.clear()
        super.onCleared()
    }
}
