/*
 * Loads backend statistics and a paged, searchable stock list into LiveData, and starts a backend
 * payment either by opening an Alipay QR link or by handing data to WeChat app pay. The paging
 * state in pages and the searchText filter are shared between calls to getBackendStockList. The
 * payment flow sets payStatusChecking in payBackend. The caller then checks shouldPollPayStatus
 * and refetches getBackendStatInfo, which clears the flag once repaymentTotalAll is no longer
 * positive. Every request subscription goes into one CompositeSubscription, which onCleared
 * clears.
 */
package com.belsalia.mall.ui.backend

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.Nullable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.base.Pages
import com.belsalia.mall.bean.BackendStatResp
import com.belsalia.mall.bean.StockDetailsResp
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.QueryUnionPayResp
import com.belsalia.mall.http.bean.QueryUnionPayWXResp
import com.belsalia.mall.ui.wxchat.PaySessionStore
import com.belsalia.mall.ui.wxchat.WxChat
import com.belsalia.mall.uiutils.ToastUtil
import java.math.BigDecimal
import rx.subscriptions.CompositeSubscription

class BackendMainVM : ViewModel() {

    /**
     * Latest statistics; shouldPollPayStatus reads this cached value rather than making a request.
     */
    val backendStatLiveData = MutableLiveData<BackendStatResp.BackendStatInfo>()
    val backendStockListLiveData = MutableLiveData<List<StockDetailsResp.StockDetailsInfo>>()

    private val mDisposable = CompositeSubscription()
    /**
     * currentPage holds the page number the server last returned, and 0 means nothing has been
     * loaded yet.
     */
    var pages = Pages()
    /**
     * Sent as the "name" filter on every stock request; an empty value sends an empty string.
     */
    var searchText = ""
    /**
     * Set by payBackend and cleared only by getBackendStatInfo when the outstanding amount is not
     * positive.
     */
    internal var payStatusChecking = false

    fun getBackendStatInfo(context: Activity) {
        mDisposable.add(MallApi.getBackendStatInfo()
            .subscribe(object : CustomSubscriber<BackendStatResp>(context) {
                override fun onSuccess(@Nullable response: BackendStatResp?) {
                    if (response != null && response.data != null) {
                        // For example, "0.00" parses to zero, so polling stops; a missing or
                        // unparsable total also counts as zero.
                        if (!shouldContinuePayStatusCheck(response.data)) {
                            payStatusChecking = false
                        }
                        backendStatLiveData.postValue(response.data)
                    }
                }
            }))
    }

    /**
     * A refresh resets to page 0 and empties the list before requesting page 1; otherwise the next
     * page after currentPage is requested.
     */
    fun getBackendStockList(context: Activity, isRefresh: Boolean) {
        if (isRefresh) {
            // 下拉刷新/筛选，清空数据
            pages.currentPage = 0
            backendStockListLiveData.postValue(listOf())
        }
        // After page 2 has loaded, currentPage is 2, so this asks for page "3" with 25 rows.
        val params = hashMapOf<String, Any>(
            "page" to (pages.currentPage + 1).toString(),
            "limit" to "25",
            "name" to (searchText.takeIf { it.isNotEmpty() } ?: ""))
        mDisposable.add(MallApi.getStockDetails(params)
            .subscribe(object : CustomSubscriber<StockDetailsResp>(context, true) {
                override fun onSuccess(response: StockDetailsResp?) {
                    if (response != null && response.data?.list != null) {
                        LogHelper.i("NewAreaViewModel", "doRequestList back")
                        if (isRefresh) {
                            backendStockListLiveData.postValue(response.data.list)
                        } else {
                            // Load-more appends the new rows to whatever list is currently held.
                            val cur = backendStockListLiveData.value ?: listOf()
                            val newList = cur.toMutableList()
                            newList.addAll(response.data.list)
                            backendStockListLiveData.postValue(newList)
                        }
                        // The server's page number becomes the base for the next load-more
                        // request.
                        pages.currentPage = response.data.pageNumber
                        pages.total = response.data.total
                    } else {
                        LogHelper.i("NewAreaViewModel", "getBackendStockList back but empty")
                        // An empty refresh clears the list, while an empty load-more keeps the
                        // rows already shown.
                        if (isRefresh) {
                            backendStockListLiveData.postValue(listOf())
                        }
                    }
                }
            }))
    }

