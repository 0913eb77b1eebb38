/*
 * Wraps each mall backend call in a static method that gets the service from RetrofitManager,
 * calls the matching service method and sends the resulting Observable through schedules. Through
 * schedules, the request is subscribed on RxJava's io scheduler and its results are observed on
 * the Android main thread. Most wrappers forward a caller-built parameter map or id unchanged. A
 * few build the map themselves with fixed page, limit or level values. Several wrappers call a
 * service method with a different name, and some pairs reach the same service method with
 * parameters built in different ways. The class holds no state, and callers get results and errors
 * by subscribing to the returned Observable.
 */
package com.belsalia.mall.http;

import com.belsalia.mall.bean.BackendOpenDetailResp;
import com.belsalia.mall.bean.BackendOrderBackListResp;
import com.belsalia.mall.bean.BackendOrderListResp;
import com.belsalia.mall.bean.BackendSettleOrderListResp;
import com.belsalia.mall.bean.BackendStatResp;
import com.belsalia.mall.bean.BenefitTipResp;
import com.belsalia.mall.bean.BenefitVipListResp;
import com.belsalia.mall.bean.CombineCalConditionResp;
import com.belsalia.mall.bean.CombineCartCalPriceResp;
import com.belsalia.mall.bean.CombineDetailInfoResp;
import com.belsalia.mall.bean.CombineExpressFlagResp;
import com.belsalia.mall.bean.CombineGoodCategoryListRes;
import com.belsalia.mall.bean.CombineInfoListResp;
import com.belsalia.mall.bean.CouponGoodBrandResp;
import com.belsalia.mall.bean.CouponGoodCategoryResp;
import com.belsalia.mall.bean.FullDiscountGroupPurchaseProductResp;
import com.belsalia.mall.bean.FullDiscountProductCategoryResp;
import com.belsalia.mall.bean.FullDiscountProductListResp;
import com.belsalia.mall.bean.HomeCouponResp;
import com.belsalia.mall.bean.IOUListResp;
import com.belsalia.mall.bean.IOUOrderDetailResp;
import com.belsalia.mall.bean.IOURefundListResp;
import com.belsalia.mall.bean.InvoiceDetailInfoResp;
import com.belsalia.mall.bean.NewAreaBrandResp;
import com.belsalia.mall.bean.NewAreaCategoryListResp;
import com.belsalia.mall.bean.NewAreaCategoryResp;
import com.belsalia.mall.bean.NewAreaDetailInfoResp;
import com.belsalia.mall.bean.NewAreaListResp;
import com.belsalia.mall.bean.NewFilterBrandResp;
import com.belsalia.mall.bean.OssParamResp;
import com.belsalia.mall.bean.ProductCouponBrandResp;
import com.belsalia.mall.bean.ProductCouponCategoryResp;
import com.belsalia.mall.bean.PwpTierRuleTagResp;
import com.belsalia.mall.bean.QueryOrderStatResp;
import com.belsalia.mall.bean.QueryProductResponse;
import com.belsalia.mall.bean.RefundAddressResp;
import com.belsalia.mall.bean.RefundConfirmBeanResp;
import com.belsalia.mall.bean.RefundDetailBeanResp;
import com.belsalia.mall.bean.RefundGoodListResp;
import com.belsalia.mall.bean.RefundReasonListResp;
import com.belsalia.mall.bean.RsaPublicKeyResp;
import com.belsalia.mall.bean.SaleRefundListResp;
import com.belsalia.mall.bean.SecondCategoryResp;
import com.belsalia.mall.bean.ShoppingCartReplaceResp;
import com.belsalia.mall.bean.SpuProductIdResp;
import com.belsalia.mall.bean.SpuProductListResp;
import com.belsalia.mall.bean.SpuSecondResp;
import com.belsalia.mall.bean.SpuTagResp;
import com.belsalia.mall.bean.StockDetailsResp;
import com.belsalia.mall.bean.UniversalCouponResp;
import com.belsalia.mall.bean.UserBenefitInfoResp;
import com.belsalia.mall.bean.VipGoodListResp;
import com.belsalia.mall.bean.ZoneBrandListResp;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.http.bean.AppUpdateResp;
import com.belsalia.mall.http.bean.AreaManagerResponse;
import com.belsalia.mall.http.bean.ArriveRemindInfoResponse;
import com.belsalia.mall.http.bean.BusinessLicenseResponse;
import com.belsalia.mall.http.bean.CalcExpressPriceResponse;
import com.belsalia.mall.http.bean.CartShopListResponse;
import com.belsalia.mall.http.bean.CartShopTotalPriceResponse;
import com.belsalia.mall.http.bean.CategoryTagsResp;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;
import com.belsalia.mall.http.bean.CouponsResp;
import com.belsalia.mall.http.bean.DefaultAddressResponse;
import com.belsalia.mall.http.bean.GoodsCategoryListResp;
import com.belsalia.mall.http.bean.HomePopupResp;
import com.belsalia.mall.http.bean.HotSearchResp;
import com.belsalia.mall.http.bean.LoginResponse;
import com.belsalia.mall.http.bean.NewManProductListResponse;
import com.belsalia.mall.http.bean.OrderDetailResp;
import com.belsalia.mall.http.bean.OrderExpressListResponse;
import com.belsalia.mall.http.bean.ProvinceCityResponse;
import com.belsalia.mall.http.bean.QueryOrderPageResponse;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.http.bean.QueryUnionPayResp;
import com.belsalia.mall.http.bean.QueryUnionPayWXResp;
import com.belsalia.mall.http.bean.RecognizeAddressResponse;
import com.belsalia.mall.http.bean.RegisterResponse;
import com.belsalia.mall.http.bean.SaleModuleImageListResponse;
import com.belsalia.mall.http.bean.SaleModuleListResponse;
import com.belsalia.mall.http.bean.SearchBrandListResp;
import com.belsalia.mall.http.bean.SearchTagListResp;
import com.belsalia.mall.http.bean.SubmitOrderResponse;
import com.belsalia.mall.http.bean.UserInfoResponse;
import com.belsalia.mall.http.bean.VipDowngraddingResponse;
import com.belsalia.mall.http.bean.VipInfoResponse;
import com.belsalia.mall.http.bean.VipListInfoResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declares no fields and only static methods. Each method looks up its service object at call time
 * through RetrofitManager.getInstance(), so callers never create a MallApi.
 */
public class MallApi {

