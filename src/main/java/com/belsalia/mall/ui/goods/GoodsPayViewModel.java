/*
 * Runs the checkout screen for a shop order, keeping the order parameters, address, coupon, order
 * preview, shipping fee and add-on product list in LiveData and filling them from MallApi calls.
 * The screen sets the parameter bean, then doConfirmOrder and requestAddress fetch the preview and
 * the default address. The confirm callback and the address stream's completion both call
 * requestExpressPrice, which returns early until both values exist, so the fee is fetched
 * whichever reply comes back last. doSubmitOrder posts the order and then picks a payment request
 * by payType; the payment callbacks may open the order detail screen, pass the pay data on and
 * finish the activity. Every Rx subscription goes into one CompositeSubscription that onCleared
 * clears.
 */
package com.belsalia.mall.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.base.GlobalData;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.CheckWrap;
import com.belsalia.mall.bean.CombinePreviewCompanyInfo;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.bean.QueryProductResponse;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.http.bean.CalcExpressPriceResponse;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;
import com.belsalia.mall.http.bean.DefaultAddressResponse;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.http.bean.QueryUnionPayResp;
import com.belsalia.mall.http.bean.QueryUnionPayWXResp;
import com.belsalia.mall.http.bean.SubmitOrderResponse;
import com.belsalia.mall.ui.order.OrderDetailActivity;
import com.belsalia.mall.ui.wxchat.WxChat;
import com.belsalia.mall.uiutils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Being a ViewModel, one instance survives configuration changes of its screen, so requests
 * started here keep writing to the same LiveData fields.
 */
public class GoodsPayViewModel extends ViewModel {

    private static final String TAG = "GoodsPayViewModel";

    /**
     * Page of add-on products to request next; requestBuyAlso sends the current value and adds one
     * after subscribing, and sets it back to 1 when a reply is empty while it is above 1.
     */
    private int pageNum = 1;

    /**
     * 0微信支付，1支付宝支付
     */
    private int payType = 0;

    public GoodsPayViewModel() {
        super();
        LogHelper.i(TAG, "GoodsPayViewModel  init");
    }

    /**
     * Remark set through setMarkText; doSubmitOrder sends it as remark only when non-empty, so the
     * default adds no key.
     */
    private String strRemark = "";

    //地址信息
    private MutableLiveData<AddressListResponse.OneAddress> defaultAddressLiveData
            = new MutableLiveData<>();

    //快递费
    private MutableLiveData<CalcExpressPriceResponse.Data> expressLiveData
            = new MutableLiveData<>();
    //选择的优惠券
    private MutableLiveData<OneCouponBean> selectCouponLiveData
            = new MutableLiveData<>();

    /**
     * Order preview returned by the confirm call; requestExpressPrice reads its id and prices from
     * here, and while it is null no fee request is made.
     */
    private MutableLiveData<ConfirmOrderResponse.Data>
            confirmOrderRespDataLiveData = new MutableLiveData<>();
    //相关的商品
    private MutableLiveData<ArrayList<CheckWrap<QueryProductDetailResponse.Data>>>
            buyAlsoLiveData = new MutableLiveData<>();
    //购买商品的信息，
    private MutableLiveData<GoodsPayParamBean> goodsPayParamBeanLiveData
            = new MutableLiveData<>();

    private MutableLiveData<List<String>> alsoBuyId = new MutableLiveData<>();

    /**
     * Holds every subscription made in this class so that onCleared can unsubscribe all requests
     * still pending.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();

    public MutableLiveData<GoodsPayParamBean> getGoodsPayParamBeanLiveData() {
        return goodsPayParamBeanLiveData;
    }

    /**
     * Reads fromType from the current parameter bean, so setGoodsPayParamBean must have run before
     * this is called.
     */
    public int getConfirmType() {
        return goodsPayParamBeanLiveData.getValue().getFromType();
    }

    public int getPageNum() {
        return pageNum;
    }

