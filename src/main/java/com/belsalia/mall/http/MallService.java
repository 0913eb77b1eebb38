/*
 * Declares the app's HTTP API as a Retrofit interface: each method binds an HTTP verb and a path
 * to a typed response bean, and returns an RxJava Observable. The paths fall under four prefixes:
 * sso for login, registration and passwords; admin for upload policy, address parsing, city data,
 * OCR and app updates; mall for cart, products, orders, refunds, coupons, membership and
 * promotions; and boss for backend payment and backend statistics. Nearly every path is relative,
 * so it resolves against the Retrofit base URL; only the two @Url downloads take a full address at
 * call time. Request bodies are passed as maps and sent as given. Several paths are declared twice
 * with different response types, so each caller picks how the reply is parsed.
 */
package com.belsalia.mall.http;

import com.belsalia.mall.bean.BackendOpenDetailResp;
import com.belsalia.mall.bean.BackendOrderBackListResp;
import com.belsalia.mall.bean.BackendOrderListResp;
import com.belsalia.mall.bean.BackendSettleOrderListResp;
import com.belsalia.mall.bean.BackendStatResp;
import com.belsalia.mall.bean.BackendStockMonthSummaryResp;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 网络请求接口
 */
public interface MallService {

    /**
     * 登录接口
     *
     * @param body
     * @return
     */
    @POST("sso/api/mobile/loginByMobile")
    Observable<LoginResponse> doLogin(@Body HashMap<String, Object> body);

    /**
     * 密码登录接口
     *
     * @param body
     * @return
     */
    @POST("sso/password/login")
    Observable<LoginResponse> doLoginPsw(@Body HashMap<String, Object> body);

    /**
     * 一键登录接口
     *
     * @param body
     * @return
     */
    @POST("sso/api/mobile/oneClickLogin")
    Observable<LoginResponse> doOneKeyLogin(@Body HashMap<String, Object> body);

    /**
     * 注册
     *
     * @return
     */
    @POST("sso/api/mobile/register")
    Observable<RegisterResponse> doRegister(@Body HashMap<String, Object> body);


    /**
     * 退出登录
     *
     * @return
     */
    @GET("sso/api/kickOut/kickOutByToken")
    Observable<CommonResponse> doLoginOut(@Query("ssoToken") String ssoToken);

    /**
     * 刷新登录时间
     *
     * @return
     */
    @GET("sso/api/userInfo/refreshLoginTime")
    Observable<CommonResponse> refreshLoginTime();


    /**
     * 更新设备信息
     *
     * @return
     */
    @POST("sso/api/userInfo/updateDevice")
    Observable<CommonResponse> updateDevice(@Body HashMap<String, Object> body);

    /**
     * 更新设备信息
     *
     * @return
     */
    @POST("sso/api/userInfo/updateDevice")
    Observable<CommonResponse> updateDevice(@Header("Admin-Token") String token,
                                            @Header("sso-token") String ssoToken,
                                            @Body HashMap<String, Object> body);

    /**
     * 添加企业
     *
     * @param body
     * @return
     */
    @POST("sso/api/sysx/addEnterprise")
    Observable<CommonResponse> addEnterprise(@Body HashMap<String, Object> body);

    /**
     * 获取短信验证码
     *
     * @param body
     * @return
     */
    @POST("sso/api/mobile/sysxSendsms")
    Observable<CommonResponse> getSmsCode(@Body HashMap<String, Object> body);

    /**
     * 获取重置密码短信验证码
     *
     * @param body
     * @return
     */
    @POST("sso/password/sendSms")
    Observable<CommonResponse> getSmsCodeResetPsw(@Body HashMap<String, Object> body);

    /**
     * 获取RSA公钥
     *
     * @return
     */
    @GET("sso/password/rsaPublicKey")
    Observable<RsaPublicKeyResp> getRsaPublicKey();

    /**
     * 重置密码
     *
     * @param body
     * @return
     */
    @POST("sso/password/reset")
    Observable<CommonResponse> resetPsw(@Body HashMap<String, Object> body);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("sso/api/userInfo/info")
    Observable<UserInfoResponse> getUserInfo();

    /**
     * 获取oss参数
     *
     * @return
     */
    @GET("admin/api/sysOss/getPolicy")
    Observable<OssParamResp> getOssInfo(@QueryMap HashMap<String, Object> map);

    /**
     * 购物车商品
     *
     * @return
     */
    @GET("mall/api/shoppingCart/list")
    Observable<CartShopListResponse> getShopCartList();

    /**
     * 购物车总价
     *
     * @return
     */
    @GET("mall/api/shoppingCart/totalPrice")
    Observable<CartShopTotalPriceResponse> getShopCartTotalPrice();

    /**
     * 新人专享商品
     */

