/*
 * Drives a checkout page: it holds the page parameters, the chosen address, the coupon and two
 * lists of add-on products in LiveData, turns them into request maps, and publishes what the
 * server returns. The page parameters must be set through setGoodsPayParamBean before any confirm
 * or submit call, because those calls read the parameters without a null check. A confirm request
 * stores its result and then starts the shipping-fee request, which needs both confirm data and an
 * address; only when that fee returns are the displayed total and fee published. Two version
 * counters drop stale responses, and a recalculation dialog stays with the newest confirm request
 * and shows for at least 500 ms. Submitting an order is followed by an Alipay or WeChat payment
 * query, chosen by payType, and every subscription is tracked so it can be dropped in onCleared.
 */
package com.belsalia.mall.ui.goods.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.CheckWrap;
import com.belsalia.mall.bean.CombinePreviewCompanyInfo;
import com.belsalia.mall.bean.CountedProductConfirmInfo;
import com.belsalia.mall.bean.FullDiscountProductInfo;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.bean.OrderProduct;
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
import com.belsalia.mall.ui.wxchat.PaySessionStore;
import com.belsalia.mall.ui.wxchat.WxChat;
import com.belsalia.mall.uiutils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
 * All LiveData holders are created in the constructor, so the getters never return null, though
 * each held value starts out null.
 */
public class GoodsPayViewModel extends ViewModel {
    private static final String TAG = "GoodsPayViewModel";
    //确认订单返回数据
    private MutableLiveData<ConfirmOrderResponse.Data> confirmOrderRespDataLiveData;
    //对应 商品、套装页面加购数据
    private MutableLiveData<ArrayList<CheckWrap<QueryProductDetailResponse.Data>>> buyAlsoLiveData;
    /**
     * Each entry carries a pwpTierRuleId. The entries are sent as offerProductList to the fee and
     * submit requests, and their salePrice times proNum is added to the displayed total in
     * notifyOriginTotalPrice.
     */
    private MutableLiveData<List<FullDiscountProductInfo>> fullDiscountSelectList; //满减凑单
    /**
     * These entries are sent as countedProductList to the confirm, fee and submit requests. The
     * add methods take a product out of the other list before adding it, so a product id added
     * through them sits in only one of the two lists.
     */
    private MutableLiveData<List<FullDiscountProductInfo>> normalPurchaseProductList;//零零购凑单 简单版 零零购特价

    /**
     * A null value means there is no usable address. Submitting then stops with a toast, and
     * requestExpressPrice returns false without sending a request.
     */
    private MutableLiveData<AddressListResponse.OneAddress> defaultAddressLiveData;
    /**
     * Set only by the fee response that is current for both version counters.
     */
    private MutableLiveData<CalcExpressPriceResponse.Data> expressLiveData;
    /**
     * When set, its couponId goes into the confirm, fee and submit maps. sendConfirmRequest clears
     * it when a new confirm result no longer allows the coupon.
     */
    private MutableLiveData<OneCouponBean> selectCouponLiveData;

    private MutableLiveData<GoodsPayParamBean> goodsPayParamBeanLiveData; //外面传进来的页面参数
    private MutableLiveData<List<String>> alsoBuyId; //加购商品的id
    /**
     * Set together with the fee result: the confirm originPrice plus the full-discount add-ons.
     */
    private MutableLiveData<Float> goodsTotalPriceLiveData; //每次计算了confirm 和 运费 重新计算价格

    /**
     * Incremented by every confirm request. A confirm or fee callback whose captured number is
     * lower than the current one ignores its response.
     */
    private int confirmRequestVersion;
    /**
     * Incremented by every fee request, so only the most recent fee response is published even
     * while the confirm version is unchanged.
     */
    private int expressRequestVersion;
    /**
     * The elapsedRealtime at which the latest recalculating request started.
     * finishRecalculateLoading measures the minimum dialog time from here.
     */
    private long recalculateLoadingStartedAt;

    private int pageNum = 1;

    public MutableLiveData<Float> getGoodsTotalPriceLiveData() {
        return goodsTotalPriceLiveData;
    }

    public MutableLiveData<GoodsPayParamBean> getGoodsPayParamBeanLiveData() {
        return goodsPayParamBeanLiveData;
    }

    /**
     * Reads the fromType of the page parameters, so it needs setGoodsPayParamBean to have been
     * called.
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

    public void setGoodsPayParamBean(GoodsPayParamBean bean) {
        this.goodsPayParamBeanLiveData.setValue(bean);
    }


    /**
     * In doSubmitOrder, 0 or 1 gives orderCategory 1 and any other value gives 3. After a
     * successful submit, 1 leads to the Alipay query and 0 to the WeChat query; any other value
     * starts no payment.
     */
    private int payType = 0;

    public void setPayType(int type) {//0 微信支付  1 支付宝支付  2 货款
        this.payType = type;
    }


