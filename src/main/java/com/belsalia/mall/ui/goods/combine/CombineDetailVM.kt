/*
 * Holds the state for a combination detail screen keyed by mallMixId, which callers set before
 * fetching. Requests go through MallApi, and results are posted to LiveData: the detail, one info
 * object merged from four parallel calls, and each add-to-cart outcome. Subscriptions from
 * addCombineToCart and fetchMixInfo are collected in mDisposable and cleared in onCleared.
 */
package com.belsalia.mall.ui.goods.combine

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.bean.CombineDetailInfoResp
import com.belsalia.mall.bean.CombineDetailInfoResp.CombineDetailInfo
import com.belsalia.mall.bean.CombineFeeResp
import com.belsalia.mall.bean.MixInfoResp
import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi

import rx.Observable
import rx.Observer
import rx.subscriptions.CompositeSubscription

class CombineDetailVM : ViewModel() {
    private val mDisposable = CompositeSubscription()
    var mixOrderDetailLiveData = MutableLiveData<CombineDetailInfo>()
    val mixInfoLiveData = MutableLiveData<MixInfoResp>()
    /**
     * Each value is a Triple of product id, count and success flag.
     */
    val addToCartLiveData = MutableLiveData<Triple<String, Int, Boolean>>()

    var mallMixId: String = ""

    fun fetchCombineDetail(activity: Activity) {
        // An empty id skips the request here. The other fetch methods send it as is.
        if (mallMixId.isEmpty()) return
        val params = HashMap<String, Any>()
        params["mallMixId"] = mallMixId
        MallApi.fetchCombineDetail(params).subscribe(object :
            CustomSubscriber<CombineDetailInfoResp>(activity) {
            override fun onSuccess(response: CombineDetailInfoResp?) {
                response?.let {
                    mixOrderDetailLiveData.postValue(it.data)
                }
            }
        })
    }

    fun addCombineToCart(activity: Activity, mallProductId: String, count: Int) {
        val params = mapOf("mallMixId" to mallMixId, "mallProductId" to mallProductId, "num" to count)
        mDisposable.add(MallApi.addCombineToCart(params).subscribe(object : CustomSubscriber<CommonResponse>(activity) {
            override fun onSuccess(response: CommonResponse?) {
                addToCartLiveData.postValue(Triple(mallProductId, count, true))
            }

            override fun error(errorCode: Int, msg: String?) {
                super.error(errorCode, msg)
                // On failure the posted count is one less than requested, so a request for 3
                // reports 2 with false.
                addToCartLiveData.postValue(Triple(mallProductId, count - 1, false))
            }

        }))
    }

    fun fetchMixInfo(){
        val params = mapOf("mallMixId" to mallMixId)

        val params2 = mapOf("productModuleFlag" to "0")
        val o1 = MallApi.combineCalculate(params)
        val o2 = MallApi.combineCondition(params)
        val o3 = MallApi.findDefaultAddress(params2)
        val o4 = MallApi.fetchCombineExpressFlag(params)
        // zip waits for one emission from each of the four calls before combining them. The
        // address result only decides whether a default address exists.
        mDisposable.add(Observable.zip(
            o1, o2, o3, o4
        ) { r1, r2, r3, r4 ->
            MixInfoResp(r1?.data, r2?.data, CombineFeeResp(r4?.data, r3?.data != null))
        }.subscribe(object : Observer<MixInfoResp> {
            override fun onCompleted() {

            }
            override fun onError(e: Throwable?) {

            }
            override fun onNext(t: MixInfoResp?) {
                t?.let {
                    mixInfoLiveData.postValue(it)
                }
            }
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes every collected subscription so that no callback posts after the ViewModel
        // is gone.
        mDisposable.clear()
    }
}