    @POST("mall/api/freshmanActivity/productList")
    Observable<NewManProductListResponse> getNewManProductList(@Body HashMap<String, Object> body);


    /**
     * 秒杀商品
     */

    @POST("mall/api/mallFlash/productList")
    Observable<NewManProductListResponse> getSeckillList(@Body HashMap<String, Object> body);

    /**
     * 购物车批量删除
     */
    @POST("mall/api/shoppingCart/deleteBatch")
    Observable<CommonResponse> shopCartDeleteBatch(@Body HashMap<String, Object> body);


    /**
     * 购物车增加
     */
    @POST("mall/api/shoppingCart/add")
    Observable<CommonResponse> shopCartAddOne(@Body HashMap<String, Object> body);

    /**
     * 购物车批量增加
     */
    @POST("mall/api/shoppingCart/batchAdd")
    Observable<CommonResponse> shopCartAdd(@Body HashMap<String, Object> body);

    /**
     * 购物车数量修改
     */
    @POST("mall/api/shoppingCart/update")
    Observable<CommonResponse> shopCartUpdate(@Body HashMap<String, Object> body);

    /**
     * 切换商品
     */
    @POST("mall/api/shoppingCart/replace")
    Observable<ShoppingCartReplaceResp> replaceProductId(@Body HashMap<String, Object> body);

    /**
     * 商品单选
     */
    @POST("mall/api/shoppingCart/checkV2")
    Observable<CommonResponse> shopCartCheck(@Body HashMap<String, Object> body);


    /**
     * 商品全选
     */
    @POST("mall/api/shoppingCart/checkV2All")
    Observable<CommonResponse> shopCartCheckAll(@Body HashMap<String, Object> body);

    /**
     * 购物车商品删除
     */
    @GET("mall/api/shoppingCart/deleteV2")
    Observable<CommonResponse> shopCartDelete(@Query("shoppingCartId") String shoppingCartId);

    /**
     * 我的收货地址列表
     *
     * @return
     */
    @POST("mall/api/userReceiptAddress/list")
    Observable<AddressListResponse> requestAddressList();


    /**
     * 新增或者修改收货地址
     *
     * @param params
     * @return
     */
    @POST("mall/api/userReceiptAddress/addAndUpdate")
    Observable<CommonResponse> addAndUpdateAddress(@Body HashMap<String, Object> params);


    /**
     * 删除收货地址
     *
     * @param params
     * @return
     */
    @GET("mall/api/userReceiptAddress/del")
    Observable<CommonResponse> deleteAddress(@Query("userReceiptAddressId") String params);

    /**
     * 更新默认地址
     *
     * @param params
     * @return
     */
    @GET("mall/api/userReceiptAddress/defaultAddress")
    Observable<CommonResponse> updateDefaultAddress(@Query("userReceiptAddressId") String params);

    /**
     * 修改订单收货地址
     *
     * @param orderId
     * @param userReceiptAddressId
     * @return
     */
    @GET("mall/api/user/center/order/updateAddress")
    Observable<CommonResponse> updateOrderAddress(@Query("orderId") String orderId,
                                                  @Query("userReceiptAddressId") String userReceiptAddressId);


    /**
     * 智能解析文本
     *
     * @param params
     * @return
     */
    @GET("admin/api/addressSmartParse/parseAddress")
    Observable<RecognizeAddressResponse> recognizeAddress(@Query("address") String params);

    /**
     * 查询所有城市
     *
     * @return
     */
    @GET("admin/adminCommon/district/allcity")
    Observable<ProvinceCityResponse> getAllCity();


    /**
     * 获取首页的商品
     *
     * @return
     */
    @POST("mall/api/mallProductModule/productList")
    Observable<QueryProductResponse> queryProductList(@Body HashMap<String, Object> params);

    /**
     * 获取搜索标签列表
     *
     * @return
     */
    @POST("mall/api/mallProduct/searchTagList")
    Observable<SearchTagListResp> searchTagList(@Body HashMap<String, Object> params);

    /**
     * 获取到货提醒信息
     *
     * @return
     */
    @POST("mall/api/mallProduct/getArrivalReminder")
    Observable<ArriveRemindInfoResponse> getArrivalReminder(@Body HashMap<String, Object> params);

    /**
     * 设置到货提醒
     *
     * @return
     */
    @POST("mall/api/mallProduct/setArrivalReminder")
    Observable<CommonResponse> setArrivalReminder(@Body HashMap<String, Object> params);


    /**
     * 模糊搜索
     *
     * @return
     */
    @POST("mall/api/mallProduct/search")
    Observable<QueryProductResponse> queryProductListSearch(@Body HashMap<String, Object> params);

    /**
     * 商品详情
     *
     * @return
     */
    @GET("mall/api/mallProduct/detail")
    Observable<QueryProductDetailResponse> queryProductDetail(@Query("productId") String productId);

