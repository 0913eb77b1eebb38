/*
 * Holds the state of one IOU order screen, and orderId must be set before any fetch. A detail
 * request posts the order to iouOrderDetailInfoLiveData and then chains a logistics request that
 * fills iouLogisticsList. Paying maps payType to a way code and requests settlement, then either
 * opens the returned payData as a URI or hands it to WxChat. payStatusChecking is raised when a
 * payment starts and dropped once a fetched status is neither 1 nor 3, and shouldPollPayStatus
 * combines the flag with that status. All requests share one CompositeSubscription, which
 * onCleared empties.
 */
package com.belsalia.mall.ui.iou

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.IOUOrderDetailResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.OrderExpressListResponse
import com.belsalia.mall.http.bean.QueryUnionPayResp
import com.belsalia.mall.http.bean.QueryUnionPayWXResp
import com.belsalia.mall.ui.wxchat.PaySessionStore
import com.belsalia.mall.ui.wxchat.WxChat
import com.belsalia.mall.uiutils.ToastUtil
import rx.subscriptions.CompositeSubscription
import java.util.HashMap

class IOUOrderDetailVM : ViewModel() {
    /**
     * Every request subscription is added here so onCleared can drop them all at once, which stops
     * callbacks into an Activity that is gone.
     */
    private val mDisposable = CompositeSubscription()
    private var TAG = "IOUOrderDetailVM"
    /**
     * While this is empty, both fetch methods do nothing.
     */
    var orderId = ""
    /**
     * Set true by payIOUOrder and cleared only in getIOUOrderDetail, when a fetched status is
     * neither 1 nor 3.
     */
    var payStatusChecking: Boolean = false
    val iouOrderDetailInfoLiveData = MutableLiveData<IOUOrderDetailResp.IOUOrderDetailInfo>()
    val iouLogisticsList = MutableLiveData<List<OrderExpressListResponse.ExpressInfo>>()

    fun getIOUOrderDetail(context: Activity) {
        if (orderId.isNotEmpty()) {
            mDisposable.add(MallApi.getIOUOrderDetail(orderId)
                .subscribe(object : CustomSubscriber<IOUOrderDetailResp>(context) {
                    override fun onSuccess(t: IOUOrderDetailResp?) {
                        // A null response or null data posts nothing and also skips the logistics
                        // fetch.
                        t?.data?.let {
                            // A missing status counts as -1, which also ends status checking.
                            if (!shouldContinuePayStatusCheck(it.orderStatus ?: -1)) {
                                payStatusChecking = false
                            }
                            iouOrderDetailInfoLiveData.postValue(it)
                            // Logistics are fetched only after a detail succeeds, so each detail
                            // load refreshes iouLogisticsList as well.
                            getLogisticsList(context)
                        }
                    }
                })
            )
        }
    }

    fun getLogisticsList(context: Activity) {
        if (orderId.isNotEmpty()) {
            mDisposable.add(MallApi.getIOULogisticsList(orderId).subscribe(object :
                CustomSubscriber<OrderExpressListResponse>(context) {
                override fun onSuccess(t: OrderExpressListResponse?) {
                    t?.data?.let { iouLogisticsList.postValue(it) }

                }
            }))
        }
    }

    fun payIOUOrder(context: Activity, payType: Int) {
        val detail = iouOrderDetailInfoLiveData.value
        // Falls back to orderId only when there is no detail yet or its financeShoppingId is null;
        // an empty financeShoppingId is used as is and hits the toast below.
        val financeOrderId = detail?.financeShoppingId ?: orderId
        LogHelper.i(TAG, "payIOUOrder ${detail?.financeShoppingId} orderId $financeOrderId")
        if (financeOrderId.isEmpty()) {
            ToastUtil.showShortToastCenter("订单信息异常")
            return
        }
        // Raised before the request is sent, so polling can start even if settlement later fails.
        payStatusChecking = true
        // payType 1 selects CMB_ALI_QR, and any other value, for example 0 or 2, selects
        // WX_APP_V3.
        querySettlement(context, financeOrderId, if (payType == 1) "CMB_ALI_QR" else "WX_APP_V3")
    }

    fun shouldPollPayStatus(): Boolean {
        if (!payStatusChecking) {
            return false
        }
        // Example: with checking on, status 3 gives true, while status 2 or no detail yet gives
        // false. The check reads LiveData.value, which only reflects a postValue after the main
        // thread has run it.
        return iouOrderDetailInfoLiveData.value?.orderStatus?.let {
            shouldContinuePayStatusCheck(it)
        } ?: false
    }

    private fun querySettlement(context: Activity, financeOrderId: String, payWay: String) {
        if (StringUtils.isEmpty(payWay)) {
            return
        }
        // The two known codes pass through unchanged, any other code containing ALI maps to
        // CMB_ALI_QR, and everything else maps to WX_APP_V3, so only these two codes reach the
        // branch below.
        val safePayWay = when {
            payWay in listOf("CMB_ALI_QR", "WX_APP_V3") -> payWay
            payWay.contains("ALI") -> "CMB_ALI_QR"
            else -> "WX_APP_V3"
        }
        if (TextUtils.equals(safePayWay, "CMB_ALI_QR")) {
            querySettlementAli(context, financeOrderId, safePayWay)
        } else {
            querySettlementWx(context, financeOrderId, safePayWay)
        }
    }

    private fun querySettlementAli(context: Activity, financeOrderId: String, payMethod: String) {
        val params = HashMap<String, Any>()
        params["wayCode"] = payMethod
        params["financeShoppingId"] = financeOrderId
        mDisposable.add(MallApi.settlementIOUPay(params)
            .subscribe(object : CustomSubscriber<QueryUnionPayResp>(context) {
                override fun onSuccess(t: QueryUnionPayResp?) {
                    // payData is parsed as a URI and opened by whichever app handles ACTION_VIEW
                    // for it; a null or empty value shows an error toast instead.
                    if (!t?.data?.payData.isNullOrEmpty()) {
                        val uri = Uri.parse(t?.data?.payData)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                    } else {
                        ToastUtil.showLongToastCenter("支付宝支付请求失败")
                    }
                }
            }))
    }

    private fun querySettlementWx(context: Activity, financeOrderId: String, payWay: String) {
        val params = HashMap<String, Any>()
        params["wayCode"] = payWay
        params["financeShoppingId"] = financeOrderId
        mDisposable.add(MallApi.settlementIOUPayWX(params)
            .subscribe(object : CustomSubscriber<QueryUnionPayWXResp>(context) {
                override fun onSuccess(t: QueryUnionPayWXResp?) {
                    // Past this check both t and t.data are non-null, which lets the lines below
                    // use them directly.
                    if (t?.data?.payData == null) {
                        ToastUtil.showLongToastCenter("微信支付请求失败")
                        return
                    }
                    // Only a non-empty payOrderId creates or replaces the stored pay session, and
                    // the WxChat payment starts either way.
                    if (!t.data.payOrderId.isNullOrEmpty()) {
                        PaySessionStore.getInstance().createOrReplaceSession(t.data.payOrderId)
                    }
                    WxChat.getInstance().toWxPay(t.data.payData)
                }
            }))
    }

    /**
     * Statuses 1 and 3 keep status checking alive, and every other value ends it.
     */
    fun shouldContinuePayStatusCheck(orderStatus: Int): Boolean {
        return orderStatus == 1 || orderStatus == 3
    }

    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }
}