    public GoodsPayViewModel() {
        confirmOrderRespDataLiveData = new MutableLiveData<>();
        buyAlsoLiveData = new MutableLiveData<>();
        fullDiscountSelectList = new MutableLiveData<>();
        normalPurchaseProductList = new MutableLiveData<>();
        defaultAddressLiveData = new MutableLiveData<>();
        expressLiveData = new MutableLiveData<>();
        selectCouponLiveData = new MutableLiveData<>();
        goodsPayParamBeanLiveData = new MutableLiveData<>();
        alsoBuyId = new MutableLiveData<>();
        goodsTotalPriceLiveData = new MutableLiveData<>();

        LogHelper.i(TAG, "GoodsPayViewModel  init");
    }

    /**
     * Builds the starting map that doSubmitOrder uses for fromType 9. The order product's id is
     * sent as mallMixId, with the checked buy-also ids and the counted add-ons. doSubmitOrder then
     * adds its common keys on top.
     */
    private HashMap<String, Object> getCombinePreView(GoodsPayParamBean bean) {
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put("mallMixId", bean.getOrderProduct().getProductId());
        List<String> buyAlsoList = alsoBuyIdList();
        if (!buyAlsoList.isEmpty()) {
            paramHashMap.put("productModuleProductIdList", buyAlsoList);
        }
        List<OrderProduct> countedProducts = countedProducts();
        if (!countedProducts.isEmpty()) {
            paramHashMap.put("countedProductList", countedProducts);
        }
        return paramHashMap;
    }

    /**
     * fromType picks the product keys: 2, 7 and 8 send product; 10 and 11 send productList; 4
     * sends mallVipProductId; 9 sends mallMixId. Any other type sends only confirmType plus the
     * optional keys. For example, fromType 4 with a coupon and one checked buy-also item gives
     * confirmType, mallVipProductId, couponId and productModuleProductIdList. Full-discount
     * add-ons are not put in this map.
     */
    private HashMap<String, Object> getCommonConfirmInfo(GoodsPayParamBean bean) {
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put("confirmType", bean.getFromType());

        if (bean.getFromType() == 2 || bean.getFromType() == 7 || bean.getFromType() == 8) {  // 单套装、再次下单，购物车 统一处理
            paramHashMap.put("product", bean.getOrderProduct());
            LogHelper.i(TAG, "doConfirmOrder num " + bean.getOrderProduct().getBuyNumber());
        }
        //毛利购购物车
        if (bean.getFromType() == 10 || bean.getFromType() == 11) {
            paramHashMap.put("productList", bean.getProductList());
        }

        if (bean.getFromType() == 4) {
            paramHashMap.put("mallVipProductId", bean.getMallVipProductId());
        }

        if (bean.getFromType() == 9) {
            paramHashMap.put("mallMixId", bean.getOrderProduct().getProductId());
        }
        if (selectCouponLiveData.getValue() != null) {
            paramHashMap.put("couponId", selectCouponLiveData.getValue().getCouponId());
        }
        // Empty add-on lists leave their keys out of the map rather than sending empty arrays.
        List<String> buyAlsoList = alsoBuyIdList();
        if (!buyAlsoList.isEmpty()) {
            paramHashMap.put("productModuleProductIdList", buyAlsoList);
        }
        List<OrderProduct> countedProducts = countedProducts();
        if (!countedProducts.isEmpty()) {
            paramHashMap.put("countedProductList", countedProducts);
        }

        return paramHashMap;
    }