    /**
     * 会员商品详情
     *
     * @param productId
     * @return
     */
    @GET("mall/api/mallVipProduct/detail")
    Observable<QueryProductDetailResponse> queryVipGoodDetail(@Query("mallVipProductId") String productId);

    /**
     * 收藏
     *
     * @param params
     * @return
     */
    @POST("mall/api/userCollection/add")
    Observable<CommonResponse> addGoodsCollection(@Body HashMap<String, Object> params);

    /**
     * 删除商品收藏
     *
     * @return
     */
    @GET("mall/api/userCollection/delete/{productId}")
    Observable<CommonResponse> deleteGoodsCollection(@Path("productId") String productId);

    /**
     * 获取商品一级类目
     *
     * @return
     */
    @GET("mall/api/productMallCategory/boss/generations")
    Observable<GoodsCategoryListResp> queryGoodsCategoryList(@Query("pid") String pid);

    /**
     * 获取分类标签
     *
     * @param categoryId
     * @return
     */
    @GET("mall/api/mallProduct/categoryTags")
    Observable<CategoryTagsResp> getCategoryTags(@Query("categoryId") String categoryId);

    /**
     * 获取商品品牌
     *
     * @param params
     * @return
     */
    @POST("mall/api/mallProduct/categoryBrand")
    Observable<SearchBrandListResp> searchBrandList(@Body HashMap<String, Object> params);

    /**
     * 获取首页弹窗
     *
     * @return
     */
    @GET("mall/api/user/center/vip/homePopup")
    Observable<HomePopupResp> requestHomePopup();

    /**
     * 获取活动专区顶部信息
     */
    @GET("mall/api/promotionActivity/detailTop")
    Observable<NewAreaDetailInfoResp> requestNewAreaTopInfo(@Query("promotionActivityId") String promotionActivityId);

    /**
     * Sends the map as the POST body of couponUser/coupons without changing it. CouponsResp is
     * also the return type of productAvailableCoupon and productClaimedCoupon, so the user's
     * coupon list and the product-scoped coupon lists are parsed into the same shape and can share
     * the code that reads them.
     */
    @POST("mall/api/couponUser/coupons")
    Observable<CouponsResp> coupons(@Body HashMap<String, Object> params);

    /**
     * 领卷接口
     */
    @POST("mall/api/coupon/receive")
    Observable<CommonResponse> couponReceive(@Body HashMap<String, Object> params);

    /**
     * 首页活动商品
     */
    @POST("mall/api/promotionActivity/homeProductList")
    Observable<QueryProductResponse> getActivityProductList(@Body HashMap<String, Object> params);

    /**
     * 销售模块列表
     */
    @POST("mall/api/mallSaleModule/list")
    Observable<SaleModuleListResponse> getSaleModuleList(@Body HashMap<String, Object> params);

    /**
     * 销售模块图片列表
     */
    @POST("mall/api/mallSaleModule/imageMiniappList")
    Observable<SaleModuleImageListResponse> getSaleModuleImageList(@Body HashMap<String, Object> params);

    /**
     * 获取首页优惠卷
     *
     * @return
     */
    @GET("mall/api/couponUser/homeDisplay")
    Observable<HomeCouponResp> couponHomeDisplay();

    /**
     * 确认收货
     *
     * @return
     */
    @GET("mall/api/mallOrder/complete")
    Observable<CommonResponse> sendCompleteOrder(@Query("orderId") String orderId);

    /**
     * 查询订单统计
     *
     * @return
     */
    @GET("mall/api/user/center/order/statistics")
    Observable<QueryOrderStatResp> queryOrderStat();

    /**
     * 删除订单
     *
     * @return
     */
    @POST("mall/api/mallOrder/delete")
    Observable<CommonResponse> deleteOrder(@Body HashMap<String, Object> params);

    /**
     * 查询订单信息
     *
     * @param orderId
     * @return
     */
    @GET("mall/api/mallOrder/detail")
    Observable<OrderDetailResp> queryOrderDetail(@Query("orderId") String orderId,@Query("needCheck") int needCheck);

    /**
     * 查询订单列表
     *
     * @param params
     * @return
     */
    @POST("mall/api/user/center/order/page")
    Observable<QueryOrderPageResponse> queryOrderPage(@Body HashMap<String, Object> params);

    /**
     * 查询物流信息
     * @param param
     * @return
     */
    @GET("mall/api/mallOrder/orderExpressList")
    Observable<OrderExpressListResponse> requestOrderExpressList(@Query("orderId") String param);

    /**
     * 预结算接口
     *
     * @return
     */
    @POST("mall/api/mallOrder/confirmOrder")
    Observable<ConfirmOrderResponse> confirmOrder(@Body HashMap<String, Object> params);

    /**
     * 清理购物车
     *
     * @return
     */
    @GET("mall/api/shoppingCart/cleanUp")
    Observable<CommonResponse> cleanUp();