    fun payBackend(context: Activity, payType: Int) {
        payStatusChecking = true
        // payType 1 selects the Alipay QR way, and any other value selects WeChat app pay.
        queryBackendPay(context, if (payType == 1) "CMB_ALI_QR" else "WX_APP_V3")
    }

    /**
     * True only while a payment is in progress and the last known repaymentTotalAll is above zero.
     */
    fun shouldPollPayStatus(): Boolean {
        if (!payStatusChecking) {
            return false
        }
        return shouldContinuePayStatusCheck(backendStatLiveData.value)
    }


    private fun queryBackendPay(context: Activity, payWay: String?) {

        if (StringUtils.isEmpty(payWay)) {
            return
        }
        val supported = listOf("CMB_ALI_QR", "WX_APP_V3")
        val payWayNonNull = payWay ?: return
        // Supported codes pass unchanged; any other code containing "ALI" maps to CMB_ALI_QR, and
        // everything else maps to WX_APP_V3.
        val wayCode =
            if (supported.contains(payWayNonNull)) payWayNonNull else if (payWayNonNull.contains("ALI")) "CMB_ALI_QR" else "WX_APP_V3"

        if (TextUtils.equals(wayCode, "CMB_ALI_QR")) {
            queryBackendPayAli(context, wayCode)
        } else {
            queryBackendPayWx(context, wayCode)
        }
    }

    private fun queryBackendPayAli(context: Activity, payWay: String) {
        val params = HashMap<String, Any>()
        params["wayCode"] = payWay

        mDisposable.add(MallApi.backendPay(params)
                .subscribe(object : CustomSubscriber<QueryUnionPayResp?>(context) {
                    override fun onSuccess(@Nullable response: QueryUnionPayResp?) {
                        // The returned payData is treated as a URL and opened with ACTION_VIEW; if
                        // it is empty, a toast is shown instead.
                        val payUrl = response?.data?.payData
                        if (!payUrl.isNullOrEmpty()) {
                            val url = Uri.parse(payUrl)
                            val intent = Intent(Intent.ACTION_VIEW, url)
                            context.startActivity(intent)
                        } else {
                            ToastUtil.showLongToastCenter("支付请求失败")
                        }

                    }
                })
        )
    }


    private fun queryBackendPayWx(context: Activity, payWay: String) {

        val params = HashMap<String, Any>()
        params["wayCode"] = payWay

        mDisposable.add(MallApi.backendPayWX(params)
                .subscribe(object : CustomSubscriber<QueryUnionPayWXResp?>(context) {
                    override fun onSuccess(@Nullable response: QueryUnionPayWXResp?) {
                        if (response?.data?.payData == null) {
                            ToastUtil.showLongToastCenter("微信支付请求失败")
                            return
                        }
                        // When an order id is present, it is stored in PaySessionStore before
                        // WeChat is launched, replacing any earlier session.
                        if (!response.data.payOrderId.isNullOrEmpty()) {
                            PaySessionStore.getInstance().createOrReplaceSession(response.data.payOrderId)
                        }

                        // 微信支付
                        WxChat.getInstance().toWxPay(response.data.payData)
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }

    internal fun shouldContinuePayStatusCheck(info: BackendStatResp.BackendStatInfo?): Boolean {
        val amount = parseAmount(info?.repaymentTotalAll)
        return amount > BigDecimal.ZERO
    }

    /**
     * Strips everything but digits, dots and minus signs, so "¥1,234.50" becomes 1234.50; blank
     * input or a result such as "1.2.3" yields ZERO.
     */
    fun parseAmount(amountText: String?): BigDecimal {
        if (amountText.isNullOrBlank()) return BigDecimal.ZERO
        val normalized = amountText.replace(Regex("[^0-9.-]"), "")
        return normalized.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }
}