    /**
     * 1.首次查询confirm时应使用非loading请求，避免多个函数连续加载时dialog闪烁或提前消失；
     * 2.凑单等触发金额变化后应使用带loading的请求，告诉用户应付金额正在重新计算；
     * 3.公开接口版本号和随请求启动的局部版本号，只让最新请求更新UI，同时避免并发请求提前关闭loading
     */
    private void sendConfirmRequest(Activity context, int fromType, Observable<ConfirmOrderResponse> observable,
                                    boolean recalculate) {
        // Captured by the callbacks. Any later confirm call makes this response stale.
        final int requestVersion = ++confirmRequestVersion;
        // A non-negative value means a recalculation dialog is open and not yet closed. In that
        // case even a plain request takes ownership of it. Example: recalculate v3 opens the
        // dialog, then plain v4 starts and takes it over; v3's response is stale, and its error
        // path cannot close the dialog because the owner is now 4.
        boolean loadingAlreadyActive = recalculateLoadingVersion >= 0;
        boolean keepRecalculateLoading = recalculate || loadingAlreadyActive;
        if (keepRecalculateLoading) {
            recalculateLoadingVersion = requestVersion;
        }
        // The timer restarts on every recalculation, but the dialog opens only when none is
        // showing, so back-to-back recalculations share one dialog. With a null context no dialog
        // opens, yet ownership is still recorded.
        if (recalculate) {
            recalculateLoadingStartedAt = SystemClock.elapsedRealtime();
            if (!loadingAlreadyActive && context != null) {
                com.belsalia.mall.uiutils.DialogUtils.showOrderRecalculateDialog(context);
            }
        }

        Subscription subscription =
                observable.subscribe(new CustomSubscriber<ConfirmOrderResponse>(context, false) {
                    @Override
                    protected void onSuccess(ConfirmOrderResponse response) {
                        if (requestVersion != confirmRequestVersion) {
                            return;
                        }
                        LogHelper.i(TAG, "doConfirmOrder back");
                        // An empty body ends the chain here. The dialog is released only if this
                        // request owns it.
                        if (response == null || response.getData() == null) {
                            if (keepRecalculateLoading) {
                                finishRecalculateLoading(context, requestVersion);
                            }
                            return;
                        }

                        ConfirmOrderResponse.Data data = response.getData();
                        // Combination orders are reshaped before the coupon check and before being
                        // stored, so observers never see the raw company list layout.
                        if (fromType == 9) {
                            data = formatCombineOrder(data);
                        }

                        // The response is not stored when the coupon is dropped, so the confirm
                        // LiveData keeps its previous value and this version keeps ownership of
                        // the dialog.
                        OneCouponBean currentCoupon = selectCouponLiveData.getValue();
                        if (currentCoupon != null && !CouponSelectionPolicy
                                .canKeep(currentCoupon, data.getEnableCoupons(), data.getOriginPrice())) {
                            selectCouponLiveData.setValue(null);
                            // 当前优惠券已不可保留，清空选择，保留loading。
                            return;
                        }

                        // The data must be stored before requestExpressPrice, which reads it back
                        // from this LiveData.
                        confirmOrderRespDataLiveData.setValue(data);
                        // When the fee request starts, its callbacks release the dialog using the
                        // confirm version captured at that moment, which is this requestVersion.
                        boolean expressRequested = requestExpressPrice(context);
                        if (keepRecalculateLoading && !expressRequested) {
                            // 缺少地址或confirm明细时无法继续请求运费，此处无法等待后续回调。
                            finishRecalculateLoading(context, requestVersion);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // These calls are not gated by staleness: finishRecalculateLoading itself
                        // does nothing for a version that does not own the dialog.
                        finishRecalculateLoading(context, requestVersion);
                        super.onError(e);
                    }

                    @Override
                    protected void error(int code) {
                        finishRecalculateLoading(context, requestVersion);
                        super.error(code);
                    }

                    @Override
                    protected void error(int code, String msg) {
                        finishRecalculateLoading(context, requestVersion);
                        super.error(code, msg);
                    }
                });
        // Tracked so that onCleared unsubscribes a request that is still pending.
        mDisposable.add(subscription);
    }

    // loading 不应该被快速关掉
    private static final long RECALCULATE_LOADING_MIN_DURATION_MS = 500L;
    /**
     * -1 means no recalculation dialog is open. Any other value is the confirm version that owns
     * the dialog and may close it.
     */
    private int recalculateLoadingVersion = -1;

    /**
     * Only the owning version can close the dialog. If the activity is null or finishing, the
     * dialog closes at once. Otherwise the close is delayed until 500 ms have passed since the
     * last recalculation start: started at 1000 and finishing at 1200 waits 300 ms, while
     * finishing at 1700 gives max(0, -200) = 0. The posted task checks ownership again, so a
     * request that takes over during the wait keeps the dialog open.
     */
    private void finishRecalculateLoading(Activity activity, int requestVersion) {
        if (requestVersion != recalculateLoadingVersion) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            recalculateLoadingVersion = -1;
            com.belsalia.mall.uiutils.DialogUtils.disLoadDialog();
            return;
        }

        long remainingMs = Math.max(0,
                RECALCULATE_LOADING_MIN_DURATION_MS - (SystemClock.elapsedRealtime() - recalculateLoadingStartedAt));
        activity.getWindow().getDecorView().postDelayed(() -> {
            if (requestVersion != recalculateLoadingVersion) {
                return;
            }
            recalculateLoadingVersion = -1;
            com.belsalia.mall.uiutils.DialogUtils.disLoadDialog();
        }, remainingMs);
    }

    /**
     * Adds salePrice × proNum of every full-discount add-on to the confirm price. Floats go
     * through Float.toString into BigDecimal so their decimal text is summed, not their binary
     * expansion, and the result is rounded half-up to 2 places. Example: 99.9 + 12.5 × 2 = 124.90
     * → 124.9. An empty or null list returns originPrice unchanged and unrounded.
     */
    private float notifyOriginTotalPrice(float originPrice) {
        List<FullDiscountProductInfo> infoList = fullDiscountSelectList.getValue();
        float retPrice = originPrice;
        if (infoList != null && !infoList.isEmpty()) {
            BigDecimal decimal = BigDecimal.ZERO;
            for (FullDiscountProductInfo info : infoList) {
                if (info != null) {
                    // Null entries are skipped and contribute nothing.
                    BigDecimal pr = new BigDecimal(Float.toString(info.getSalePrice()));
                    BigDecimal pnum = BigDecimal.valueOf(info.getProNum());
                    decimal = decimal.add(pr.multiply(pnum));
                }
            }
            BigDecimal b = new BigDecimal(Float.toString(originPrice));
            b = b.add(decimal);
            b = b.setScale(2, RoundingMode.HALF_UP);
            retPrice = b.floatValue();
        }
        return retPrice;
    }