    /**
     * 获取物流规则优惠价格
     */
    @POST("mall/api/mallOrder/confirmExpressPrice")
    Observable<CalcExpressPriceResponse> calcExpressPrice(@Body HashMap<String, Object> params);

    /**
     * 一键再来一单
     *
     * @return
     */
    @POST("mall/api/shoppingCart/anotherOrder")
    Observable<CommonResponse> oneMoreOrder(@Body HashMap<String, Object> params);

    /**
     * 选择支付方式
     */
    @POST("mall/api/mallOrder/unifiedPay")
    Observable<QueryUnionPayResp> queryUnionPay(@Body HashMap<String, Object> params);

    /**
     * 选择支付方式
     */
    @POST("mall/api/mallOrder/unifiedPay")
    Observable<QueryUnionPayWXResp> queryUnionPayWX(@Body HashMap<String, Object> params);

    /**
     * 后台支付
     */
    @POST("boss/api/frontend/backendPay")
    Observable<QueryUnionPayResp> backendPay(@Body HashMap<String, Object> params);

    /**
     * 后台支付
     */
    @POST("boss/api/frontend/backendPay")
    Observable<QueryUnionPayWXResp> backendPayWX(@Body HashMap<String, Object> params);

    /**
     * 支付白条
     */
    @POST("mall/api/financeShopping/settlement")
    Observable<QueryUnionPayResp> settlementIOUPay(@Body HashMap<String, Object> params);

    /**
     * 支付白条
     */
    @POST("mall/api/financeShopping/settlement")
    Observable<QueryUnionPayWXResp> settlementIOUPayWX(@Body HashMap<String, Object> params);

    /**
     * Takes no arguments, so the same request is sent on every subscription and the reply is
     * parsed as VipInfoResponse. That type differs from BenefitVipListResp, which
     * fetchVipMemberInfo returns from memberCenter under the same user/center/vip prefix, so the
     * two results are not interchangeable.
     */
    @GET("mall/api/user/center/vip/member")
    Observable<VipInfoResponse> getVipInfo();

    /**
     * Plain GET on user/center/vip/slide with no query or body. The reply is read as
     * BenefitTipResp, which no other method in this interface returns.
     */
    @GET("mall/api/user/center/vip/slide")
    Observable<BenefitTipResp> fetchVipTip();

    /**
     * 获取会员用户信息
     *
     * @return
     */
    @GET("mall/api/user/center/vip/memberCenter")
    Observable<BenefitVipListResp> fetchVipMemberInfo();

    /**
     * The path is user/center/vipLevelAll, directly under user/center. Unlike its neighbours it
     * has no vip/ segment, so it must not be rebuilt by adding to the vip prefix. It returns
     * VipListInfoResponse.
     */
    @GET("mall/api/user/center/vipLevelAll")
    Observable<VipListInfoResponse> getVipListInfo();


    /**
     * GET on user/center/vip/vipPopUpDowngrading with no parameters. The response type name
     * VipDowngraddingResponse is spelled as declared, and the import and this return type must
     * keep that spelling.
     */
    @GET("mall/api/user/center/vip/vipPopUpDowngrading")
    Observable<VipDowngraddingResponse> getVipPopUpDowngrading();

    /**
     * 获取会员商品列表
     *
     * @param params
     * @return
     */
    @POST("mall/api/mallVipProduct/list")
    Observable<VipGoodListResp> fetchVipGoodList(@Body HashMap<String, Object> params);

    /**
     * Posts the given map to promotionActivity/list. The promotionActivity prefix is shared by
     * detailTop, homeProductList, categoryList, brandList and the three detail* list calls, but
     * each returns its own bean, so their results are not interchangeable.
     */
    @POST("mall/api/promotionActivity/list")
    Observable<NewAreaListResp> requestNewAreaList(@Body HashMap<String, Object> body);

    /**
     * Posts to promotionActivity/categoryList and returns NewAreaCategoryListResp.
     * getNewAreaCategoryList is a different call: it posts to detailCategoryList and returns
     * NewAreaCategoryResp, so the two category requests must not be swapped.
     */
    @POST("mall/api/promotionActivity/categoryList")
    Observable<NewAreaCategoryListResp> requestNewAreaCategoryList(@Body HashMap<String, Object> body);

    /**
     * 取消退货
     *
     * @param params
     * @return
     */
    @GET("mall/api/orderRefund/cancel")
    Observable<CommonResponse> cancelRefund(@Query("refundId") String params);

    /**
     * 获取退货列表
     *
     * @param params
     * @return
     */
    @POST("mall/api/orderRefund/list")
    Observable<SaleRefundListResp> fetchSaleRefundList(@Body HashMap<String, Object> params);