    public GoodsPayParamBean getGoodsPayParamBean() {
        return goodsPayParamBeanLiveData.getValue();
    }

    /**
     * Uses setValue, so it must be called on the main thread; doConfirmOrder and doSubmitOrder
     * both read this value and expect it to be set.
     */
    public void setGoodsPayParamBean(GoodsPayParamBean goodsPayParamBean) {
        goodsPayParamBeanLiveData.setValue(goodsPayParamBean);
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }


    /**
     * Starts the submit map for a combined product (fromType 9): the order product's id goes in as
     * mallMixId, plus the ids of checked add-on items when there are any. doSubmitOrder then puts
     * the shared keys on top of this map.
     */
    private HashMap<String, Object> getCombinePreView(GoodsPayParamBean goodsPayParamBean) {
        HashMap<String, Object> confirmMap = new HashMap<>();
        confirmMap.put("mallMixId", goodsPayParamBean.getOrderProduct().getProductId());
        List<String> alsoList = alsoBuyIdList();
        if (!alsoList.isEmpty()) {
            confirmMap.put("productModuleProductIdList", alsoList);
        }
        return confirmMap;
    }

    /**
     * Chooses the product keys by fromType: 2, 7 and 8 send the single order product, 10 the
     * product list, 4 the vip product id, and 9 the order product's id as mallMixId; any other
     * type sends confirmType only. Coupon and checked add-on ids are added for every type when
     * present. Example: fromType 10 with a coupon and nothing checked yields confirmType,
     * productList and couponId.
     */
    private HashMap<String, Object> getCommonConfirmInfo(GoodsPayParamBean goodsPayParamBean) {
        HashMap<String, Object> confirmMap = new HashMap<>();
        confirmMap.put("confirmType", goodsPayParamBean.getFromType());
        if (goodsPayParamBean.getFromType() == 2 || goodsPayParamBean.getFromType() == 7
         || goodsPayParamBean.getFromType() == 8) {
            confirmMap.put("product", goodsPayParamBean.getOrderProduct());
            LogHelper.i(TAG, "doConfirmOrder num " + goodsPayParamBean.getOrderProduct().getBuyNumber());
        }
        if (goodsPayParamBean.getFromType() == 10) {
            confirmMap.put("productList", goodsPayParamBean.getProductList());
        }
        if (goodsPayParamBean.getFromType() == 4) {
            confirmMap.put("mallVipProductId", goodsPayParamBean.getMallVipProductId());
        }
        if (goodsPayParamBean.getFromType() == 9) {
            confirmMap.put("mallMixId", goodsPayParamBean.getOrderProduct().getProductId());
        }
        if (selectCouponLiveData.getValue() != null) {
            confirmMap.put("couponId", selectCouponLiveData.getValue().getCouponId());
        }
        List<String> alsoList = alsoBuyIdList();
        if (!alsoList.isEmpty()) {
            confirmMap.put("productModuleProductIdList", alsoList);
        }
        return confirmMap;
    }

    /**
     * 组合商品接口发送和返回可能不一样
     */
    private void sendConfirmRequest(Activity context, int fromType, Observable<ConfirmOrderResponse> apiSend) {
        // On a reply that carries data, fromType 9 results are first reshaped by
        // formatCombineOrder; the preview is stored with setValue before requestExpressPrice runs,
        // because that method reads the stored value. A reply without data leaves the preview
        // unchanged and no fee request is made.
        Subscription subscription = apiSend
                .subscribe(new CustomSubscriber<ConfirmOrderResponse>(context) {
                    @Override
                    protected void onSuccess(ConfirmOrderResponse confirmOrderResponse) {
                        LogHelper.i(TAG, "doConfirmOrder back");
                        if (confirmOrderResponse != null && confirmOrderResponse.getData() != null) {

                            ConfirmOrderResponse.Data orderBackInfo = confirmOrderResponse.getData();
                            if (fromType == 9) {
                                orderBackInfo = formatCombineOrder(orderBackInfo);
                            }

                            confirmOrderRespDataLiveData.setValue(orderBackInfo);
                            requestExpressPrice(context);

                        }
                    }
                });

        mDisposable.add(subscription);
    }

