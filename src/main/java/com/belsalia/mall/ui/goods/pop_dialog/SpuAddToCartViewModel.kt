/*
 * Holds the products picked in a multi-item selection and sends them either to the cart or to a
 * buy-now check. addToCart sends the list as "productList" and, on success, posts a cart update
 * and a dismiss event. buyNowCheck reduces each entry to quantity and product id and sends them as
 * "products". On success it dismisses and opens the given activity with that list as JSON payment
 * parameters. Subscriptions held in mDisposable are cleared in onCleared.
 */
package com.belsalia.mall.ui.goods.pop_dialog

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.AddShopCart
import com.belsalia.mall.bean.AddShopProduct
import com.belsalia.mall.bean.DisMissEvent
import com.belsalia.mall.bean.OrderProduct
import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean
import com.belsalia.mall.uiutils.ToastUtil
import org.greenrobot.eventbus.EventBus
import rx.subscriptions.CompositeSubscription

class SpuAddToCartViewModel : ViewModel() {

    /**
     * Subscriptions added here are unsubscribed when the view model is cleared, so their callbacks
     * stop after that.
     */
    private val mDisposable = CompositeSubscription()
    val TAG = "SpuAddToCartViewModel"

    /**
     * Filled by the selection screen; when it is null or empty, both send methods stop with a
     * toast and make no request.
     */
    val spuSelectGoodList = MutableLiveData<List<AddShopProduct>?>()

    fun addToCart(activity: Activity) {
        val list = spuSelectGoodList.value
        if (list == null || list.isEmpty()) {
            ToastUtil.showShortToast("请选购商品")
            return
        }
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap["productList"] = spuSelectGoodList.value
        MallApi.shopCartAdd(paramsMap).subscribe(
            object : CustomSubscriber<CommonResponse?>(activity) {
                override fun onSuccess(response: CommonResponse?) {
                    ToastUtil.showShortToastCenter("添加购物车成功")
                    EventBus.getDefault().post(AddShopCart())
                    EventBus.getDefault().post(DisMissEvent())
                }
            },
        )
    }

    fun buyNowCheck(activity: Activity, targetClass: Class<*>) {
        val selectSpuGoodList = spuSelectGoodList.value
        if (selectSpuGoodList == null) {
            ToastUtil.showShortToast("请选购商品")
            return
        }
        //转换一下
        val list: List<OrderProduct> = selectSpuGoodList.map { OrderProduct(it.proNumber, it.productId) }
        if (list.isEmpty()) {
            ToastUtil.showShortToast("请选购商品")
            return
        }
        val paramsMap: HashMap<String, Any> = HashMap()
        paramsMap["products"] = list

        val subscribe = MallApi.buyNowSpuCheck(paramsMap)
            .subscribe(
                object : CustomSubscriber<CommonResponse?>(activity) {
                    override fun onSuccess(response: CommonResponse?) {
                        LogHelper.i(TAG, "buyNowCheck back")

                        // The dismiss event goes out first, then the payment screen is started
                        // from the same activity that was passed in.
                        EventBus.getDefault().post(DisMissEvent())

                        val intent = Intent(activity, targetClass)
                        val goodsPayParamBean = GoodsPayParamBean()
                        goodsPayParamBean.setFromType(10)
                        // The same list that was sent for the check is passed on, so the payment
                        // screen receives exactly the products that were checked.
                        goodsPayParamBean.setProductList(list)
                        intent.putExtra("goodsPayParams", GsonUtils.toJson(goodsPayParamBean))
                        activity.startActivity(intent)
                    }
                },
            )
        mDisposable.add(subscribe)
    }

    override fun onCleared() {
        LogHelper.i(TAG, "AddToShipViewModel onCleared")
        mDisposable.clear()
        super.onCleared()
    }
}