    /**
     * Keys the request by the orderId query parameter, whereas cancelRefund and fetchRefundDetail
     * key theirs by refundId. Retrofit URL-encodes the value, and it leaves the parameter out
     * entirely when the argument is null.
     */
    @GET("mall/api/orderRefund/returnAddress")
    Observable<RefundAddressResp> fetchRefundAddress(@Query("orderId") String orderId);


    /**
     * 获取退货商品列表
     *
     * @param params
     * @return
     */
    @POST("mall/api/orderRefund/productRefundList")
    Observable<RefundGoodListResp> fetchRefundGoodList(@Body HashMap<String, Object> params);

    /**
     * 新增退货服务
     */
    @POST("mall/api/orderRefund/add")
    Observable<CommonResponse> doRefund(@Body HashMap<String, Object> params);


    /**
     * 更新物流信息
     */
    @POST("mall/api/orderRefund/update")
    Observable<CommonResponse> updateLogistics(@Body HashMap<String, Object> params);


    /**
     * 获取退货详情
     */
    @GET("mall/api/orderRefund/detail")
    Observable<RefundDetailBeanResp> fetchRefundDetail(@Query("refundId") String params);

    /**
     * 退货申请前确认
     */
    @POST("mall/api/orderRefund/addBefore")
    Observable<RefundConfirmBeanResp> refundConfirm(@Body HashMap<String, Object> params);

    /**
     * 获取退货原因的列表
     */
    @GET("mall/api/orderRefund/reason")
    Observable<RefundReasonListResp> fetchRefundReasonList();

    /**
     * 获取品牌专区的品牌
     *
     * @param params
     * @return
     */
    @POST("mall/api/promotionActivity/brandList")
    Observable<ZoneBrandListResp> requestZoneBrandList(@Body HashMap<String, Object> params);

    /**
     * 获取品牌聚合页的品牌
     *
     * @param params
     * @return
     */
    @POST("mall/api/mallMix/brandList")
    Observable<ZoneBrandListResp> getMixBrandList(@Body HashMap<String, Object> params);

    /**
     * 获取品牌聚合的分类
     *
     * @param params
     * @return
     */
    @POST("mall/api/mallMix/tagList")
    Observable<CombineGoodCategoryListRes> fetchCombineTagList(@Body HashMap<String, Object> params);

    /**
     * 检查购买的权限
     *
     * @param params
     * @return
     */
    @POST("mall/api/shoppingCart/productBuyNowCheck")
    Observable<CommonResponse> buyNowCheck(@Body Map<String, Object> params);

    /**
     * SPU 检查购买的权限
     */
    @POST("mall/api/shoppingCart/productListBuyNowCheck")
    Observable<CommonResponse> buyNowSpuCheck(@Body HashMap<String, Object> params);

    /**
     * 合并优惠券
     */
    @POST("mall/api/couponUser/mergeCoupon")
    Observable<CommonResponse> mergeCoupns(@Body HashMap<String, Object> params);

    /**
     * 查询当前商品可用的优惠券列表
     */
    @POST("mall/api/mallProduct/availableCoupon")
    Observable<CouponsResp> productAvailableCoupon(@Body HashMap<String, Object> params);


    /**
     * 查询当前商品可用已领取的优惠券列表
     */
    @POST("mall/api/mallProduct/claimedCoupon")
    Observable<CouponsResp> productClaimedCoupon(@Body HashMap<String, Object> params);

    /**
     * 品牌聚合列表
     */
    @POST("mall/api/mallMix/list")
    Observable<CombineInfoListResp> fetchCombineInfoList(@Body Map<String, Object> params);

    /**
     * 通知订单状态
     */
    @POST("admin/Notice/api/orderStatus")
    Observable<CommonResponse> notifyOrderStatus(@Body HashMap<String, Object> params);

    /**
     * 品牌聚合详情
     */
    @POST("mall/api/mallMix/detail")
    Observable<CombineDetailInfoResp> fetchCombineDetail(@Body HashMap<String, Object> params);

    /**
     * 品牌聚合购物车总价
     */
    @POST("mall/api/mallMix/cartTotalPrice")
    Observable<CombineExpressFlagResp> combineCartTotalPrice(@Body Map<String, Object> params);


    /**
     * 品牌聚合加入购物车
     *
     * @return
     */
    @POST("mall/api/mallMix/addCart")
    Observable<CommonResponse> addCombineCart(@Body Map<String, Object> params);

    /**
     * 品牌聚合是否满足条件
     *
     * @return
     */
    @POST("mall/api/mallMix/isMeetCondition")
    Observable<CombineCalConditionResp> combineCondition(@Body Map<String, Object> params);

    /**
     * 品牌聚合页试算
     *
     * @return
     */
    @POST("mall/api/mallMix/cartCalculate")
    Observable<CombineCartCalPriceResp> combineCalculate(@Body Map<String, Object> params);