    /**
     * 组合商品后端返回数据不一样
     */
    private ConfirmOrderResponse.Data formatCombineOrder(ConfirmOrderResponse.Data data) {
        // Copies the first company's products into the data's product list and, when that company
        // has promotions, keeps only those whose action type is ZS_SKU_NUM_AC as the promotion
        // list. The same object is changed in place and returned. With no companies it comes back
        // untouched, and if no promotion matches, the existing promotion list is kept. Example:
        // action types X, ZS_SKU_NUM_AC, ZS_SKU_NUM_AC give a list of two.
        List<CombinePreviewCompanyInfo> companies = data.getCompanies();
        if (companies == null || companies.size() <= 0) {
            return data;
        }
        CombinePreviewCompanyInfo companyInfo = companies.get(0);
        data.setProductList(companyInfo.getProducts());
        if (companyInfo == null) {
            return data;
        }

        List<ConfirmOrderResponse.Data.PromotionActivityListDTO> actives = new ArrayList<>();

        ConfirmOrderResponse.Data.PromotionActivityListDTO[] promotions =
                companyInfo.getPromotionActivityDtoList();

        if (promotions == null || promotions.length <= 0) {
            return data;
        }

        promotions = companyInfo.getPromotionActivityDtoList();
        for (ConfirmOrderResponse.Data.PromotionActivityListDTO oneData : promotions) {
            if (oneData.getActionType().equals("ZS_SKU_NUM_AC")) {
                actives.add(oneData);
            }
        }

        if (actives.size() > 0) {
            data.setPromotionActivityList(actives);
        }

        return data;
    }

    /**
     * Requests the order preview for the current parameter bean; the result lands in
     * confirmOrderRespDataLiveData and then triggers the fee request.
     */
    public void doConfirmOrder(Activity context) {

        GoodsPayParamBean goodsPayParamBean = goodsPayParamBeanLiveData.getValue();
        HashMap<String, Object> confirmMap = getCommonConfirmInfo(goodsPayParamBean);

        Observable<ConfirmOrderResponse> apiSend =
                MallApi.confirmOrder(confirmMap);

        sendConfirmRequest(context, goodsPayParamBean.getFromType(), apiSend);
    }

    /**
     * Fetches the default receipt address with productModuleFlag 0. A reply without data, or an
     * address without a receipt id, leaves the address LiveData null, which makes
     * requestExpressPrice skip and doSubmitOrder stop with a prompt.
     */
    public void requestAddress(Activity context) {

        HashMap<String, Object> confirmMap = new HashMap<>();
        confirmMap.put("productModuleFlag", 0);

        Subscription subscription = MallApi.findDefaultAddress(confirmMap)
                .subscribe(new CustomSubscriber<DefaultAddressResponse>(context) {
                    @Override
                    protected void onSuccess(DefaultAddressResponse addressListResponse) {

                        if (addressListResponse == null || addressListResponse.getData() == null) {
                            LogHelper.e(TAG, "requestAddress back  but empty");
                            defaultAddressLiveData.setValue(null);
                            return;
                        }

                        LogHelper.i(TAG, "requestAddress back ");
                        if (addressListResponse != null && addressListResponse.getData() != null && !TextUtils.isEmpty(addressListResponse.getData().getUserReceiptAddressId())
                        ) {
                            if (TextUtils.isEmpty(addressListResponse.getData().getUserReceiptAddressId())) {
                                ToastUtil.showShortToastCenter("没有默认收货地址");
                                return;
                            }
                            defaultAddressLiveData.setValue(addressListResponse.getData());
                        } else {
                            ToastUtil.showLongToastCenter("没有默认收货地址");
                            defaultAddressLiveData.setValue(null);
                        }
                    }

                    // The fee request is started from onCompleted; it goes out only if a preview
                    // is already stored and an address was kept above.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        requestExpressPrice(context);
                    }
                });

