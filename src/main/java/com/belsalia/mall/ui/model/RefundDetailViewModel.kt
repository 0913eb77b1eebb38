/*
 * Loads and updates one refund's details: it fetches the refund record and the return address from
 * MallApi into LiveData, and sends cancel and logistics requests that reload the record when they
 * succeed. Callers must set refundId, and orderId for the address, before calling. Each method
 * quietly does nothing while its id is empty. Every request's subscription is added to one
 * CompositeSubscription. submitLogistics reads the express, express-number and detail LiveData, so
 * those must already hold values.
 */
package com.belsalia.mall.ui.model

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsalia.mall.bean.ExpressBean
import com.belsalia.mall.bean.RefundAddressBean
import com.belsalia.mall.bean.RefundAddressResp
import com.belsalia.mall.bean.RefundDetailBean
import com.belsalia.mall.bean.RefundDetailBeanResp
import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi

import rx.subscriptions.CompositeSubscription

class RefundDetailViewModel : ViewModel() {

    val refundDetailLiveData = MutableLiveData<RefundDetailBean>()

    val expressInfoLiveData = MutableLiveData<ExpressBean>()
    val expressNoLiveData = MutableLiveData<String>()

    val refundAddressLiveData = MutableLiveData<RefundAddressBean>()

    private val mDisposable = CompositeSubscription()

    var refundId: String = ""

    var orderId: String = ""

    fun fetchRefundDetail(mContext: Activity) {
        if (refundId.isNotEmpty()) {
            val subscription =
                MallApi.fetchRefundDetail(refundId).subscribe(object : CustomSubscriber<RefundDetailBeanResp>(mContext) {
                    override fun onSuccess(response: RefundDetailBeanResp?) {
                        // postValue can be called off the main thread, and a null response posts
                        // null, which clears the observed detail.
                        refundDetailLiveData.postValue(response?.data)
                    }
                })
            mDisposable.add(subscription)
        }
    }

    fun cancelRefund(mContext: Activity) {
        if (refundId.isNotEmpty()) {
            val subscription = MallApi.cancelRefund(refundId).subscribe(object : CustomSubscriber<CommonResponse>(mContext) {
                override fun onSuccess(response: CommonResponse) {
                    // Reloads the record so observers see the refund's new state once the server
                    // has accepted the cancel.
                    fetchRefundDetail(mContext)
                }
            })
            mDisposable.add(subscription)
        }
    }

    fun submitLogistics(mContext: Activity) {
        if (refundId.isNotEmpty()) {
            val map = hashMapOf<String, Any>()
            // Each !! throws NullPointerException before any request is sent if no express is
            // chosen, no number is entered or the detail has not loaded yet.
            map["expressCode"] = expressInfoLiveData.value?.expressId!!
            map["expressName"] = expressInfoLiveData.value?.expressName!!
            map["expressNo"] = expressNoLiveData.value!!
            map["refundId"] = refundId
            map["refundType"] = refundDetailLiveData.value?.refundType!!
            map["refundWhy"] = refundDetailLiveData.value?.refundWhy!!
            val subscription =
                MallApi.updateLogistics(map).subscribe(object : CustomSubscriber<CommonResponse>(mContext) {
                    override fun onSuccess(response: CommonResponse) {
                        // Reloads after a successful submit, the same way cancelRefund does.
                        fetchRefundDetail(mContext)
                    }
                })
            mDisposable.add(subscription)
        }
    }

    fun getRefundAddressResp(mContext: Activity) {
        if (orderId.isNotEmpty()) {
            val subscription = MallApi.fetchRefundAddress(orderId).subscribe(object : CustomSubscriber<RefundAddressResp>(mContext) {
                override fun onSuccess(response: RefundAddressResp?) {
                    // A null response or a null data field posts null to observers.
                    refundAddressLiveData.postValue(response?.data)
                }
            })
            mDisposable.add(subscription)
        }
    }

}