    /**
     * 确认下单
     *
     * @return
     */
    @POST("mall/api/mallMix/orderPreview")
    Observable<ConfirmOrderResponse> fetchCombineConfirmPreview(@Body HashMap<String, Object> params);


    /**
     * 提交订单
     */
    @POST("mall/api/mallOrder/submitOrder")
    Observable<SubmitOrderResponse> submitOrder(@Body HashMap<String, Object> params);

    /**
     * 白条订单详情
     */
    @POST("mall/api/financeShopping/detail")
    Observable<IOUOrderDetailResp> getIOUOrderDetail(@Body HashMap<String, Object> params);

    /**
     * 物流列表白条信息
     */
    @GET("mall/api/financeShopping/orderExpressList")
    Observable<OrderExpressListResponse> getIOULogisticsList(@Query("orderId") String outOrder);

    /**
     * This is the only body in the interface typed HashMap<String, String>, so every field,
     * including numeric ones such as paging, must be put in as a string. The other financeShopping
     * calls accept Object values.
     */
    @POST("mall/api/financeShopping/list")
    Observable<IOUListResp> getIOUOrderList(@Body HashMap<String, String> params);

    /**
     * 优惠券可用商品分类
     *
     * @param params
     * @return
     */
    @POST("mall/api/couponUser/couponProductCategoryList")
    Observable<CouponGoodCategoryResp> getCouponGoodCategoryList(@Body HashMap<String, Object> params);

    /**
     * Returns QueryProductResponse, the same bean used by the home product list, search, activity
     * products and recommendations, so coupon-eligible goods are handled by the same list parsing.
     * The category and brand filters for this list come from the two couponUser calls on either
     * side of it.
     */
    @POST("mall/api/couponUser/couponProductList")
    Observable<QueryProductResponse> getCouponGoodList(@Body HashMap<String, Object> params);

    /**
     * 优惠券可用商品品牌
     *
     * @param params
     * @return
     */
    @POST("mall/api/couponUser/couponProductBrandList")
    Observable<CouponGoodBrandResp> getCouponGoodBrandList(@Body HashMap<String, Object> params);

    /**
     * 白条退款订单列表
     */
    @POST("mall/api/financeShopping/refundList")
    Observable<IOURefundListResp> getIOURefundOrderList(@Body HashMap<String, Object> params);


    /**
     * 新品尝鲜品牌
     *
     * @return
     */
    @POST("mall/api/promotionActivity/detailBrandList")
    Observable<NewAreaBrandResp> getNewAreaBrandList(@Body HashMap<String, Object> params);

    /**
     * 新品尝鲜分类
     *
     * @return
     */
    @POST("mall/api/promotionActivity/detailCategoryList")
    Observable<NewAreaCategoryResp> getNewAreaCategoryList(@Body HashMap<String, Object> params);

    /**
     * Posts to promotionActivity/detailProductList and returns QueryProductResponse. Its brand and
     * category filters come from getNewAreaBrandList and getNewAreaCategoryList, which hit
     * detailBrandList and detailCategoryList under the same prefix.
     */
    @POST("mall/api/promotionActivity/detailProductList")
    Observable<QueryProductResponse> getNewAreaGoodList(@Body HashMap<String, Object> body);

    /**
     * 筛选品牌
     *
     * @return
     */
    @POST("mall/api/mallProduct/brand")
    Observable<NewFilterBrandResp> getNewFilterBrandList(@Body HashMap<String, Object> params);

    /**
     * 筛选分类
     *
     * @return
     */
    @POST("mall/api/mallProduct/category")
    Observable<GoodsCategoryListResp> getNewFilterCategoryList(@Body HashMap<String, Object> params);

    /**
     * 获取spu 标签列表
     *
     * @param params
     * @return
     */
    @POST("mall/api/mallProduct/spuTagGroupList")
    Observable<SpuTagResp> getFirstSpuTag(@Body HashMap<String, Object> params);

    /**
     * 获取二级spu 标签列表
     *
     * @param params
     * @return
     */
    @POST("mall/api/mallProduct/secondLevelSpuTagList")
    Observable<SpuSecondResp> getSecondSpuTag(@Body HashMap<String, Object> params);

    /***
     * 获取商品id
     * @param params
     * @return
     */
    @POST("mall/api/mallProduct/getProductIdBySpuTag")
    Observable<SpuProductIdResp> getProductId(@Body HashMap<String, Object> params);

    /**
     * SPU商品列表
     *
     * @param params
     * @return
     */
    @GET("mall/api/mallProduct/spuProductList")
    Observable<SpuProductListResp> getSpuProductList(@Query("productId") String params);


    /**
     * SPU商品详情
     *
     * @param params
     * @return
     */
    @GET("mall/api/mallProduct/spuProductDetail")
    Observable<QueryProductDetailResponse> getSpuGoodDetail(@Query("productId") String params);