        mDisposable.add(subscription);
    }

    public void setMarkText(String strRemark) {
        this.strRemark = strRemark;
    }

    /**
     * Submits the order with address, pay category, coupon, products chosen by fromType, checked
     * add-on ids, remark and followPdfPrint as 1 or 0. For fromType 9 the map starts from
     * getCombinePreView, so mallMixId and the add-on ids are put first. With no address it shows a
     * prompt and sends nothing.
     */
    public void doSubmitOrder(Activity context, boolean bFollowPdfPrint) {

        if (defaultAddressLiveData.getValue() == null) {
            ToastUtil.showShortToastCenter("请选择收货地址");
            return;
        }

        GoodsPayParamBean goodsPayParamBean = goodsPayParamBeanLiveData.getValue();

        HashMap<String, Object> confirmMap = new HashMap<>();
        if (goodsPayParamBean.getFromType() == 9) {
            confirmMap = getCombinePreView(goodsPayParamBean);
        }
        // Example: payType 0 or 1 gives orderCategory 1, while payType 2 gives 3.
        int type = payType == 0 || payType == 1 ? 1 : 3;
        confirmMap.put("orderCategory", type);
        confirmMap.put("userReceiptAddressId", defaultAddressLiveData.getValue().getUserReceiptAddressId());
        confirmMap.put("confirmType", goodsPayParamBean.getFromType());
        if (selectCouponLiveData.getValue() != null) {
            confirmMap.put("couponId", selectCouponLiveData.getValue().getCouponId());
        }
        // These branches use the same product keys per fromType as getCommonConfirmInfo, so a
        // change to one of the two builders needs the same change in the other.
        if (goodsPayParamBean.getFromType() == 2 || goodsPayParamBean.getFromType() == 7 || goodsPayParamBean.getFromType() == 8) {
            confirmMap.put("product", goodsPayParamBean.getOrderProduct());
        }
        if (goodsPayParamBean.getFromType() == 10) {
            confirmMap.put("productList", goodsPayParamBean.getProductList());
        }
        if (goodsPayParamBean.getFromType() == 4) {
            confirmMap.put("mallVipProductId", goodsPayParamBean.getMallVipProductId());
        }
        List<String> alsoList = alsoBuyIdList();
        if (!alsoList.isEmpty()) {
            confirmMap.put("productModuleProductIdList", alsoList);
        }

        confirmMap.put("followPdfPrint", bFollowPdfPrint ? 1 : 0);

        if (!TextUtils.isEmpty(strRemark)) {
            confirmMap.put("remark", strRemark);
        }

        Subscription subscription = MallApi.submitOrder(confirmMap)
                .subscribe(new CustomSubscriber<SubmitOrderResponse>(context) {
                    @Override
                    protected void onSuccess(SubmitOrderResponse submitOrderResponse) {
                        LogHelper.i(TAG, "doSubmitOrder back");

                        if (goodsPayParamBean.getFromType() == 1) {//从购物车购买
                            EventBus.getDefault().post(new AddShopCart());
                        }

                        // Only payType 1 and 0 lead to a payment request, each with finish true so
                        // the pay callback opens the order detail and closes this activity; for
                        // other pay types the flow ends after the submit.
                        if (payType == 1) {
                            queryUnionPay(context, submitOrderResponse.getData().getOrderId(),
                                    "CMB_ALI_QR", true);
                        }
                        if (payType == 0) {
                            queryUnionPayWx(context, submitOrderResponse.getData().getOrderId(),
                                    "WX_APP_V3", true);
                        }
                    }
                });

        mDisposable.add(subscription);
    }

    /**
     * 按支付方式请求支付参数，不支持的方式归为微信或支付宝
     */
    public void queryUnionPay(Activity context, String orderId, String wayCode, boolean finish) {

        // StringUtils.isEmpty is true for null as well as empty text, so either one returns
        // without a request.
        if (StringUtils.isEmpty(wayCode)) {
            return;
        }


        List<String> supportType = Arrays.asList("CMB_ALI_QR", "WX_APP_V3");

        // A code outside the two supported ones is mapped by its text: one that contains ALI but
        // not WX becomes CMB_ALI_QR, and every other, including one that has both, becomes
        // WX_APP_V3. Example: ALI_JSAPI becomes CMB_ALI_QR, while UNKNOWN becomes WX_APP_V3.
        if(!supportType.contains(wayCode)) {
            if(!wayCode.contains("WX") && wayCode.contains("ALI")) {
                wayCode = "CMB_ALI_QR";
            } else {
                wayCode = "WX_APP_V3";
            }
        }

        LogHelper.i(TAG, "payWay=" + wayCode);

        if (TextUtils.equals(wayCode, "CMB_ALI_QR")) {
            queryUnionPayAli(context, orderId, wayCode, finish);
        } else {
            queryUnionPayWx(context, orderId, wayCode, finish);
        }

    }

    /**
     * Asks the server for pay data for the order and way code and opens it with an ACTION_VIEW
     * intent on the parsed URI. With finish true the order detail screen is started first with
     * showDialog set, and this activity is finished after the pay link is opened; with finish
     * false only the link is opened. Missing pay data shows a failure toast.
     */
    public void queryUnionPayAli(Activity context, String orderId, String wayCode, boolean finish) {

        LogHelper.i(TAG, "queryUnionPayAli");
        HashMap<String, Object> confirmMap = new HashMap<>();

        confirmMap.put("wayCode", wayCode);
        confirmMap.put("orderId", orderId);

        Subscription subscription = MallApi.queryUnionPay(confirmMap)
                .subscribe(new CustomSubscriber<QueryUnionPayResp>(context) {
                    @Override
                    protected void onSuccess(QueryUnionPayResp unidiPayWXResponse) {
                        LogHelper.i(TAG, "queryUnionPayAli back");
                        if (unidiPayWXResponse != null
                                && unidiPayWXResponse.getData() != null
                                && unidiPayWXResponse.getData().getPayData() != null) {

                            if (finish) {
                                Intent intent = new Intent(context,
                                        OrderDetailActivity.class);
                                intent.putExtra("param", orderId);
                                intent.putExtra("showDialog", true);
                                context.startActivity(intent);
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(unidiPayWXResponse.getData().getPayData()));
                            context.startActivity(intent);
                            if (finish) {
                                context.finish();
                            }

                        } else {
                            ToastUtil.showLongToastCenter("支付宝支付请求失败");
                        }
                    }
                });

        mDisposable.add(subscription);
    }

    /**
     * Reports the pay order id with a fixed mchReserved of 5 through notifyOrderStatus. The caller
     * supplies the subscriber and so handles the reply; context is not used by this method.
     */
    public void notifyOrderPaying(Activity context, String orderId, CustomSubscriber<CommonResponse> customSubscriber) {

        LogHelper.i(TAG, "notifyOrderPaying");
        HashMap<String, Object> confirmMap = new HashMap<>();

        confirmMap.put("mchReserved", 5);
        confirmMap.put("payOrderId", orderId);

        Subscription subscription = MallApi.notifyOrderStatus(confirmMap)
                .subscribe(customSubscriber);

        mDisposable.add(subscription);
    }

    /**
     * Follows the same steps as queryUnionPayAli, but the pay data is passed to WxChat.toWxPay. A
     * non-empty payOrderId from the reply is stored in GlobalData under lastPayOrderId before any
     * screen is started.
     */
    public void queryUnionPayWx(Activity context, String orderId, String wayCode, boolean finish) {

        LogHelper.i(TAG, "queryUnionPayWx");
        HashMap<String, Object> confirmMap = new HashMap<>();

        confirmMap.put("wayCode", wayCode);
        confirmMap.put("orderId", orderId);

        Subscription subscription = MallApi.queryUnionPayWX(confirmMap)
                .subscribe(new CustomSubscriber<QueryUnionPayWXResp>(context) {
                    @Override
                    protected void onSuccess(QueryUnionPayWXResp unidiPayWXResponse) {
                        LogHelper.i(TAG, "queryUnionPayWx back");
                        if (unidiPayWXResponse != null
                                && unidiPayWXResponse.getData() != null
                                && unidiPayWXResponse.getData().getPayData() != null) {

                            if(unidiPayWXResponse.getData() != null &&
                                    !TextUtils.isEmpty(unidiPayWXResponse.getData().getPayOrderId())) {

                                GlobalData.getInstance().updateData("lastPayOrderId",
                                        unidiPayWXResponse.getData().getPayOrderId());
                            }

                            if (finish) {
                                Intent intent = new Intent(context,
                                        OrderDetailActivity.class);
                                intent.putExtra("param", orderId);
                                intent.putExtra("showDialog", true);
                                context.startActivity(intent);
                            }

                            WxChat.getInstance().toWxPay(unidiPayWXResponse.getData().getPayData());

                            if (finish) {
                                context.finish();
                            }
                        } else {
                            ToastUtil.showLongToastCenter("微信支付请求失败");
                        }
                    }
                });

        mDisposable.add(subscription);
    }


    /**
     * Loads one page of up to 10 add-on products for a fixed product module id and publishes them
     * as unchecked CheckWrap items, replacing the previous list together with any checks made on
     * it.
     */
    public void requestBuyAlso(Activity context) {
        HashMap<String, Object> confirmMap = new HashMap<>();
        confirmMap.put("limit", 10);
        confirmMap.put("page", pageNum);
        confirmMap.put("mallProductModuleId", "1782335384953503744");

        Subscription subscription = MallApi.queryProductList(confirmMap)
                .subscribe(new CustomSubscriber<QueryProductResponse>(context) {
                    @Override
                    protected void onSuccess(QueryProductResponse queryProductResponse) {
                        LogHelper.i(TAG, "requestBuyAlso back");
                        if (queryProductResponse.getData() != null
                                && queryProductResponse.getData().getList() != null
                                && queryProductResponse.getData().getList().size() != 0) {

                            ArrayList<CheckWrap<QueryProductDetailResponse.Data>> buyAlsoList = new ArrayList<>();
                            for (int i = 0; i < queryProductResponse.getData().getList().size(); i++) {
                                QueryProductDetailResponse.Data data = queryProductResponse.getData().getList().get(i);
                                CheckWrap<QueryProductDetailResponse.Data> wrapData = new CheckWrap<>(data, false);
                                buyAlsoList.add(wrapData);
                            }

                            // postValue delivers the list on the main thread later, so
                            // alsoBuyIdList can still see the old list right after this call.
                            buyAlsoLiveData.postValue(buyAlsoList);

                        } else {
                            LogHelper.e(TAG, "requestBuyAlso empty");
                            // An empty reply while pageNum is above 1 sets pageNum back to 1 and
                            // sends the request again, so paging wraps around to the first page.
                            if (pageNum > 1) {
                                pageNum = 1;
                                requestBuyAlso(context);
                            }
                        }
                    }
                });
        // pageNum moves on once the request has been subscribed, so the next call asks for the
        // following page.
        pageNum++;
        mDisposable.add(subscription);
    }

    /**
     * Needs both a stored preview and an address and only logs and returns without either. It
     * sends the preview id, the origin prices and action amount, a positive discount, the selected
     * coupon and the address id, and the reply replaces expressLiveData through postValue.
     */
    public void requestExpressPrice(Activity context) {
        ConfirmOrderResponse.Data cOrderData = confirmOrderRespDataLiveData.getValue();
        if (cOrderData == null) {
            LogHelper.e(TAG, "requestExpressPrice cOrderData null");
            return;
        }

        if (defaultAddressLiveData.getValue() == null) {
            LogHelper.e(TAG, "requestExpressPrice address null");
            return;
        }

        HashMap<String, Object> confirmMap = new HashMap<>();
        confirmMap.put("confirmOrderId", cOrderData.getConfirmOrderId());
        confirmMap.put("originPrice", cOrderData.getOriginPrice());
        confirmMap.put("coldOriginPrice", cOrderData.getColdOriginPrice());
        confirmMap.put("commonOriginPrice", cOrderData.getCommonOriginPrice());
        confirmMap.put("confirmActionAmount", cOrderData.getConfirmActionAmount());

        // discount is sent only when above zero, so a zero or negative value leaves the key out.
        if (confirmOrderRespDataLiveData.getValue() != null
                && confirmOrderRespDataLiveData.getValue().getDiscount() > 0d) {
            confirmMap.put("discount", confirmOrderRespDataLiveData.getValue().getDiscount());
        }

        if (selectCouponLiveData.getValue() != null) {
            confirmMap.put("couponId", selectCouponLiveData.getValue().getCouponId());
        }
        if (defaultAddressLiveData.getValue() != null
                && !TextUtils.isEmpty(defaultAddressLiveData.getValue().getUserReceiptAddressId())) {
            confirmMap.put("userReceiptAddressId", defaultAddressLiveData.getValue().getUserReceiptAddressId());
        }

        Subscription subscription = MallApi.calcExpressPrice(confirmMap)
                .subscribe(new CustomSubscriber<CalcExpressPriceResponse>(context) {
                    @Override
                    protected void onSuccess(CalcExpressPriceResponse expressPriceResponse) {
                        LogHelper.i(TAG, "calcExpressPrice back");
                        expressLiveData.postValue(expressPriceResponse.getData());
                    }
                });

        mDisposable.add(subscription);
    }

    /**
     * Returns the product ids of checked add-on items in list order, or a new empty list when none
     * are loaded, so callers can test isEmpty without a null check. Example: three items with only
     * the second checked give a one-element list holding that item's id.
     */
    private List<String> alsoBuyIdList() {
        ArrayList<CheckWrap<QueryProductDetailResponse.Data>> alsoBuyList = getBuyAlsoLiveData().getValue();

        if (alsoBuyList == null || alsoBuyList.size() == 0) {
            LogHelper.e(TAG, "onAlsoBuyChange empty");
            return new ArrayList<>();
        }

        List<String> ids = alsoBuyList.stream().filter(oneWrap -> oneWrap.isCheck()).map(oneWrap -> oneWrap.getCotent().getProductId()).collect(Collectors.toList());
        return ids;
    }

    public MutableLiveData<AddressListResponse.OneAddress> getDefaultAddressLiveData() {
        return defaultAddressLiveData;
    }

    public MutableLiveData<ConfirmOrderResponse.Data> getConfirmOrderRespDataLiveData() {
        return confirmOrderRespDataLiveData;
    }

    public MutableLiveData<CalcExpressPriceResponse.Data> getExpressLiveData() {
        return expressLiveData;
    }

    /**
     * No setter exists for the coupon, so a chosen coupon is written through this LiveData;
     * confirm, fee and submit requests read it when they are built, so a new choice applies only
     * to later requests.
     */
    public MutableLiveData<OneCouponBean> getSelectCouponLiveData() {
        return selectCouponLiveData;
    }

    /**
     * Check states live inside the CheckWrap items of this list; alsoBuyIdList reads them anew
     * each time a request is built.
     */
    public MutableLiveData<ArrayList<CheckWrap<QueryProductDetailResponse.Data>>> getBuyAlsoLiveData() {
        return buyAlsoLiveData;
    }

    /**
     * clear() unsubscribes every pending request and leaves the CompositeSubscription usable,
     * unlike unsubscribe(), which would make it drop later additions.
     */
    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "GoodsPayViewModel onCleared");
        mDisposable.clear();
        super.onCleared();
    }
}