    /**
     * Takes and returns the raw Observable type, so each typed wrapper's return relies on an
     * unchecked conversion. The element type comes from the service method's declared return and
     * is not checked here. subscribeOn(Schedulers.io()) puts the subscription work on RxJava's io
     * pool. observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and onCompleted on
     * the main thread, so subscribers can touch views directly.
     */
    public static Observable schedules(Observable observable) {
        // observeOn is applied last. Any operator a caller chains onto the returned Observable,
        // such as map or flatMap, therefore runs on the main thread. Heavy processing of a
        // response needs its own observeOn or must move into the service layer.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * app更新
     */
    public static Observable<AppUpdateResp> getAppUpdate(HashMap<String, Object> paramsMap) {
        RetrofitManager.getInstance();
        // Most wrappers below follow this shape. They fetch the service, call its method with the
        // caller's arguments as given, and wrap the result with schedules.
        return schedules(RetrofitManager.getInstance().getMallService().getAppUpdate(paramsMap));
    }



    /**
     * 获取验证码
     */
    public static Observable<CommonResponse> getSmsCode(HashMap<String, Object> paramsMap) {
        // The map is forwarded unchanged. No wrapper in this class adds, removes or validates keys
        // in a caller-supplied map, so required fields are entirely the caller's responsibility.
        return schedules(RetrofitManager.getInstance().getMallService().getSmsCode(paramsMap));
    }

    /**
     * 重置密码 获取验证码
     */
    public static Observable<CommonResponse> getSmsCodeResetPsw(HashMap<String, Object> paramsMap) {
        // Calls a different service method from getSmsCode even though both take the same map
        // type. Picking the wrong one still compiles.
        return schedules(RetrofitManager.getInstance().getMallService().getSmsCodeResetPsw(paramsMap));
    }

    /**
     * 重置密码 - 提交
     */
    public static Observable<CommonResponse> resetPsw(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().resetPsw(paramsMap));
    }

    /**
     * 登录 短信
     */
    public static Observable<LoginResponse> doLogin(HashMap<String, Object> paramsMap) {
        // doLogin, doLoginPsw and doOneKeyLogin all yield LoginResponse. One result handler can
        // therefore serve all three login routes, while each route hits its own service method.
        return schedules(RetrofitManager.getInstance().getMallService().doLogin(paramsMap));
    }