    /**
     * 获取二级分类品牌
     *
     * @param params
     * @return
     */
    @POST("mall/api/mallProduct/categoryBrand")
    Observable<SecondCategoryResp> fetchDiscountCategories(@Body HashMap<String, Object> params);


    /**
     * 获取降价商品列表
     *
     * @param params
     * @return
     */
    @POST("mall/api/mallProduct/subtractPriceList")
    Observable<QueryProductResponse> fetchReduceList(@Body HashMap<String, Object> params);


    /**
     * 满折满减商品列表
     */
    @POST("mall/api/pwpTierRule/productList")
    Observable<FullDiscountProductListResp> getPwpTierProductList(@Body Map<String, Object> map);

    /**
     * Takes a Map rather than a HashMap, like the other pwpTierRule calls, so any Map
     * implementation can be passed. It returns PwpTierRuleTagResp, while checkPwpTierRule on the
     * sibling check path only returns CommonResponse.
     */
    @POST("mall/api/pwpTierRule/list")
    Observable<PwpTierRuleTagResp> getPwpTierRuleList(@Body Map<String, Object> map);

    /**
     * 达标接口
     * @param map
     * @return
     */
    @POST("mall/api/pwpTierRule/check")
    Observable<CommonResponse> checkPwpTierRule(@Body Map<String, Object> map);

    /**
     * 满折满减集采(全部)
     * @param map
     * @return
     */
    @POST("mall/api/pwpTierRule/countedProductCategory")
    Observable<FullDiscountProductCategoryResp> getFullDiscountCategoryList(@Body Map<String, Object> map);

    /**
     * 满折满减集采(商品)
     * @param map
     * @return
     */
    @POST("mall/api/pwpTierRule/countedProductList")
    Observable<FullDiscountGroupPurchaseProductResp> getFullDiscountGroupPurchaseList(@Body Map<String, Object> map);

    /**
     * 会员权益额度查询
     * @return
     */
    @POST("mall/api/mallVipLimit/detail")
    Observable<UserBenefitInfoResp> fetchVipLimitCount();

    /**
     * Posts to coupon/listProductCoupons. It shares UniversalCouponResp with getUniversalList, so
     * the two differ only in path, and one parser can read product-bound and universal coupon
     * lists alike.
     */
    @POST("mall/api/coupon/listProductCoupons")
    Observable<UniversalCouponResp> getProductCouponList(@Body Map<String, Object> body);

    /**
     * Posts to coupon/listUniversalCoupons with a Map body. The response type is the same as
     * getProductCouponList's, so callers tell the two lists apart only by which method they
     * called.
     */
    @POST("mall/api/coupon/listUniversalCoupons")
    Observable<UniversalCouponResp> getUniversalList(@Body Map<String, Object> body);

    /**
     * POST with no parameters at all. Retrofit sends such a request with an empty body, and the
     * reply is parsed as ProductCouponCategoryResp.
     */
    @POST("mall/api/coupon/productCategoryList")
    Observable<ProductCouponCategoryResp> getCouponCenterCategory();

    /**
     * Bodyless POST like getCouponCenterCategory, aimed at coupon/productBrandList and parsed as
     * ProductCouponBrandResp. The pair supplies the category and brand filters for the coupon
     * centre.
     */
    @POST("mall/api/coupon/productBrandList")
    Observable<ProductCouponBrandResp> getCouponCenterBrand();

    /**
     * Posts a Map to userReceiptAddress/findAddress and returns one DefaultAddressResponse. This
     * is unlike requestAddressList, whose reply under the same prefix is an AddressListResponse.
     */
    @POST("mall/api/userReceiptAddress/findAddress")
    Observable<DefaultAddressResponse> findDefaultAddress(@Body Map<String, Object> body);

    /**
     * Posts to mallOrder/vipAfterPricePopUp but returns HomePopupResp, the same bean as
     * requestHomePopup and requestReceivedPopup. All three popup sources therefore share one
     * response shape.
     */
    @POST("mall/api/mallOrder/vipAfterPricePopUp")
    Observable<HomePopupResp> requestOrderPopup(@Body HashMap<String, Object> body);

    /**
     * GET on user/center/vip/homePopupDays with no parameters. Its reply uses the same
     * HomePopupResp as the plain homePopup call next to it under the vip prefix.
     */
    @GET("mall/api/user/center/vip/homePopupDays")
    Observable<HomePopupResp> requestReceivedPopup();

    /**
     * GET on areaManager/info with no arguments, parsed as AreaManagerResponse.
     */
    @GET("mall/api/areaManager/info")
    Observable<AreaManagerResponse> getAreaManager();