    // 这里是取组合商品的第一个公司的
    private ConfirmOrderResponse.Data formatCombineOrder(ConfirmOrderResponse.Data data) {
        // Mutates and returns the same object. With no companies, the data passes through
        // unchanged.
        List<CombinePreviewCompanyInfo> companyInfos = data.getCompanies();
        if (companyInfos != null && companyInfos.size() > 0) {
            CombinePreviewCompanyInfo companyInfo = companyInfos.get(0);
            // Only the first company's products become the order's product list.
            data.setProductList(companyInfo.getProducts());
            if (companyInfo != null) {
                List<ConfirmOrderResponse.Data.PromotionActivityListDTO> list = new ArrayList<>();
                ConfirmOrderResponse.Data.PromotionActivityListDTO[] dtos = companyInfo.getPromotionActivityDtoList();
                // Only activities whose actionType is "ZS_SKU_NUM_AC" are kept.
                if (dtos != null && dtos.length > 0) {
                    for (ConfirmOrderResponse.Data.PromotionActivityListDTO dto : companyInfo.getPromotionActivityDtoList()) {
                        if (dto.getActionType().equals("ZS_SKU_NUM_AC")) {
                            list.add(dto);
                        }
                    }
                }
                // The server's promotion list is replaced only when at least one activity matched;
                // otherwise it is left as it came.
                if (list.size() > 0) {
                    data.setPromotionActivityList(list);
                }
            }
        }
        return data;
    }

    /**
     * Plain request without the recalculation dialog, for the first confirm of the page.
     */
    public void doConfirmOrder(Activity context) {
        doConfirmOrder(context, false);
    }

    /**
     * Uses the current page parameters for both the request map and the fromType that decides
     * combination reshaping.
     */
    public void doConfirmOrder(Activity context, boolean recalculate) {
        GoodsPayParamBean payParamBean = goodsPayParamBeanLiveData.getValue();

        Observable<ConfirmOrderResponse> observable = MallApi.confirmOrder(getCommonConfirmInfo(payParamBean));
        sendConfirmRequest(context, payParamBean.getFromType(), observable, recalculate);
    }