    /**
     * 登录 密码
     */
    public static Observable<LoginResponse> doLoginPsw(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().doLoginPsw(paramsMap));
    }

    /**
     * 登录 一键登录
     */
    public static Observable<LoginResponse> doOneKeyLogin(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().doOneKeyLogin(paramsMap));
    }

    /**
     * 更新 设备信息
     */
    public static Observable<CommonResponse> updateDevice(HashMap<String, Object> paramsMap) {
        // This overload sends only the map. Java picks it whenever the first argument is a HashMap
        // rather than a String.
        return schedules(RetrofitManager.getInstance().getMallService().updateDevice(paramsMap));
    }

    /**
     * 更新 推送id
     */
    public static Observable<CommonResponse> updateDevice(String deviceId, HashMap<String, Object> paramsMap) {
        // deviceId is passed as both the first and the second argument of the service's
        // three-argument updateDevice, followed by the map. A null deviceId would therefore be
        // sent in both positions.
        return schedules(RetrofitManager.getInstance().getMallService().updateDevice(deviceId, deviceId, paramsMap));
    }

    /**
     * 登出
     */
    public static Observable<CommonResponse> doLoginOut(String params) {
        // The single String is handed to the service as is. Its expected format is set by the
        // service method, not here.
        return schedules(RetrofitManager.getInstance().getMallService().doLoginOut(params));
    }

    /**
     * 父城市下的多个省市 地址管理列表
     */
    public static Observable<AreaManagerResponse> getAreaManager() {
        // Takes no parameters, so the request is fully described by the service method itself.
        return schedules(RetrofitManager.getInstance().getMallService().getAreaManager());
    }

    /**
     * 获取Vip降级泡窗
     */
    public static Observable<VipDowngraddingResponse> getVipPopUpDowngrading() {
        return schedules(RetrofitManager.getInstance().getMallService().getVipPopUpDowngrading());
    }

    /**
     * 注册
     */
    public static Observable<RegisterResponse> doRegister(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().doRegister(paramsMap));
    }

    /**
     * 商品搜索list
     */
    public static Observable<QueryProductResponse> queryProductListSearch(HashMap<String, Object> paramsMap) {
        // queryProductListSearch, fetchReduceList and queryProductList all yield
        // QueryProductResponse. The same type also comes back from recommendProductList,
        // getHomeActivityProductList, getNewAreaGoodList and getCouponGoodList, so one parser of
        // that response covers all of them.
        return schedules(RetrofitManager.getInstance().getMallService().queryProductListSearch(paramsMap));
    }

    /**
     * 降价商品
     */
    public static Observable<QueryProductResponse> fetchReduceList(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().fetchReduceList(paramsMap));
    }

    /**
     * 查询商品列表
     */
    public static Observable<QueryProductResponse> queryProductList(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().queryProductList(paramsMap));
    }

    /**
     * 查询商品详情
     */
    public static Observable<QueryProductDetailResponse> queryProductDetail(String params) {
        // queryProductDetail, queryVipGoodDetail and getSpuGoodDetail all return
        // QueryProductDetailResponse but hit different service methods. Because types match,
        // calling the wrong one compiles and only shows up at runtime.
        return schedules(RetrofitManager.getInstance().getMallService().queryProductDetail(params));
    }



    /**
     * 查询商品详情
     */
    public static Observable<QueryProductDetailResponse> queryVipGoodDetail(String params) {
        return schedules(RetrofitManager.getInstance().getMallService().queryVipGoodDetail(params));
    }


    /**
     * 确认订单
     */
    public static Observable<ConfirmOrderResponse> confirmOrder(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().confirmOrder(paramsMap));
    }

    /**
     * 立即购买校验
     */
    public static Observable<CommonResponse> buyNowCheck(Map<String, Object> map) {
        // Accepts any Map implementation, unlike buyNowSpuCheck, which requires a HashMap. The map
        // is forwarded without being copied here.
        return schedules(RetrofitManager.getInstance().getMallService().buyNowCheck(map));
    }

    /**
     * 立即购买校验
     */
    public static Observable<CommonResponse> buyNowSpuCheck(HashMap<String, Object> paramsMap) {
        // Separate service method from buyNowCheck. The parameter type is HashMap, so a plain Map
        // variable must be copied or cast before calling.
        return schedules(RetrofitManager.getInstance().getMallService().buyNowSpuCheck(paramsMap));
    }

    /**
     * 确认订单 查询默认地址
     */
    public static Observable<DefaultAddressResponse> findDefaultAddress(Map<String, Object> map) {
        // Takes a Map rather than a HashMap, so immutable or other Map types are accepted.
        return schedules(RetrofitManager.getInstance().getMallService().findDefaultAddress(map));
    }

    /**
     * 确认订单 地址更换
     */
    public static Observable<CommonResponse> updateOrderAddress(String orderId, String addId) {
        // Both arguments are Strings and are forwarded in the order orderId then addId. Swapping
        // them compiles silently.
        return schedules(RetrofitManager.getInstance().getMallService().updateOrderAddress(orderId, addId));
    }

    /**
     * 计算邮费
     */
    public static Observable<CalcExpressPriceResponse> calcExpressPrice(HashMap<String, Object> paramsMap) {
        // The response type is CalcExpressPriceResponse. It is separate from
        // CombineExpressFlagResp, which the combine flow gets through fetchCombineExpressFlag.
        return schedules(RetrofitManager.getInstance().getMallService().calcExpressPrice(paramsMap));
    }

    /**
     * 确认订单 地址列表查询
     */
    public static Observable<AddressListResponse> requestAddressList() {
        // No filter arguments, so any paging or filtering of the address list is decided by the
        // service method.
        return schedules(RetrofitManager.getInstance().getMallService().requestAddressList());
    }

    /**
     * 确认订单 地址列表查询拉取省市区数据
     */
    public static Observable<ProvinceCityResponse> getAllCity() {
        return schedules(RetrofitManager.getInstance().getMallService().getAllCity());
    }

    /**
     * 确认订单 新增/编辑地址
     */
    public static Observable<CommonResponse> addAndUpdateAddress(HashMap<String, Object> paramsMap) {
        // A single wrapper is used for both creating and editing an address. It forwards the map
        // without deciding which case applies.
        return schedules(RetrofitManager.getInstance().getMallService().addAndUpdateAddress(paramsMap));
    }

    /**
     * 购物车接口 加一件
     */
    public static Observable<CommonResponse> shopCartAddOne(HashMap<String, Object> paramsMap) {
        // shopCartAddOne and shopCartAdd take the same HashMap and return CommonResponse but call
        // separate service methods.
        return schedules(RetrofitManager.getInstance().getMallService().shopCartAddOne(paramsMap));
    }

    /**
     * Separate service method from shopCartAddOne despite the identical signature.
     */
    public static Observable<CommonResponse> shopCartAdd(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().shopCartAdd(paramsMap));
    }

    /**
     * 购物车接口 修改产品数量
     */
    public static Observable<CommonResponse> shopCartUpdate(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().shopCartUpdate(paramsMap));
    }

    /**
     * 购物车接口 删除产品
     */
    public static Observable<CommonResponse> shopCartDelete(String id) {
        // Removes by a single id String. Batch removal goes through shopCartDeleteBatch with a map
        // instead.
        return schedules(RetrofitManager.getInstance().getMallService().shopCartDelete(id));
    }

    /**
     * 购物车接口 购物车下架商品批量清空
     */
    public static Observable<CommonResponse> shopCartDeleteBatch(HashMap<String, Object> id) {
        // The parameter is named id but is a whole HashMap that is forwarded as the request
        // parameters.
        return schedules(RetrofitManager.getInstance().getMallService().shopCartDeleteBatch(id));
    }

    /**
     * The wrapper name differs from the service method it calls, which is cleanUp(). Searches in
     * the service layer need that name.
     */
    public static Observable<CommonResponse> cleanUpOldGoods() {
        return schedules(RetrofitManager.getInstance().getMallService().cleanUp());
    }

    /**
     * 购物车接口 获取购物车列表
     */
    public static Observable<CartShopListResponse> getShopCartList() {
        // getShopCartList and getShopCartTotalPrice are separate requests with no parameters. Each
        // returns its own response type.
        return schedules(RetrofitManager.getInstance().getMallService().getShopCartList());
    }

    /**
     * 购物车接口 获取购物车选中总金额
     */
    public static Observable<CartShopTotalPriceResponse> getShopCartTotalPrice() {
        return schedules(RetrofitManager.getInstance().getMallService().getShopCartTotalPrice());
    }

    /**
     * 购物车更换商品
     */
    public static Observable<ShoppingCartReplaceResp> replaceProductId(HashMap<String, Object> paramsMap) {
        // Returns ShoppingCartReplaceResp rather than CommonResponse, so the caller receives data
        // describing the replacement.
        return schedules(RetrofitManager.getInstance().getMallService().replaceProductId(paramsMap));
    }

    /**
     * 购物车接口 全选/全部取消
     */
    public static Observable<CommonResponse> shopCartCheckAll(HashMap<String, Object> paramsMap) {
        // shopCartCheckAll and shopCartCheck change selection on separate endpoints.
        return schedules(RetrofitManager.getInstance().getMallService().shopCartCheckAll(paramsMap));
    }

    /**
     * 购物车接口 单品选中/不选中
     */
    public static Observable<CommonResponse> shopCartCheck(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().shopCartCheck(paramsMap));
    }

    /**
     * 首页接口 模块展示商品列表
     */
    public static Observable<SaleModuleListResponse> getSaleModuleList(HashMap<String, Object> paramsMap) {
        // getSaleModuleList and getSaleModuleImageList take the same map type but return different
        // response types and call different service methods.
        return schedules(RetrofitManager.getInstance().getMallService().getSaleModuleList(paramsMap));
    }

    /**
     * 首页接口 活动专区商品列表
     */
    public static Observable<NewManProductListResponse> getNewManProductList(HashMap<String, Object> paramsMap) {
        // Returns NewManProductListResponse, the same type getSeckillList returns, so both lists
        // can share parsing.
        return schedules(RetrofitManager.getInstance().getMallService().getNewManProductList(paramsMap));
    }

    /**
     * 查询用户信息
     */
    public static Observable<UserInfoResponse> getUserInfo() {
        return schedules(RetrofitManager.getInstance().getMallService().getUserInfo());
    }

    /**
     * 首页接口 验明车型列表
     */
    public static Observable<SaleModuleImageListResponse> getSaleModuleImageList(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().getSaleModuleImageList(paramsMap));
    }

    /**
     * getVipInfo and getVipListInfo both take no arguments but return different response types,
     * VipInfoResponse and VipListInfoResponse.
     */
    public static Observable<VipInfoResponse> getVipInfo() {
        return schedules(RetrofitManager.getInstance().getMallService().getVipInfo());
    }

    public static Observable<VipListInfoResponse> getVipListInfo() {
        return schedules(RetrofitManager.getInstance().getMallService().getVipListInfo());
    }

    /**
     * 到货提醒列表
     */
    public static Observable<ArriveRemindInfoResponse> getArrivalReminder(HashMap<String, Object> paramsMap) {
        // Reads reminders with a map and returns ArriveRemindInfoResponse. setArrivalReminder
        // writes with the same parameter type but returns only CommonResponse.
        return schedules(RetrofitManager.getInstance().getMallService().getArrivalReminder(paramsMap));
    }

    public static Observable<CommonResponse> setArrivalReminder(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().setArrivalReminder(paramsMap));
    }

    /**
     * 添加商品收藏
     */
    public static Observable<CommonResponse> addGoodsCollection(HashMap<String, Object> paramsMap) {
        // Adding a collection takes a map, while deleteGoodsCollection takes a bare id String.
        return schedules(RetrofitManager.getInstance().getMallService().addGoodsCollection(paramsMap));
    }

    /**
     * 删除商品收藏
     */
    public static Observable<CommonResponse> deleteGoodsCollection(String id) {
        return schedules(RetrofitManager.getInstance().getMallService().deleteGoodsCollection(id));
    }

    /**
     * 订单提交
     */
    public static Observable<SubmitOrderResponse> submitOrder(HashMap<String, Object> paramsMap) {
        // Returns SubmitOrderResponse, distinct from ConfirmOrderResponse. That type is what the
        // confirmation step returns from confirmOrder and fetchCombineConfirmPreview.
        return schedules(RetrofitManager.getInstance().getMallService().submitOrder(paramsMap));
    }

    /**
     * 查询订单
     */
    public static Observable<QueryOrderPageResponse> queryOrderPage(HashMap<String, Object> paramsMap) {
        // Paging and filter keys travel inside the caller's map. This wrapper sets no defaults.
        return schedules(RetrofitManager.getInstance().getMallService().queryOrderPage(paramsMap));
    }

    /**
     * 查询订单统计
     */
    public static Observable<QueryOrderStatResp> queryOrderStat() {
        // Takes no parameters and returns QueryOrderStatResp.
        return schedules(RetrofitManager.getInstance().getMallService().queryOrderStat());
    }

    /**
     * 订单支付 - 银联支付
     */
    public static Observable<QueryUnionPayResp> queryUnionPay(HashMap<String, Object> paramsMap) {
        // The non-WX payment wrappers queryUnionPay, settlementIOUPay and backendPay return
        // QueryUnionPayResp. Their WX counterparts return QueryUnionPayWXResp, so the handler must
        // match the wrapper chosen.
        return schedules(RetrofitManager.getInstance().getMallService().queryUnionPay(paramsMap));
    }

    /**
     * 订单支付 - 银联支付 微信
     */
    public static Observable<QueryUnionPayWXResp> queryUnionPayWX(HashMap<String, Object> paramsMap) {
        // Same parameter type as queryUnionPay but a different response type, QueryUnionPayWXResp.
        return schedules(RetrofitManager.getInstance().getMallService().queryUnionPayWX(paramsMap));
    }

    /**
     * 订单支付 - 银联IOU支付
     */
    public static Observable<QueryUnionPayResp> settlementIOUPay(HashMap<String, Object> paramsMap) {
        // Same response type as queryUnionPay but a separate service method, settlementIOUPay.
        return schedules(RetrofitManager.getInstance().getMallService().settlementIOUPay(paramsMap));
    }

    /**
     * 订单支付 - 银联 微信
     */
    public static Observable<QueryUnionPayWXResp> settlementIOUPayWX(HashMap<String, Object> paramsMap) {
        // Pairs with settlementIOUPay the same way queryUnionPayWX pairs with queryUnionPay.
        return schedules(RetrofitManager.getInstance().getMallService().settlementIOUPayWX(paramsMap));
    }

    /**
     * 订单结果查询
     */
    public static Observable<CommonResponse> notifyOrderStatus(HashMap<String, Object> paramsMap) {
        // Returns only CommonResponse, so any status detail must come from that response's fields.
        return schedules(RetrofitManager.getInstance().getMallService().notifyOrderStatus(paramsMap));
    }

    /**
     * 热搜查询
     */
    public static Observable<HotSearchResp> hotSearch() {
        return schedules(RetrofitManager.getInstance().getMallService().hotSearch());
    }

    /**
     * 标签查询
     */
    public static Observable<SearchTagListResp> searchTagList(HashMap<String, Object> paramsMap) {
        // searchTagList and searchBrandList each forward their map to their own service method and
        // return different list types.
        return schedules(RetrofitManager.getInstance().getMallService().searchTagList(paramsMap));
    }

    /**
     * 品牌查询
     */
    public static Observable<SearchBrandListResp> searchBrandList(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().searchBrandList(paramsMap));
    }

    /**
     * 在来一单
     */
    public static Observable<CommonResponse> oneMoreOrder(HashMap<String, Object> paramsMap) {
        // Forwards the map as is and returns CommonResponse.
        return schedules(RetrofitManager.getInstance().getMallService().oneMoreOrder(paramsMap));
    }

    /**
     * 查询订单详情
     */
    public static Observable<OrderDetailResp> queryOrderDetail(String id, int orderType) {
        // Both the id String and the int orderType are forwarded in this order. orderType is a
        // primitive int and cannot be null.
        return schedules(RetrofitManager.getInstance().getMallService().queryOrderDetail(id, orderType));
    }

    /**
     * 确认收货
     */
    public static Observable<CommonResponse> sendCompleteOrder(String params) {
        // The String argument is passed unchanged to sendCompleteOrder on the service.
        return schedules(RetrofitManager.getInstance().getMallService().sendCompleteOrder(params));
    }

    /**
     * 确认订单 修改默认地址
     */
    public static Observable<CommonResponse> updateDefaultAddress(String addId) {
        // updateDefaultAddress and deleteAddress each take only the address id String.
        return schedules(RetrofitManager.getInstance().getMallService().updateDefaultAddress(addId));
    }

    /**
     * 确认订单 删除地址
     */
    public static Observable<CommonResponse> deleteAddress(String addId) {
        return schedules(RetrofitManager.getInstance().getMallService().deleteAddress(addId));
    }

    /**
     * 从复制的地址中获取姓名，手机号，收货地址详细信息
     */
    public static Observable<RecognizeAddressResponse> recognizeAddress(String s) {
        // Sends the raw text s as given. Any trimming or length check must happen before this
        // call.
        return schedules(RetrofitManager.getInstance().getMallService().recognizeAddress(s));
    }

    /**
     * 查询用户常购 商品类别接口
     */
    public static Observable<GoodsCategoryListResp> queryGoodsCategoryList(String path) {
        // The String is named path and is forwarded unchanged. The same response type,
        // GoodsCategoryListResp, also comes from getLeftCategoryList.
        return schedules(RetrofitManager.getInstance().getMallService().queryGoodsCategoryList(path));
    }

    /**
     * 频繁购买商品 删除接口
     */
    public static Observable<CommonResponse> deleteOrder(HashMap<String, Object> map) {
        return schedules(RetrofitManager.getInstance().getMallService().deleteOrder(map));
    }

    /**
     * 查询可以购买的列表
     */
    public static Observable<QueryProductResponse> recommendProductList(HashMap<String, Object> paramsMap) {
        // Returns QueryProductResponse, like the other product list wrappers.
        return schedules(RetrofitManager.getInstance().getMallService().recommendProductList(paramsMap));
    }

    /**
     * 优惠券列表查询
     */
    public static Observable<CouponsResp> coupons(HashMap<String, Object> paramsMap) {
        // coupons, productAvailableCoupon and productClaimedCoupon all return CouponsResp through
        // three different service methods.
        return schedules(RetrofitManager.getInstance().getMallService().coupons(paramsMap));
    }

    /**
     * 优惠券合并购买
     */
    public static Observable<CommonResponse> mergeCoupons(HashMap<String, Object> paramsMap) {
        // The service method called is spelled mergeCoupns, not mergeCoupons, which matters when
        // searching the service interface.
        return schedules(RetrofitManager.getInstance().getMallService().mergeCoupns(paramsMap));
    }

    /**
     * 首页优惠券展示
     */
    public static Observable<HomeCouponResp> couponHomeDisplay() {
        // Takes no parameters and returns HomeCouponResp.
        return schedules(RetrofitManager.getInstance().getMallService().couponHomeDisplay());
    }

    /**
     * 查询商品可用的优惠券
     */
    public static Observable<CouponsResp> productAvailableCoupon(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().productAvailableCoupon(paramsMap));
    }

    /**
     * 查询商品已领取的优惠券
     */
    public static Observable<CouponsResp> productClaimedCoupon(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().productClaimedCoupon(paramsMap));
    }

    /**
     * 领取优惠券
     */
    public static Observable<CommonResponse> couponReceive(HashMap<String, Object> paramsMap) {
        // couponReceive and receiveCoupon, the latter taking a Map, call different service
        // methods.
        return schedules(RetrofitManager.getInstance().getMallService().couponReceive(paramsMap));
    }

    /**
     * 查询新人礼包弹窗
     */
    public static Observable<HomePopupResp> requestHomePopup() {
        // requestHomePopup, requestReceivedPopup and requestOrderPopup all return HomePopupResp.
        // Only requestOrderPopup takes parameters.
        return schedules(RetrofitManager.getInstance().getMallService().requestHomePopup());
    }

    /**
     * 查询商品详情弹窗
     */
    public static Observable<HomePopupResp> requestReceivedPopup() {
        return schedules(RetrofitManager.getInstance().getMallService().requestReceivedPopup());
    }

    /**
     * 下单上传提前领取优惠券
     */
    public static Observable<HomePopupResp> requestOrderPopup(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().requestOrderPopup(paramsMap));
    }

    /**
     * 黑卡领取VIP优惠券
     */
    public static Observable<CommonResponse> receiveVipAuto() {
        // Takes no arguments, so the request carries nothing beyond what the service method itself
        // defines.
        return schedules(RetrofitManager.getInstance().getMallService().receiveVipAuto());
    }

    /**
     * 查询物流信息
     */
    public static Observable<OrderExpressListResponse> requestOrderExpressList(String orderId) {
        // Returns OrderExpressListResponse, the same type getIOULogisticsList returns for an IOU
        // order id.
        return schedules(RetrofitManager.getInstance().getMallService().requestOrderExpressList(orderId));
    }

    /**
     * 查询vip8块9商品列表
     */
    public static Observable<VipGoodListResp> fetchVipGoodList(HashMap<String, Object> paramsMap) {
        // Forwards the caller's map unchanged and returns VipGoodListResp.
        return schedules(RetrofitManager.getInstance().getMallService().fetchVipGoodList(paramsMap));
    }

    /**
     * 查询黑卡会员VIP提示语
     */
    public static Observable<BenefitTipResp> fetchVipTip() {
        return schedules(RetrofitManager.getInstance().getMallService().fetchVipTip());
    }

    /**
     * 查询黑卡会员VIP限制数量
     */
    public static Observable<UserBenefitInfoResp> fetchVipLimit() {
        // The wrapper is named fetchVipLimit but calls the service method fetchVipLimitCount and
        // returns UserBenefitInfoResp.
        return schedules(RetrofitManager.getInstance().getMallService().fetchVipLimitCount());
    }

    /**
     * 查询黑卡会员VIP领取权益弹窗
     */
    public static Observable<BenefitVipListResp> fetchVipMemberInfo() {
        // Takes no arguments and returns BenefitVipListResp.
        return schedules(RetrofitManager.getInstance().getMallService().fetchVipMemberInfo());
    }

    /**
     * 套组 tag 类别查询
     */
    public static Observable<CombineGoodCategoryListRes> fetchCombineTagList(HashMap<String, Object> paramsMap) {
        // Forwards the map and returns CombineGoodCategoryListRes.
        return schedules(RetrofitManager.getInstance().getMallService().fetchCombineTagList(paramsMap));
    }

    /**
     * 品牌专区 品朴 品牌 tag 类别查询
     */
    public static Observable<ZoneBrandListResp> getMixBrandBrandList(HashMap<String, Object> paramsMap) {
        // Calls the service method getMixBrandList. It returns ZoneBrandListResp, the same type as
        // requestZoneBrandList, though the two reach different service methods.
        return schedules(RetrofitManager.getInstance().getMallService().getMixBrandList(paramsMap));
    }

    /**
     * 商品套组 List
     */
    public static Observable<CombineInfoListResp> fetchCombineList(Map<String, Object> paramsMap) {
        // Calls the service method fetchCombineInfoList and accepts any Map, not only a HashMap.
        return schedules(RetrofitManager.getInstance().getMallService().fetchCombineInfoList(paramsMap));
    }

    /**
     * 商品套组详情
     */
    public static Observable<CombineDetailInfoResp> fetchCombineDetail(HashMap<String, Object> paramsMap) {
        // Takes a HashMap, while the neighbouring combine wrappers accept any Map.
        return schedules(RetrofitManager.getInstance().getMallService().fetchCombineDetail(paramsMap));
    }

    /**
     * 套组加入购物车
     */
    public static Observable<CommonResponse> addCombineToCart(Map<String, Object> paramsMap) {
        // Calls the service method addCombineCart and accepts any Map.
        return schedules(RetrofitManager.getInstance().getMallService().addCombineCart(paramsMap));
    }

    /**
     * 赠品金额计算
     */
    public static Observable<CombineCartCalPriceResp> combineCalculate(Map<String, Object> paramsMap) {
        // combineCalculate and combineCondition both take a Map and hit service methods of the
        // same names.
        return schedules(RetrofitManager.getInstance().getMallService().combineCalculate(paramsMap));
    }

    /**
     * 套组促销条件获取
     */
    public static Observable<CombineCalConditionResp> combineCondition(Map<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().combineCondition(paramsMap));
    }

    /**
     * Calls the service method combineCartTotalPrice even though the wrapper and its response type
     * CombineExpressFlagResp are named for an express flag.
     */
    public static Observable<CombineExpressFlagResp> fetchCombineExpressFlag(Map<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().combineCartTotalPrice(paramsMap));
    }

    /**
     * 套组确认订单
     */
    public static Observable<ConfirmOrderResponse> fetchCombineConfirmPreview(HashMap<String, Object> paramsMap) {
        // Returns ConfirmOrderResponse, the same type confirmOrder returns, so the order
        // confirmation screen can parse either.
        return schedules(RetrofitManager.getInstance().getMallService().fetchCombineConfirmPreview(paramsMap));
    }

    /**
     * 活动二级类别
     */
    public static Observable<SecondCategoryResp> fetchDiscountCategories(HashMap<String, Object> paramsMap) {
        // Forwards the map and returns SecondCategoryResp.
        return schedules(RetrofitManager.getInstance().getMallService().fetchDiscountCategories(paramsMap));
    }

  /**
     * 退款请求 可退商品列表查询
     */
    public static Observable<RefundGoodListResp> fetchRefundGoodList(HashMap<String, Object> paramsMap) {
        // fetchRefundGoodList, refundConfirm and doRefund each forward a HashMap to their own
        // service method. Only doRefund returns a bare CommonResponse.
        return schedules(RetrofitManager.getInstance().getMallService().fetchRefundGoodList(paramsMap));
    }

    /**
     * 退款请求 退款原因
     */
    public static Observable<RefundReasonListResp> fetchRefundReasonList() {
        // Takes no parameters and returns RefundReasonListResp.
        return schedules(RetrofitManager.getInstance().getMallService().fetchRefundReasonList());
    }

    /**
     * 退款请求 确认列表查询
     */
    public static Observable<RefundConfirmBeanResp> refundConfirm(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().refundConfirm(paramsMap));
    }

    /**
     * 退款请求 退款
     */
    public static Observable<CommonResponse> doRefund(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().doRefund(paramsMap));
    }

    /**
     * 查询售后列表
     */
    public static Observable<SaleRefundListResp> fetchSaleRefundList(HashMap<String, Object> paramsMap) {
        // The list is fetched with a map, while fetchRefundDetail, fetchRefundAddress and
        // cancelRefund each take a single id String.
        return schedules(RetrofitManager.getInstance().getMallService().fetchSaleRefundList(paramsMap));
    }

    /**
     * 查询售后详情
     */
    public static Observable<RefundDetailBeanResp> fetchRefundDetail(String id) {
        return schedules(RetrofitManager.getInstance().getMallService().fetchRefundDetail(id));
    }


    /**
     * 查询买家退款地址
     */
    public static Observable<RefundAddressResp> fetchRefundAddress(String id) {
        return schedules(RetrofitManager.getInstance().getMallService().fetchRefundAddress(id));
    }

    /**
     * 撤销售后
     */
    public static Observable<CommonResponse> cancelRefund(String id) {
        return schedules(RetrofitManager.getInstance().getMallService().cancelRefund(id));
    }

    /**
     * 一品多级识别营业执照
     */
    public static Observable<BusinessLicenseResponse> businessLicense(String url) {
        // Sends the url String unchanged. This wrapper neither encodes nor checks it.
        return schedules(RetrofitManager.getInstance().getMallService().businessLicense(url));
    }

    /**
     * 用户绑定公司企业
     */
    public static Observable<CommonResponse> addEnterprise(HashMap<String, Object> paramsMap) {
        // addEnterprise and updateLogistics forward their maps unchanged.
        return schedules(RetrofitManager.getInstance().getMallService().addEnterprise(paramsMap));
    }
  
    /**
     * 物流信息反馈
     */
    public static Observable<CommonResponse> updateLogistics(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().updateLogistics(paramsMap));
    }


    /**
     * 获取oss 临时token
     * */
    public static Observable<OssParamResp> getOssInfo(HashMap<String, Object> paramsMap) {
        // Forwards the map and returns OssParamResp.
        return schedules(RetrofitManager.getInstance().getMallService().getOssInfo(paramsMap));
    }

    /**
     * 零件分类 - 1级
     */
    public static Observable<SpuTagResp> getFirstSpuTag(HashMap<String, Object> paramsMap) {
        // getFirstSpuTag and getSecondSpuTag forward their maps and return SpuTagResp and
        // SpuSecondResp respectively.
        return schedules(RetrofitManager.getInstance().getMallService().getFirstSpuTag(paramsMap));
    }

    /**
     * 零件分类 - 2级
     */
    public static Observable<SpuSecondResp> getSecondSpuTag(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().getSecondSpuTag(paramsMap));
    }

    /**
     * 零件分类 - 获取三级级以下选择的productId
     */
    public static Observable<SpuProductIdResp> getProductIdBySpu(HashMap<String, Object> paramsMap) {
        // Calls the service method getProductId, not a method named after this wrapper, and
        // returns SpuProductIdResp.
        return schedules(RetrofitManager.getInstance().getMallService().getProductId(paramsMap));
    }

    /**
     * 零件商品详情
     */
    public static Observable<QueryProductDetailResponse> getSpuGoodDetail(String params) {
        // Returns QueryProductDetailResponse through the service method getSpuGoodDetail.
        return schedules(RetrofitManager.getInstance().getMallService().getSpuGoodDetail(params));
    }

    /**
     * 首页秒杀
     */
    public static Observable<NewManProductListResponse> getSeckillList(HashMap<String, Object> paramsMap) {
        // Returns NewManProductListResponse, the same type as getNewManProductList.
        return schedules(RetrofitManager.getInstance().getMallService().getSeckillList(paramsMap));
    }

    /**
     * Forwards invoiceId unchanged and returns InvoiceDetailInfoResp.
     */
    public static Observable<InvoiceDetailInfoResp> getInvoiceDetail(String invoiceId) {
        return schedules(RetrofitManager.getInstance().getMallService().getInvoiceDetail(invoiceId));
    }

    /**
     * 零件spu选中的type对应的产品的idList查询
     */
    public static Observable<SpuProductListResp> getSpuProductList(String path) {
        // The String is named path and is forwarded unchanged, as in queryGoodsCategoryList.
        return schedules(RetrofitManager.getInstance().getMallService().getSpuProductList(path));
    }

    /**
     * 下载图片
     */
    public static Observable<ResponseBody> downloadPic(String url) {
        // Calls downloadPicFromNet and yields a raw OkHttp ResponseBody. The body reaches the
        // subscriber on the main thread, so reading its bytes in onNext happens there. Under
        // OkHttp's contract the subscriber should close the body after use.
        return schedules(RetrofitManager.getInstance().getMallService().downloadPicFromNet(url));
    }

    /**
     * 品牌专区首页 热门活动 分页查询 最多四条
     */
    public static Observable<QueryProductResponse> getHomeActivityProductList(String proBrandId) {
        // Builds its own map instead of taking one. For proBrandId "b" the map sent is {page=1,
        // limit=4, actionType="b"}, so at most the first four activity products are requested.
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The int values are autoboxed to Integer when put into the HashMap<String, Object>.
        paramsMap.put("page", 1);
        paramsMap.put("limit", 4);
        // HashMap accepts a null value, so a null proBrandId is stored under actionType as is. No
        // check is made here.
        paramsMap.put("actionType", proBrandId);
        return schedules(RetrofitManager.getInstance().getMallService().getActivityProductList(paramsMap));
    }

    /**
     * 品牌专区商品列表 二级分类查询
     */
    public static Observable<NewAreaCategoryListResp> requestNewAreaCategoryList(String proBrandId) {
        // Same shape as getHomeActivityProductList but with limit 100. For proBrandId "b" the map
        // is {page=1, limit=100, actionType="b"}, and only page 1 is ever asked for.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", 1);
        paramsMap.put("limit", 100);
        paramsMap.put("actionType", proBrandId);
        return schedules(RetrofitManager.getInstance().getMallService().requestNewAreaCategoryList(paramsMap));
    }

    /**
     * 品牌专区子类tab 二级分类查询
     */
    public static Observable<NewAreaCategoryListResp> requestZoneCategoryList(HashMap<String, Object> paramsMap) {
        // Reaches the same service method as requestNewAreaCategoryList. The caller supplies the
        // whole map here, so page, limit and actionType are whatever the caller sets.
        return schedules(RetrofitManager.getInstance().getMallService().requestNewAreaCategoryList(paramsMap));
    }


    /**
     * 品牌专区子类tab 品牌查询
     */
    public static Observable<ZoneBrandListResp> requestZoneBrandList(HashMap<String, Object> paramsMap) {
        // Returns ZoneBrandListResp from requestZoneBrandList.
        return schedules(RetrofitManager.getInstance().getMallService().requestZoneBrandList(paramsMap));
    }

    /**
     * 品牌专区 分页查询
     */
    public static Observable<NewAreaListResp> requestNewAreaList(int page, String proBrandId, String groupId) {
        // Paged variant with a fixed page size of 25. For example, requestNewAreaList(2, "b", "g")
        // sends {page=2, limit=25, proCategoryId="g", actionType="b"}. proBrandId and groupId are
        // both Strings, so swapping them compiles but fills the wrong keys.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("limit", 25);
        // groupId is stored under proCategoryId, while the brand id goes under actionType on the
        // next line.
        paramsMap.put("proCategoryId", groupId);
        paramsMap.put("actionType", proBrandId);
        return schedules(RetrofitManager.getInstance().getMallService().requestNewAreaList(paramsMap));
    }

    /**
     * 品牌专区 分页查询
     */
    public static Observable<NewAreaListResp> requestZoneList(HashMap<String, Object> paramsMap) {
        // Reaches the same service method as requestNewAreaList but with a caller-built map, so
        // none of the fixed page size or key names above apply.
        return schedules(RetrofitManager.getInstance().getMallService().requestNewAreaList(paramsMap));
    }

    /**
     * 品牌专区 查询头部信息
     */
    public static Observable<NewAreaDetailInfoResp> requestNewAreaTopInfo(String proBrandId) {
        // Passes proBrandId as a plain String argument rather than inside a map.
        return schedules(RetrofitManager.getInstance().getMallService().requestNewAreaTopInfo(proBrandId));
    }


    /**
     * 品牌专区 查询产品列表
     */
    public static Observable<QueryProductResponse> getNewAreaGoodList(HashMap<String, Object> paramsMap) {
        // Forwards the map and returns QueryProductResponse.
        return schedules(RetrofitManager.getInstance().getMallService().getNewAreaGoodList(paramsMap));
    }



    /**
     * 查询品牌专区分类
     */
    public static Observable<NewAreaCategoryResp> getNewAreaCategoryList(String proBrandId) {
        // Unlike the builders above, this one keys the brand id as promotionActivityId, not
        // actionType. For id "p" it sends {promotionActivityId="p", page=1, limit=999}. The local
        // i only supplies the page value 1.
        HashMap<String, Object> paramsMap = new HashMap<>();
        int i = 1;
        paramsMap.put("promotionActivityId", proBrandId);
        paramsMap.put("page", i);
        paramsMap.put("limit", 999);
        return schedules(RetrofitManager.getInstance().getMallService().getNewAreaCategoryList(paramsMap));
    }

    /**
     * 查询品牌专区品牌
     */
    public static Observable<NewAreaBrandResp> getNewAreaBrandList(String proBrandId) {
        // Same map shape as getNewAreaCategoryList, {promotionActivityId, page=1, limit=999}, but
        // sent to getNewAreaBrandList and returning NewAreaBrandResp.
        HashMap<String, Object> paramsMap = new HashMap<>();
        int i = 1;
        paramsMap.put("promotionActivityId", proBrandId);
        paramsMap.put("page", i);
        paramsMap.put("limit", 999);
        return schedules(RetrofitManager.getInstance().getMallService().getNewAreaBrandList(paramsMap));
    }

    /**
     * 查询品牌专区左侧分类
     */
    public static Observable<GoodsCategoryListResp> getLeftCategoryList(String actionType) {
        // Builds {proBrand=actionType, level=4} and calls the service method
        // getNewFilterCategoryList. The parameter name actionType becomes the key proBrand here.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("proBrand", actionType);
        paramsMap.put("level", 4);
        return schedules(RetrofitManager.getInstance().getMallService().getNewFilterCategoryList(paramsMap));
    }

    /**
     * 查询品牌专区左侧品牌
     */
    public static Observable<NewFilterBrandResp> getLeftBrandList(String selectedId) {
        // Builds {categoryId=selectedId, level=4} for getNewFilterBrandList. It carries the same
        // level value as getLeftCategoryList but a different id key.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("categoryId", selectedId);
        paramsMap.put("level", 4);
        return schedules(RetrofitManager.getInstance().getMallService().getNewFilterBrandList(paramsMap));
    }

    /**
     * 品牌专区 查询标签
     */
    public static Observable<CategoryTagsResp> getCategoryTags(String categoryId) {
        // Passes categoryId as a plain String argument.
        return schedules(RetrofitManager.getInstance().getMallService().getCategoryTags(categoryId));
    }

    /**
     * 优惠券 获取筛选分类列表
     */
    public static Observable<CouponGoodCategoryResp> getCouponGoodCategoryList(String couponTypeId) {
        // Wraps couponTypeId into a one-key map. For id "c" the map is {couponTypeId="c"}, with no
        // page or limit.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("couponTypeId", couponTypeId);
        return schedules(RetrofitManager.getInstance().getMallService().getCouponGoodCategoryList(paramsMap));
    }


    /**
     * 优惠券 获取筛选品牌列表
     */
    public static Observable<CouponGoodBrandResp> getCouponGoodBrandList(String couponTypeId) {
        // Same one-key map as getCouponGoodCategoryList but sent to getCouponGoodBrandList.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("couponTypeId", couponTypeId);
        return schedules(RetrofitManager.getInstance().getMallService().getCouponGoodBrandList(paramsMap));
    }

    /**
     * 优惠券 获取优惠券商品列表
     */
    public static Observable<QueryProductResponse> getCouponGoodList(HashMap<String, Object> paramsMap) {
        // Paging for the coupon product list comes entirely from the caller's map.
        return schedules(RetrofitManager.getInstance().getMallService().getCouponGoodList(paramsMap));
    }

    /**
     * 后台页面 提示卡片详情
     */
    public static Observable<BackendOpenDetailResp> getBackendOpenDetail() {
        // getBackendOpenDetail and getBackendStatInfo take no parameters and return different
        // response types.
        return schedules(RetrofitManager.getInstance().getMallService().getBackendOpenDetail());
    }

    /**
     * 后台 premier card  statics info
     */
    public static Observable<BackendStatResp> getBackendStatInfo() {
        return schedules(RetrofitManager.getInstance().getMallService().getBackendStatInfo());
    }
    
    /**
     * 后台会费支付
     */
    public static Observable<QueryUnionPayResp> backendPay(HashMap<String, Object> paramsMap) {
        // Returns QueryUnionPayResp, the same type as queryUnionPay and settlementIOUPay.
        return schedules(RetrofitManager.getInstance().getMallService().backendPay(paramsMap));
    }

    /**
     * 后台下单 微信支付
     */
    public static Observable<QueryUnionPayWXResp> backendPayWX(HashMap<String, Object> paramsMap) {
        // Returns QueryUnionPayWXResp, matching the other WX payment wrappers.
        return schedules(RetrofitManager.getInstance().getMallService().backendPayWX(paramsMap));
    }
    
    /**
     * 获取库存相关列表
     */
    public static Observable<StockDetailsResp> getStockDetails(HashMap<String, Object> paramsMap) {
        // Returns StockDetailsResp, the same type getBackendOrderDetailProductList returns through
        // a different service method.
        return schedules(RetrofitManager.getInstance().getMallService().getStockDetails(paramsMap));
    }

    /**
     * 后台 获取专车订单列表
     */
    public static Observable<BackendOrderListResp> getBackendOrderList(HashMap<String, Object> paramsMap) {
        // getBackendOrderList, getBackendBackOrderList and getBackendSettleOrderList each forward
        // a map and return their own list type.
        return schedules(RetrofitManager.getInstance().getMallService().getBackendOrderList(paramsMap));
    }

    /**
     * 后台 获取退供订单列表
     */
    public static Observable<BackendOrderBackListResp> getBackendBackOrderList(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().getBackendBackOrderList(paramsMap));
    }

    /**
     * 后台 获取清算渠道列表
     */
    public static Observable<BackendSettleOrderListResp> getBackendSettleOrderList(HashMap<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().getBackendSettleOrderList(paramsMap));
    }

    /**
     * 后台 获取专车查看详情 产品列表
     */
    public static Observable<StockDetailsResp> getBackendOrderDetailProductList(HashMap<String, Object> paramsMap) {
        // Returns StockDetailsResp rather than an order-specific type, so its parsing is shared
        // with getStockDetails.
        return schedules(RetrofitManager.getInstance().getMallService().getBackendOrderDetailProductList(paramsMap));
    }

    /**
     * 获取IOU订单列表
     */
    public static Observable<IOUListResp> getIOUOrderList(HashMap<String, String> maps) {
        // The only wrapper here whose map is HashMap<String, String>. Numeric values such as page
        // numbers must be converted to Strings before being put in.
        return schedules(RetrofitManager.getInstance().getMallService().getIOUOrderList(maps));
    }

    /**
     * 获取IOU订单详情
     */
    public static Observable<IOUOrderDetailResp> getIOUOrderDetail(String financeShoppingId) {
        // Wraps financeShoppingId into a one-key map {financeShoppingId=...}. A null id is stored
        // as is.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("financeShoppingId", financeShoppingId);
        return schedules(RetrofitManager.getInstance().getMallService().getIOUOrderDetail(paramsMap));
    }

    /**
     * 获取IOU物流信息
     */
    public static Observable<OrderExpressListResponse> getIOULogisticsList(String orderId) {
        // Takes the order id as a plain String and returns OrderExpressListResponse, like
        // requestOrderExpressList.
        return schedules(RetrofitManager.getInstance().getMallService().getIOULogisticsList(orderId));
    }

    /**
     * 获取IOU退款中和退款结束的相同列表
     */
    public static Observable<IOURefundListResp> getIOURefundOrderList(HashMap<String, Object> paramsMap) {
        // Forwards the map and returns IOURefundListResp.
        return schedules(RetrofitManager.getInstance().getMallService().getIOURefundOrderList(paramsMap));
    }

    /**
     * 首页 优惠券 全场优惠券列表
     */
    public static Observable<UniversalCouponResp> getUniversalList(Map<String, Object> paramsMap) {
        // getUniversalList and getProductCouponList both return UniversalCouponResp and accept any
        // Map.
        return schedules(RetrofitManager.getInstance().getMallService().getUniversalList(paramsMap));
    }

    /**
     * 首页 优惠券 品类优惠券列表
     */
    public static Observable<UniversalCouponResp> getProductCouponList(Map<String, Object> paramsMap) {
        return schedules(RetrofitManager.getInstance().getMallService().getProductCouponList(paramsMap));
    }

    /**
     * 获取优惠券中心 品类管理 左侧栏目列表
     */
    public static Observable<ProductCouponCategoryResp>getCouponCenterCategoryList() {
        // Calls the service method getCouponCenterCategory and returns ProductCouponCategoryResp.
        return schedules(RetrofitManager.getInstance().getMallService().getCouponCenterCategory());
    }

    /**
     * 获取优惠券中心 品类管理 品牌列表
     */
    public static Observable<ProductCouponBrandResp>getCouponCenterBrand() {
        // Takes no parameters and returns ProductCouponBrandResp.
        return schedules(RetrofitManager.getInstance().getMallService().getCouponCenterBrand());
    }

    /**
     * 首页 优惠券 领取品类优惠券
     */
    public static Observable<CommonResponse> receiveCoupon(Map<String, Object> paramsMap) {
        // Different service method from couponReceive. This one accepts any Map.
        return schedules(RetrofitManager.getInstance().getMallService().receiveCoupon(paramsMap));
    }

    /**
     * 获取RSA 密钥
     */
    public static Observable<RsaPublicKeyResp> getRsaPublicKey() {
        // Takes no parameters and returns RsaPublicKeyResp.
        return schedules(RetrofitManager.getInstance().getMallService().getRsaPublicKey());
    }

    /**
     * 刷新登录时间
     */
    public static Observable<CommonResponse> refreshLoginTime() {
        // Takes no parameters and returns only CommonResponse.
        return schedules(RetrofitManager.getInstance().getMallService().refreshLoginTime());
    }

    /**
     * 获取指定活动满减规则
     */
    public static Observable<PwpTierRuleTagResp> getPwpTierRuleList(Map<String, Object> map) {
        // getPwpTierRuleList and the three wrappers after it all accept any Map. Each returns its
        // own response type.
        return schedules(RetrofitManager.getInstance().getMallService().getPwpTierRuleList(map));
    }

    /**
     * 获取指定活动 满减 查询指定优惠规则适用商品列表
     */
    public static Observable<FullDiscountProductListResp> getPwpTierProductList(Map<String, Object> map) {
        return schedules(RetrofitManager.getInstance().getMallService().getPwpTierProductList(map));
    }

    /**
     * 获取指定活动 满减 查询所有商品类别
     */
    public static Observable<FullDiscountProductCategoryResp> getFullDiscountCategoryList(Map<String, Object> map) {
        return schedules(RetrofitManager.getInstance().getMallService().getFullDiscountCategoryList(map));
    }

    /**
     * 获取指定活动 满减 拼团模式 品类列表 包含品牌 商品
     */
    public static Observable<FullDiscountGroupPurchaseProductResp> getFullDiscountGroupPurchaseList(Map<String, Object> map) {
        return schedules(RetrofitManager.getInstance().getMallService().getFullDiscountGroupPurchaseList(map));
    }

    /**
     * 校验活动金额 是否满足
     */
    public static Observable<CommonResponse> checkCountedProduct(Map<String, Object> map) {
        // The wrapper is named checkCountedProduct but calls the service method checkPwpTierRule
        // and returns only CommonResponse.
        return schedules(RetrofitManager.getInstance().getMallService().checkPwpTierRule(map));
    }
}