    /**
     * Posts the map to mallProduct/recommendProductList and parses the reply as
     * QueryProductResponse, the bean shared by the other product list calls.
     */
    @POST("mall/api/mallProduct/recommendProductList")
    Observable<QueryProductResponse> recommendProductList(@Body HashMap<String, Object> body);

    /**
     * 版本更新
     * @param body
     */
    @POST("admin/api/appUpdate/last")
    Observable<AppUpdateResp> getAppUpdate(@Body HashMap<String, Object> body);

    /**
     * Sends only a file URL as the fileUrl query parameter, so the file is referenced by address
     * rather than uploaded. Because encoded is left false, Retrofit percent-encodes the value, so
     * a URL containing its own query characters arrives as one parameter.
     */
    @GET("admin/api/ocr/businessLicense")
    Observable<BusinessLicenseResponse> businessLicense(@Query("fileUrl") String url);

    /**
     * Uses the same coupon/receive path as couponReceive, but takes any Map instead of a HashMap.
     * Both methods send the same request and parse the reply as CommonResponse.
     */
    @POST("mall/api/coupon/receive")
    Observable<CommonResponse> receiveCoupon(@Body Map<String, Object> params);

    /**
     * POST with no body parameter. Retrofit sends it with an empty body to
     * user/center/vip/receiveAutomatic and reads the result as CommonResponse.
     */
    @POST("mall/api/user/center/vip/receiveAutomatic")
    Observable<CommonResponse> receiveVipAuto();

    @GET
    Observable<ResponseBody> downloadApk(@Url String uri);

    /**
     * Same shape as downloadApk: the address is supplied at call time and the body is emitted
     * unparsed after being buffered in full. The two methods differ only in name.
     */
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String uri);

    /**
     * GET on mallProduct/hotSearch with no parameters, parsed as HotSearchResp.
     */
    @GET("mall/api/mallProduct/hotSearch")
    Observable<HotSearchResp> hotSearch();

    /**
     * Sends the identifier under the query name outOrder. getIOULogisticsList takes a parameter
     * named outOrder too, but it sends it as orderId, so the names of the Java parameters do not
     * show which query key goes out.
     */
    @GET("mall/api/invoices/invoicesDetail")
    Observable<InvoiceDetailInfoResp> getInvoiceDetail(@Query("outOrder") String outOrder);

    /**
     * GET on users/repos, resolved against the same base URL as the other calls, with no
     * parameters. The reply is read as CommonResponse.
     */
    @GET("users/repos")
    Observable<CommonResponse> listRepos();

    /**
     * POST with no body to boss/api/backend/detail. The boss/api/backend prefix groups the calls
     * that follow, and it is separate from boss/api/frontend, which backendPay uses.
     */
    @POST("boss/api/backend/detail")
    Observable<BackendOpenDetailResp> getBackendOpenDetail();

    /**
     * GET on boss/api/backend/statistics with no arguments, parsed as BackendStatResp.
     */
    @GET("boss/api/backend/statistics")
    Observable<BackendStatResp> getBackendStatInfo();

    /**
     * Posts the given map to boss/api/backend/orderList and parses the page into
     * BackendOrderListResp.
     */
    @POST("boss/api/backend/orderList")
    Observable<BackendOrderListResp> getBackendOrderList(@Body HashMap<String, Object> body);

    /**
     * Returns StockDetailsResp, the same bean as getStockDetails, so a backend order's product
     * lines and a store's stock detail share one parsed shape even though they come from different
     * paths.
     */
    @POST("boss/api/backend/orderProductList")
    Observable<StockDetailsResp> getBackendOrderDetailProductList(@Body HashMap<String, Object> body);

    /**
     * Posts to boss/api/backend/returnedMoneyList and returns BackendOrderBackListResp. Which
     * records come back depends only on the map the caller supplies.
     */
    @POST("boss/api/backend/returnedMoneyList")
    Observable<BackendOrderBackListResp> getBackendBackOrderList(@Body HashMap<String, Object> body);

    /**
     * Posts to boss/api/backend/orderSettlementFlowList, parsed as BackendSettleOrderListResp.
     */
    @POST("boss/api/backend/orderSettlementFlowList")
    Observable<BackendSettleOrderListResp> getBackendSettleOrderList(@Body HashMap<String, Object> body);

    /**
     * The only boss backend call whose body is typed Map rather than HashMap, so callers may pass
     * any Map implementation. The reply is read as BackendStockMonthSummaryResp.
     */
    @POST("boss/api/backend/monthlySummary")
    Observable<BackendStockMonthSummaryResp> getBackendMonthSummaryList(@Body Map<String, Object> body);

    /**
     * Posts to boss/api/backend/storeDetail and returns StockDetailsResp, shared with
     * getBackendOrderDetailProductList.
     */
    @POST("boss/api/backend/storeDetail")
    Observable<StockDetailsResp> getStockDetails(@Body HashMap<String, Object> body);
}
