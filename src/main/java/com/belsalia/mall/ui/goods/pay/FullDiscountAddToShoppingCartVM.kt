/*
 * Runs purchase checks against MallApi before items go into the cart, and reports each outcome
 * through checkSuccess. checkNormalProduct checks a single product and quantity.
 * checkCountedProduct checks offer items together with regular items. Both post to the same
 * LiveData, so an observer sees only the latest result and cannot tell which check produced it.
 * Every request is held in mDisposable so that onCleared can drop it.
 */
package com.belsalia.mall.ui.goods.pay

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.bean.CountedProductConfirmInfo
import com.belsalia.mall.bean.FullDiscountProductInfo
import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.ConfirmOrderResponse

import rx.subscriptions.CompositeSubscription

class FullDiscountAddToShoppingCartVM : ViewModel() {


    companion object {
        private const val TAG = "FullDiscountAddToShoppingCartVM"
    }

    private val mDisposable = CompositeSubscription()
    var pwpTierRuleId = 0L
    var isFromPurchase = false
    val productInfoLiveData = MutableLiveData<FullDiscountProductInfo>()
    val gapAmountLiveData = MutableLiveData<Double>()
    val checkSuccess = MutableLiveData<Boolean>()

    fun checkNormalProduct(ac: Activity, productID: Long, number: Int) {
        val map = mapOf(
            "productId" to productID,
            "proNumber" to number
        )
        // Success means any non-null response: the body is not inspected, so every non-null reply
        // posts true and a null one posts false.
        mDisposable.add(MallApi.buyNowCheck(map)
            .subscribe(object : CustomSubscriber<CommonResponse>(ac) {
                override fun onSuccess(response: CommonResponse?) {
                    if (response == null) {
                        checkSuccess.postValue(false)
                    } else {
                        checkSuccess.postValue(true)
                    }
                }
            }))
    }

    fun checkCountedProduct(
        ac: Activity,
        offerProductList: List<CountedProductConfirmInfo>,
        productList: List<ConfirmOrderResponse.Data.ProductList>
    ) {
        // Both lists are sent as they are, under their own keys, in one request body.
        val map = mapOf(
            "offerProductList" to offerProductList,
            "productList" to productList
        )
        mDisposable.add(MallApi.checkCountedProduct(map)
            .subscribe(object : CustomSubscriber<CommonResponse>(ac) {
                override fun onSuccess(response: CommonResponse?) {
                    if (response == null) {
                        checkSuccess.postValue(false)
                    } else {
                        checkSuccess.postValue(true)
                    }
                }
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes pending requests so their callbacks no longer post to checkSuccess once the
        // ViewModel is cleared.
        mDisposable.clear()
    }

}