    /**
     * Collects every request's subscription, so one clear in onCleared cancels them all.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();

    /**
     * Asks for the default address and publishes it only when it has a non-empty
     * userReceiptAddressId. An empty body clears the address and only logs it. A body without an
     * id clears it and shows a toast. This method does not start the fee request itself.
     */
    public void requestAddress(final Activity context) {
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put("productModuleFlag", 0); //零零购
        Subscription subscription = MallApi.findDefaultAddress(paramHashMap)
                .subscribe(new CustomSubscriber<DefaultAddressResponse>(context) {
                    @Override
                    protected void onSuccess(DefaultAddressResponse response) {
                        if (response == null || response.getData() == null) {
                            LogHelper.e(TAG, "requestAddress back  but empty");
                            defaultAddressLiveData.setValue(null);
                            return;
                        }
                        LogHelper.i(TAG, "requestAddress back ");
                        if (response != null && response.getData() != null &&
                                !TextUtils.isEmpty(response.getData().getUserReceiptAddressId())) {
                            if (!TextUtils.isEmpty(response.getData().getUserReceiptAddressId())) {
                                defaultAddressLiveData.setValue(response.getData());
                            } else {
                                ToastUtil.showShortToastCenter("没有默认收货地址");
                            }
                        } else {
                            ToastUtil.showLongToastCenter("没有默认收货地址");
                            defaultAddressLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * Sent as remark on submit only when non-empty.
     */
    private String strRemark = "";

    public void setMarkText(String msg) {
        this.strRemark = msg;
    }

    /**
     * Submits with outOfStockAction 2.
     */
    public void doSubmitOrder(Activity context, boolean geneOrderFlag) {
        doSubmitOrder(context, geneOrderFlag, 2);
    }

    /**
     * 提交订单
     *
     * @param geneOrderFlag 是否同步生成订货单
     */
    public void doSubmitOrder(Activity context, boolean geneOrderFlag, int outOfStockAction) {
        // Without an address no request is made; the only feedback is the toast.
        if (defaultAddressLiveData.getValue() == null) {
            ToastUtil.showShortToastCenter("请选择收货地址");
            return;
        }
        GoodsPayParamBean payParamBean = goodsPayParamBeanLiveData.getValue();
        HashMap<String, Object> paramHashMap = new HashMap<>();
        // For fromType 9 the map starts from the combination preview. The buy-also and counted
        // keys below are then put again with the same values.
        if (payParamBean.getFromType() == 9) { // 组合商品提交订单，使用此接口
            paramHashMap = getCombinePreView(payParamBean);
        }

        //此处判断payType值 -> 0代表微信 1代表支付宝 2代表货款
        int orderCategory;
        // Maps payType to the server's order category: 0 or 1 → 1, anything else → 3.
        if (payType == 0 || payType == 1) {
            orderCategory = 1;
        } else {
            orderCategory = 3;
        }
        paramHashMap.put("orderCategory", orderCategory);
        paramHashMap.put("outOfStockAction", outOfStockAction); //超库存数量时 0：按0生成订单, 1:按库存生成订单 2:按普通商品生成订单

        paramHashMap.put("userReceiptAddressId", defaultAddressLiveData.getValue().getUserReceiptAddressId());
        paramHashMap.put("confirmType", payParamBean.getFromType());
        if (selectCouponLiveData.getValue() != null) {
            paramHashMap.put("couponId", selectCouponLiveData.getValue().getCouponId());
        }
        if (payParamBean.getFromType() == 2 || payParamBean.getFromType() == 7 || payParamBean.getFromType() == 8) {
            paramHashMap.put("product", payParamBean.getOrderProduct());
        }
        //毛利购购物车
        if (payParamBean.getFromType() == 10 || payParamBean.getFromType() == 11) {
            paramHashMap.put("productList", payParamBean.getProductList());
        }
        if (payParamBean.getFromType() == 4) {
            paramHashMap.put("mallVipProductId", payParamBean.getMallVipProductId());
        }
        List<String> buyAlsoList = alsoBuyIdList();
        if (!buyAlsoList.isEmpty()) {
            paramHashMap.put("productModuleProductIdList", buyAlsoList);
        }

        List<OrderProduct> countedProducts = countedProducts();
        if (!countedProducts.isEmpty()) {
            paramHashMap.put("countedProductList", countedProducts);
        }
        // Full-discount add-ons travel with the submit as offerProductList, with each product's
        // rule id.
        List<CountedProductConfirmInfo> fullDiscountList = fullDiscountProducts();//满减凑单
        if (!fullDiscountList.isEmpty()) {
            paramHashMap.put("offerProductList", fullDiscountList);
        }
        paramHashMap.put("followPdfPrint", geneOrderFlag ? 1 : 0); //是否同步生成订货单
        if (!TextUtils.isEmpty(strRemark)) {
            paramHashMap.put("remark", strRemark);
        }

        // On success, fromType 1 posts AddShopCart so the cart can refresh. payType 1 goes through
        // queryUnionPay, which routes "CMB_ALI_QR" to Alipay; payType 0 calls the WeChat query
        // directly. Both pass true, so the order detail page opens and this activity finishes. The
        // response data is read without a null check.
        Subscription subscription = MallApi.submitOrder(paramHashMap).subscribe(new CustomSubscriber<SubmitOrderResponse>(context) {
            @Override
            protected void onSuccess(SubmitOrderResponse response) {
                LogHelper.i(TAG, "doSubmitOrder back");
                if (payParamBean.getFromType() == 1) {  //购物车下单成功后，通知刷新购物车
                    EventBus.getDefault().post(new AddShopCart());
                }
                if (payType == 1) {
                    queryUnionPay(context, response.getData().getOrderId(), "CMB_ALI_QR", true);
                }
                if (payType == 0) {
                    queryUnionPayWx(context, response.getData().getOrderId(), "WX_APP_V3", true);
                }
            }
        });
        mDisposable.add(subscription);
    }

    /**
     * A null or empty payWay does nothing. The two known codes pass unchanged. Any other code
     * containing "WX", or lacking "ALI", becomes WeChat; the rest become Alipay. So "ALI_APP" →
     * "CMB_ALI_QR", while "WX_JSAPI" and "OTHER" → "WX_APP_V3".
     */
    public void queryUnionPay(Activity context, String orderId, String payWay, boolean isOpenPayResult) {
        if (StringUtils.isEmpty(payWay)) {
            return;
        }
        List<String> list = Arrays.asList("CMB_ALI_QR", "WX_APP_V3");
        if (!list.contains(payWay)) {
            if (payWay.contains("WX") || !payWay.contains("ALI")) {
                payWay = "WX_APP_V3";
            } else {
                payWay = "CMB_ALI_QR";
            }
        }

        LogHelper.i(TAG, "payWay=" + payWay);
        if (TextUtils.equals(payWay, "CMB_ALI_QR")) { //支付宝
            queryUnionPayAli(context, orderId, payWay, isOpenPayResult);
        } else { //WX_APP_V3 微信
            queryUnionPayWx(context, orderId, payWay, isOpenPayResult);
        }
    }

    /**
     * orderId 调起支付结果页面传递
     */
    public void queryUnionPayAli(Activity context, String orderId, String wayCode, boolean isOpenPayResult) {
        LogHelper.i(TAG, "queryUnionPayAli");
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put("wayCode", wayCode);
        paramHashMap.put("orderId", orderId);
        // When payData is missing, only a toast is shown and nothing is launched.
        Subscription subscription = MallApi.queryUnionPay(paramHashMap).subscribe(new CustomSubscriber<QueryUnionPayResp>(context) {
            @Override
            protected void onSuccess(QueryUnionPayResp unionPayResp) {
                LogHelper.i(TAG, "queryUnionPayAli back");
                if (unionPayResp == null || unionPayResp.getData() == null || unionPayResp.getData().getPayData() == null) {
                    ToastUtil.showLongToastCenter("支付宝支付请求失败");
                    return;
                }
                // With isOpenPayResult, the order detail page is started first, then payData is
                // opened as a URI with ACTION_VIEW, and only then does this activity finish.
                if (isOpenPayResult) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("param", orderId);
                    intent.putExtra("showDialog", true);
                    context.startActivity(intent);
                }
                Intent payIntent = new Intent(Intent.ACTION_VIEW);
                Uri payUrl = Uri.parse(unionPayResp.getData().getPayData());
                payIntent.setData(payUrl);
                context.startActivity(payIntent);
                if (isOpenPayResult) {
                    context.finish();
                }
            }
        });
        mDisposable.add(subscription);
    }

    /*
     * 通知订单立即提交，准备支付，无需查询，由后台处理
     *
     * payOrderId 微信支付时传入
     * */
    public void notifyOrderPaying(Activity activity, String payOrderId, CustomSubscriber<CommonResponse> callback) {
        LogHelper.i(TAG, "notifyOrderPaying");
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put("mchReserved", 5);//只 限用在统一下单的请求，支付结果通知会原样返回。
        paramHashMap.put("payOrderId", payOrderId);

        Subscription subscription = MallApi.notifyOrderStatus(paramHashMap)
                .subscribe(callback);
        mDisposable.add(subscription);
    }

    public void queryUnionPayWx(Activity context, String orderId, String wayCode, boolean isOpenPayResult) {
        LogHelper.i(TAG, "queryUnionPayWx");
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put("wayCode", wayCode);
        paramHashMap.put("orderId", orderId);
        Subscription subscription =
                MallApi.queryUnionPayWX(paramHashMap).subscribe(new CustomSubscriber<QueryUnionPayWXResp>(context) {
                    @Override
                    protected void onSuccess(QueryUnionPayWXResp unionPayResp) {
                        LogHelper.i(TAG, "queryUnionPayWx back");
                        if (unionPayResp == null || unionPayResp.getData() == null || unionPayResp.getData().getPayData() == null) {
                            ToastUtil.showLongToastCenter("微信支付请求失败");
                            return;
                        }
                        // When the response has a payOrderId, it is stored against this orderId
                        // before WeChat pay is invoked.
                        if (unionPayResp.getData() != null && !TextUtils.isEmpty(unionPayResp.getData().getPayOrderId())) {
                            PaySessionStore.getInstance()
                                    .createOrReplaceSession(unionPayResp.getData().getPayOrderId(), orderId);
                        }

                        // Same launch order as the Alipay path: detail page, then the payment
                        // call, then finish.
                        if (isOpenPayResult) {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("param", orderId);
                            intent.putExtra("showDialog", true);
                            context.startActivity(intent);
                        }
                        WxChat.getInstance().toWxPay(unionPayResp.getData().getPayData());
                        if (isOpenPayResult) {
                            context.finish();
                        }
                    }
                });
        mDisposable.add(subscription);
    }

    /**
     * 只有在confirm数据和收货地址都存在时才真正发起请求，返回是否发起了运费请求。
     */
    public boolean requestExpressPrice(Activity context) {
        ConfirmOrderResponse.Data valueData = confirmOrderRespDataLiveData.getValue();
        if (valueData == null) {
            LogHelper.e(TAG, "requestExpressPrice cOrderData null");
            return false;
        }
        if (defaultAddressLiveData.getValue() == null) {
            LogHelper.e(TAG, "requestExpressPrice address null");
            return false;
        }

        HashMap<String, Object> paramHashMap = new HashMap<>();
        // The confirm result's prices and id come from the LiveData value read above, so they
        // reflect the latest stored confirm result.
        paramHashMap.put("confirmOrderId", valueData.getConfirmOrderId());

        paramHashMap.put("originPrice", valueData.getOriginPrice());
        paramHashMap.put("coldOriginPrice", valueData.getColdOriginPrice());
        paramHashMap.put("commonOriginPrice", valueData.getCommonOriginPrice());
        paramHashMap.put("confirmActionAmount", valueData.getConfirmActionAmount());
        // 传递折扣：discount<=0 时跳过
        if (confirmOrderRespDataLiveData.getValue() != null
                && confirmOrderRespDataLiveData.getValue().getDiscount() > 0) {
            paramHashMap.put("discount", confirmOrderRespDataLiveData.getValue().getDiscount());
        }
        if (selectCouponLiveData.getValue() != null) {
            paramHashMap.put("couponId", selectCouponLiveData.getValue().getCouponId());
        }

        // The address was already checked for null above; here an empty id is also skipped.
        if (defaultAddressLiveData.getValue() != null &&
                !TextUtils.isEmpty(defaultAddressLiveData.getValue().getUserReceiptAddressId())) {
            paramHashMap.put("userReceiptAddressId", defaultAddressLiveData.getValue().getUserReceiptAddressId());
        }

        List<OrderProduct> countedProducts = countedProducts();
        if (!countedProducts.isEmpty()) {
            paramHashMap.put("countedProductList", countedProducts);
        }

        List<CountedProductConfirmInfo> fullDiscountList = fullDiscountProducts();//满减凑单
        if (!fullDiscountList.isEmpty()) {
            paramHashMap.put("offerProductList", fullDiscountList);
        }

        // The confirm version is read without being incremented, which ties this fee request to
        // the confirm that is current when it starts. Example: confirm v5 starts fee e2, then an
        // add-on change sends confirm v6; when e2 returns, 5 ≠ 6 and it is dropped.
        int confirmVersion = confirmRequestVersion;
        int expressVersion = ++expressRequestVersion;
        Subscription subscription = MallApi.calcExpressPrice(paramHashMap).subscribe(new CustomSubscriber<CalcExpressPriceResponse>(context) {
            @Override
            protected void onSuccess(CalcExpressPriceResponse calcExpressPriceResponse) {
                if (confirmVersion != confirmRequestVersion || expressVersion != expressRequestVersion) {
                    return;
                }
                LogHelper.i(TAG, "calcExpressPrice back");
                // The total is published before the fee value and is computed from the confirm
                // LiveData at response time.
                goodsTotalPriceLiveData.setValue(notifyOriginTotalPrice(confirmOrderRespDataLiveData.getValue()
                        .getOriginPrice()));
                expressLiveData.setValue(calcExpressPriceResponse.getData());
                // Releases the dialog only if the captured confirm version owns it. The error
                // paths below do the same.
                finishRecalculateLoading(context, confirmVersion);
            }

            @Override
            public void onError(Throwable e) {
                finishRecalculateLoading(context, confirmVersion);
                super.onError(e);
            }

            @Override
            protected void error(int code) {
                finishRecalculateLoading(context, confirmVersion);
                super.error(code);
            }

            @Override
            protected void error(int code, String msg) {
                finishRecalculateLoading(context, confirmVersion);
                super.error(code, msg);
            }
        });
        mDisposable.add(subscription);
        return true;
    }

    /**
     * Returns the product ids of the checked buy-also entries, in list order. A null or empty list
     * gives a new empty list.
     */
    private List<String> alsoBuyIdList() {
        ArrayList<CheckWrap<QueryProductDetailResponse.Data>> arrayList = getBuyAlsoLiveData().getValue();
        if (arrayList == null || arrayList.size() == 0) {
            LogHelper.e(TAG, "onAlsoBuyChange empty");
            return new ArrayList<>();
        }
        List<String> ids = arrayList.stream().filter(item -> item.isCheck())
                .map(data -> data.getCotent().getProductId())
                .collect(Collectors.toList());

        return ids;
    }

    /**
     * Builds a new list on every call, pairing each count with the product id as a string. It
     * returns an empty list when nothing was added.
     */
    private List<OrderProduct> countedProducts() {
        List<OrderProduct> countedProducts = new ArrayList<>();
        //零零购
        List<FullDiscountProductInfo> fullDiscountInfos = normalPurchaseProductList.getValue();
        if (fullDiscountInfos != null) {
            fullDiscountInfos.stream()
                    .map(info -> new OrderProduct(
                            info.getProNum(),
                            info.getProductId() + ""))
                    .forEach(countedProducts::add);
        }
        if (countedProducts.isEmpty()) {
            LogHelper.e(TAG, "countedProducts empty");
        }
        return countedProducts;
    }

    //同 countedProducts  满减凑单
    private List<CountedProductConfirmInfo> fullDiscountProducts() {
        List<CountedProductConfirmInfo> countedProducts = new ArrayList<>();
        List<FullDiscountProductInfo> fullDiscountInfos = fullDiscountSelectList.getValue();
        if (fullDiscountInfos != null) {
            fullDiscountInfos.stream()
                    .map(info -> new CountedProductConfirmInfo(
                            info.getProNum(),
                            info.getProductId(),
                            info.getPwpTierRuleId()))
                    .forEach(countedProducts::add);
        }
        if (countedProducts.isEmpty()) {
            LogHelper.e(TAG, "countedProducts empty");
        }
        return countedProducts;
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

    public MutableLiveData<OneCouponBean> getSelectCouponLiveData() {
        return selectCouponLiveData;
    }

    public MutableLiveData<ArrayList<CheckWrap<QueryProductDetailResponse.Data>>> getBuyAlsoLiveData() {
        return buyAlsoLiveData;
    }

    /**
     * 满减凑单
     */
    public MutableLiveData<List<FullDiscountProductInfo>> getFullDiscountSelectList() {
        return fullDiscountSelectList;
    }

    public MutableLiveData<List<FullDiscountProductInfo>> getNormalPurchaseProductList() {
        return normalPurchaseProductList;
    }

    // =============== 商品数量变化处理 ===============

    public void addFullDiscountProduct(FullDiscountProductInfo data, int proNum, long pwpTierRuleId) {
        removeProductWithoutNotify(normalPurchaseProductList, data);
        addProduct(fullDiscountSelectList, data, proNum, pwpTierRuleId);
    }

    /**
     * Adds with rule id 0, which leaves any existing rule id on the entry untouched.
     */
    public void addNormalPurchaseProduct(FullDiscountProductInfo data, int proNum) {
        removeProductWithoutNotify(fullDiscountSelectList, data);
        addProduct(normalPurchaseProductList, data, proNum, 0L);
    }

    /**
     * Edits the current list in place, removing every entry with the same id. No setValue is
     * called, so observers are not notified.
     */
    private void removeProductWithoutNotify(MutableLiveData<List<FullDiscountProductInfo>> liveData, FullDiscountProductInfo data) {
        if (data == null || liveData.getValue() == null) {
            return;
        }
        liveData.getValue().removeIf(item -> item != null && item.getProductId() == data.getProductId());
    }

    /**
     * Copies the list so setValue publishes a new list object, but the entries are shared. For a
     * known id, proNum is added to the existing count (3 + 2 → 5). For a new id, the passed object
     * itself is stored with its count set to proNum. A rule id of 0 never overwrites the stored
     * one.
     */
    private void addProduct(MutableLiveData<List<FullDiscountProductInfo>> liveData, FullDiscountProductInfo data, int proNum, long pwpTierRuleId) {
        if (data == null) {
            return;
        }
        // 获取当前最新的列表值
        List<FullDiscountProductInfo> currentList = liveData.getValue();
        List<FullDiscountProductInfo> list;
        if (currentList == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(currentList);
        }

        for (FullDiscountProductInfo item : list) {
            if (item.getProductId() == data.getProductId()) {
                item.setProNum(item.getProNum() + proNum);
                if (pwpTierRuleId != 0L) {
                    item.setPwpTierRuleId(pwpTierRuleId);
                }
                liveData.setValue(list);
                return;
            }
        }
        data.setProNum(proNum);
        if (pwpTierRuleId != 0L) {
            data.setPwpTierRuleId(pwpTierRuleId);
        }
        list.add(data);
        liveData.setValue(list);
    }

    public boolean isNormalPurchaseProduct(String productId) {
        return containsProduct(normalPurchaseProductList.getValue(), productId);
    }

    /**
     * Returns null when productId or the list is null, or when no entry matches. Ids are compared
     * as the decimal string of the entry's id.
     */
    public Integer getNormalPurchaseProductNumber(String productId) {
        List<FullDiscountProductInfo> list = normalPurchaseProductList.getValue();
        if (productId == null || list == null) {
            return null;
        }
        for (FullDiscountProductInfo item : list) {
            if (item != null && productId.equals(String.valueOf(item.getProductId()))) {
                return item.getProNum();
            }
        }
        return null;
    }

    /**
     * Returns true only when the count changed and a new list was published. Example: entry "42"
     * with 3 → update("42", 3) returns false and posts nothing; update("42", 5) sets 5 and returns
     * true. The entry object is changed in place.
     */
    public boolean updateNormalPurchaseProductNumber(String productId, int proNum) {
        List<FullDiscountProductInfo> currentList = normalPurchaseProductList.getValue();
        if (productId == null || currentList == null) {
            return false;
        }
        List<FullDiscountProductInfo> list = new ArrayList<>(currentList);
        for (FullDiscountProductInfo item : list) {
            if (item != null && productId.equals(String.valueOf(item.getProductId()))) {
                if (item.getProNum() == proNum) {
                    return false;
                }
                item.setProNum(proNum);
                normalPurchaseProductList.setValue(list);
                return true;
            }
        }
        return false;
    }

    public boolean isFullDiscountProduct(String productId) {
        return containsProduct(fullDiscountSelectList.getValue(), productId);
    }

    /**
     * Compares productId with the decimal string of each id, so "042" does not match 42. A null
     * list or null id gives false.
     */
    private boolean containsProduct(List<FullDiscountProductInfo> list, String productId) {
        return productId != null
                && list != null
                && list.stream().anyMatch(item -> item != null && productId.equals(String.valueOf(item.getProductId())));
    }

    /**
     * productId is parsed with Long.parseLong, so it must be a numeric string. Only the first
     * matching entry is removed, and the change is published on a copy.
     */
    public void removeFullDiscountProduct(String productId) {
        if (productId == null || fullDiscountSelectList.getValue() == null) {
            return;
        }
        // 复制一份列表
        List<FullDiscountProductInfo> list = new ArrayList<>(fullDiscountSelectList.getValue());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProductId() == Long.parseLong(productId)) {
                list.remove(i);
                fullDiscountSelectList.setValue(list);
                return;
            }
        }
    }

    /**
     * Keeps only the add-ons whose rule id is in reachedRuleIds; a null list removes them all.
     * Example: rule ids [7, 7, 9] with reached [7] keep two entries and publish. Null entries are
     * dropped as well. Nothing is published when every entry survives.
     */
    public void retainReachedFullDiscountProducts(List<Long> reachedRuleIds) {
        List<FullDiscountProductInfo> currentList = fullDiscountSelectList.getValue();
        if (currentList == null || currentList.isEmpty()) {
            return;
        }

        List<Long> ruleIds = reachedRuleIds == null ? new ArrayList<>() : reachedRuleIds;
        List<FullDiscountProductInfo> retainedProducts = currentList.stream()
                .filter(item -> item != null && ruleIds.contains(item.getPwpTierRuleId()))
                .collect(Collectors.toList());
        if (retainedProducts.size() != currentList.size()) {
            fullDiscountSelectList.setValue(retainedProducts);
        }
    }

    /**
     * Closes a recalculation dialog that is still owned before dropping all subscriptions. After
     * the clear, no pending callback can touch the LiveData or the dialog.
     */
    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "GoodsPayViewModel onCleared");
        if (recalculateLoadingVersion >= 0) {
            recalculateLoadingVersion = -1;
            com.belsalia.mall.uiutils.DialogUtils.disLoadDialog();
        }
        mDisposable.clear();
        super.onCleared();
    }
}
