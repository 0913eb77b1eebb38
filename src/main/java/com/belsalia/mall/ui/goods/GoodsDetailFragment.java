/*
 * Shows the detail screen of one product, driven by an activity-scoped GoodsDetailViewModel that
 * holds the product ID and the loaded product. Each product emission runs onGoodsInfoUpdate, which
 * rebuilds the tab pager, banner, price, labels, spec picker, flash-sale countdown and stock block
 * in the header binding. Coupons, arrival reminders, favourite state and picture saving take a
 * second path, through the ViewModel's LiveData and request methods, and the listeners set here
 * read and write the same product data object. The header binding is assigned in initView and must
 * exist before any update uses it. Picture saving splits by Android version: below Android 10 it
 * goes through a permissions dispatcher, and from 10 on it saves directly.
 */
package com.belsalia.mall.ui.goods;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.GoodActivityEnum;
import com.belsalia.mall.bean.SpuSelectTag;
import com.belsalia.mall.databinding.FragmentGoodDetailBinding;
import com.belsalia.mall.databinding.LayoutGoodsDetailHeadBinding;
import com.belsalia.mall.http.bean.ArriveRemindInfoResponse;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.ui.wxchat.WxChat;
import com.belsalia.mall.uiutils.CountDownTimer;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.ContextKt;
import com.belsalia.mall.utils.DialogUtil;
import com.belsalia.mall.utils.GSONUtils;
import com.belsalia.mall.utils.ImageSaveToGalleryUtils;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.TabPagerAdapter;
import com.belsalia.mall.view.pop.GoodDetailDiscountPopup;
import com.belsalia.mall.view.textview.AwesomeTextView;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class GoodsDetailFragment extends BaseFragment {

    /**
     * Obtained in onCreate from the host activity's ViewModelProvider, so any fragment of the same
     * activity asking for this class gets the same instance and sees the same product.
     */
    GoodsDetailViewModel goodsDetailViewModel;
    private FragmentGoodDetailBinding binding;
    /**
     * Taken from binding in initView; every init method below writes only into this header layout.
     */
    private LayoutGoodsDetailHeadBinding headBinding;
    private TabPagerAdapter tabPagerAdapter;
    /**
     * Replaced by initTopBanner on each product update and null before the first one, which is why
     * onViewCreated, onPause, onDestroyView and the spec listener all check it first.
     */
    GoodsBannerAdapter bannerAdapter;
    /**
     * Picture URLs from each update are appended here; initTopBanner builds its own local list of
     * the same name and does not read this field.
     */
    ArrayList<String> listData = new ArrayList<>();
    private GoodDetailDiscountPopup discountPopup;
    /**
     * Held so that the next flash-sale update can stop the running timer before a new one starts.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while the coupon dialog is open; the coupon observer returns early then, and the
     * dialog's dismiss listener does the refresh instead.
     */
    private boolean couponDialogShowing = false;
    /**
     * Fades the toolbar from clear to white as the app bar collapses, using the absolute offset as
     * a fraction of 400 dp.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangeListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offsets that arrive while the fragment is not resumed are ignored.
            if (!isResumed()) return;
            // Example: if dip2px(400) gives 1200 px, an offset of -600 yields 0.5; any offset of
            // 1200 px or more is capped at 1 by coerceAtMost.
            float percent = Util.coerceAtMost(1f, Math.abs(Float.parseFloat(i + "")) / UIUtils.dip2px(400));
            // Receives the fraction plus two end colours, fully transparent black and opaque
            // white; a fraction of 0 is the fully expanded app bar.
            int calcColor = ContextKt.calcColor(
                    percent,
                    0x00000000,
                    0xFFFFFFFF
            );
            binding.toolbar.setBackgroundColor(calcColor);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so the observer goes away with the view; the old adapter's
        // video is stopped first because onGoodsInfoUpdate swaps in a new banner adapter.
        goodsDetailViewModel.getProductLiveData().observe(getViewLifecycleOwner(), data -> {
            if (bannerAdapter != null) {
                bannerAdapter.stopCurrentVideo();
            }
            onGoodsInfoUpdate(data);
        });
        // Created once per view and reused by the discount row's click listener in initMoreDesc.
        discountPopup = new GoodDetailDiscountPopup(getContext());
    }

    /**
     * The product ID travels as a string under the key "params" and is read back in onCreate.
     */
    public static GoodsDetailFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("params", params);
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope, not fragment scope, so the product state survives this fragment and is
        // shared with sibling screens.
        goodsDetailViewModel = new ViewModelProvider(requireActivity()).get(GoodsDetailViewModel.class);

        // newInstance always sets arguments; an empty ID leaves the ViewModel's existing product
        // ID as it is.
        String params = getArguments().getString("params");
        if (StringUtils.isEmpty(params)) return;
        goodsDetailViewModel.setProductID(params);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View doBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentGoodDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Three tabs are fixed, and the fourth, the material download tab, exists only when the
     * product has material info. Titles and pages are matched by index, so getFragments must build
     * pages in the same order as this list.
     */
    private void setUpViewPager(final QueryProductDetailResponse.Data.MaterialInfo materialInfo) {

        List<String> lsCid = null;

        if (materialInfo == null) {
            lsCid = Arrays.asList("商品详情", "同品牌商品", "同分类商品");
        } else {
            lsCid = Arrays.asList("商品详情", "同品牌商品", "同分类商品", "物料下载");
        }

        // A new adapter on every product update replaces the earlier tab pages.
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getFragments(lsCid.size()), lsCid);
        binding.viewPager.setAdapter(tabPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit of 4 keeps every tab page alive, including the optional fourth one.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * A count of exactly 4 adds the material page bound to the current product ID; any other count
     * yields the three fixed pages.
     */
    private List<BaseFragment> getFragments(int mPageCount) {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(GoodDetailChildFragment.Companion.newInstance());
        fragments.add(GoodDetailProductFragment.Companion.newInstance("brand"));
        fragments.add(GoodDetailProductFragment.Companion.newInstance("category"));

        if (mPageCount == 4) {
            fragments.add(GoodDetailMaterialFragment.Companion.newInstance(goodsDetailViewModel.getProductID()));
        }

        return fragments;
    }

    @Override
    protected void initView() {
        // Must run before the first product update, since onGoodsInfoUpdate and all its helpers
        // dereference headBinding.
        headBinding = binding.headLayout;
        // Paired with the removal in onDestroyView so the listener does not outlive the view.
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangeListener);
    }

    @Override
    protected void setListener() {
        // URLs posted by the ViewModel enter the same save flow as a long press on a banner
        // picture.
        goodsDetailViewModel.getSaveUrl().observe(getViewLifecycleOwner(), url -> {
            handleLongPress(url);
        });
        // Wired once per view rather than per product update, so the coupon observer and click
        // listener are not added again on each product change.
        initCouponList();
    }

    /**
     * Below Android 10 (API 29), the storage permission check runs first through the dispatcher;
     * from Android 10 on, a confirm dialog leads straight to saveImageAboutQ with no permission
     * request.
     */
    private void handleLongPress(String picUrl) {
        LogHelper.i(TAG, "handleLongPress " + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 存储权限
            GoodsDetailFragmentPermissionsDispatcher.saveToAlbumWithPermissionCheck(this, picUrl);

        }
        // 10以上存储
        else {
            DialogUtil.showSaveAlbum(requireActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveImageAboutQ(picUrl);
                }
            }, 1f, true);


        }
    }

    /**
     * The result arrives through the listener and shows a centred toast reading either saved or
     * failed.
     */
    private void saveImageAboutQ(String picUrl) {
        ImageSaveToGalleryUtils.saveImageToGallery(getActivity(), picUrl, new ImageSaveToGalleryUtils.OnSaveResultListener() {
            @Override
            public void onResult(boolean isSuccess, String msg) {
                LogHelper.i(TAG, "ImageSaveToGalleryUtils result " + isSuccess);
                if (isSuccess)
                    ToastUtil.showShortToastCenter("保存成功");
                else ToastUtil.showShortToastCenter("保存失败");
            }
        });
    }


    protected void processLogic() {

    }

    /**
     * Each section helper reads data and, in most cases, sets its section's visibility in both
     * branches, so a section from the previous product does not stay visible after a spec switch.
     */
    public void onGoodsInfoUpdate(QueryProductDetailResponse.Data data) {

        if (!Util.isEmpty(data.getProPrcUrls())) {
            listData.addAll(data.getProPrcUrls());
        }
        // Reached after the picture URLs have been appended; when the header root is missing, no
        // section is drawn.
        if (headBinding.getRoot() == null) {
            LogHelper.e(TAG, "viewHead null");
            return;
        }
        // Tabs are built first from the material info, which decides whether a fourth tab exists.
        setUpViewPager(data.getMallProductMaterialInfo());
        //顶部轮播
        initTopBanner(data);
        //预售
        initPreSale(data);
        //基本信息
        initGoodsInfo(data);
        // 商品参数，起订量。。。
        initMoreGoodsInfo(data);
        //过期时间，更多福利。。。
        initMoreDesc(data);
        //组合商品
        initCombineInfo(data);
        //标签
        initLabel(data);
        //规格
        initSpec(data);
        //秒杀活动
        initSeckill(data);
        //库存
        initStock(data);
    }

    /**
     * Stock is shown only when the module ID is non-empty, is not "1", and the stock total is 100
     * or less. Example: module "2" with 80 in stock shows it, the same with 150 hides it, and
     * module "1" always hides it.
     */
    private void initStock(QueryProductDetailResponse.Data data) {
        if ((data.getProductModuleId() != null && !StringUtils.isEmpty(data.getProductModuleId())) && !data.getProductModuleId().equals("1")) {
            if (data.getStoreTotal() != null && data.getStoreTotal() <= 100) {
                headBinding.compStock.setVisibility(View.VISIBLE);
                headBinding.compStock.setData(data.getStoreTotal(), data.getUnitName());
            } else {
                headBinding.compStock.setVisibility(View.GONE);
            }
        } else {
            headBinding.compStock.setVisibility(View.GONE);
        }

    }

    //秒杀
    private void initSeckill(QueryProductDetailResponse.Data data) {
        // Form type 1 is the flash-sale case; it relies on getActivity() and its flash detail
        // being non-null, since the end date is read through both.
        if ((data.getFormType() != null && data.getFormType() == 1)) {
            headBinding.clSeckillContainer.setVisibility(View.VISIBLE);

            // The countdown runs from the current clock time to the parsed activity end date.
            startCountdown(System.currentTimeMillis(), Util.string2TimeStamp(data.getActivity().getMallFlashDetailRes().getEndDate()));
        } else {
            headBinding.clSeckillContainer.setVisibility(View.GONE);
        }

    }

    /**
     * diff is the remaining time in the same units that string2TimeStamp and currentTimeMillis
     * share.
     */
    private void startCountdown(Long current, Long endTime) {
        long diff =  endTime - current;

        // A new timer is built on every call, so its duration matches the current end date; the
        // earlier timer is stopped first.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        // Arguments are the owner, the total duration, a 1000 ms tick, a tick callback that
        // receives the remaining time, a finish callback that does nothing, and a third callback
        // that always returns false.
        countDownTimer = new CountDownTimer(this, diff, 1000, new Function1() {
            @Override
            public Object invoke(Object o) {
                long ms = (long) o;
                // The first four parts are used as days, hours, minutes and seconds; parts 1, 2,
                // 3, 4 give the label, a line break, then 1天2时3分4秒.
                String[] timer = new Util().stringForTime(ms);
                StringBuffer sb = new StringBuffer("距结束还剩\n");
                sb.append(timer[0]).append("天");
                sb.append(timer[1]).append("时");
                sb.append(timer[2]).append("分");
                sb.append(timer[3]).append("秒");
                headBinding.tvCountdown.setText(sb.toString());
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        }, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return false;
            }
        });
        countDownTimer.start();
    }

    /**
     * The first SPU entry is preselected, and its tag pair goes to the ViewModel before the picker
     * is loaded, so other observers of the spec tag see the initial selection.
     */
    private void initSpec(QueryProductDetailResponse.Data data) {
        List<QueryProductDetailResponse.Data.SpuProductListDTO> spuProductList = data.getSpuProductList();
        if (Util.isEmpty(spuProductList)) {
            headBinding.specComp.setVisibility(View.GONE);
            return;
        }
        headBinding.specComp.setVisibility(View.VISIBLE);

        QueryProductDetailResponse.Data.SpuProductListDTO spuProductListDTO = data.getSpuProductList().get(0);

        // A blank second-level tag is sent as an empty string rather than the raw value.
        String second = "";
        if (!StringUtils.isTrimEmpty(spuProductListDTO.getSecondLevelTagId())) {
            second = spuProductListDTO.getSecondLevelTagId();
        }


        // postValue hands the value to the main thread later, so observers see it after this
        // method returns.
        goodsDetailViewModel.getSpuTagLiveData().postValue(new SpuSelectTag(spuProductListDTO.getFirstLevelTagId(), second));
        spuProductList.get(0).setSelect(true);
        headBinding.specComp.loadData(spuProductList);
        // Choosing a spec pauses the banner video and asks the ViewModel to resolve the product
        // for that tag; expand only posts true to needShow.
        headBinding.specComp.setOnClickListener(new GoodDetailSpecComp2.OnListener() {
            @Override
            public void onSelect(QueryProductDetailResponse.Data.SpuProductListDTO dto) {
                if (dto != null) {
                    if (bannerAdapter != null) {
                        bannerAdapter.pauseCurrentVideo();
                    }

                    goodsDetailViewModel.getProductIdByTag(requireActivity(), dto);
                }
            }

            @Override
            public void expand() {
                goodsDetailViewModel.getNeedShow().postValue(true);
            }
        });

    }


    /**
     * Both activity flags are hidden first, so only tags of the current product can show them. Tag
     * 282 wins over 358 or 332 because of the else-if, while tag 393 drives the third flag on its
     * own.
     */
    private void initLabel(QueryProductDetailResponse.Data data) {
        List<String> tagIds = data.getTagIds();
        headBinding.flagActivity.setVisibility(View.GONE);
        headBinding.flagThird.setVisibility(View.GONE);
        if (!Util.isEmpty(tagIds)) {
            if (tagIds.contains("282")) {
                headBinding.flagActivity.setVisibility(View.VISIBLE);
                headBinding.flagActivity.setText("超值通货");
            } else if (tagIds.contains("358") || tagIds.contains("332")) {
                headBinding.flagActivity.setVisibility(View.VISIBLE);
                headBinding.flagActivity.setText("VIP升级通道");
            }
            if (tagIds.contains("393")) {
                headBinding.flagThird.setVisibility(View.VISIBLE);
            }

        }
        if (data.getSubtractFlag() != null && data.getSubtractFlag() == 1) {
            headBinding.flagDiscount.setVisibility(View.VISIBLE);
        } else {
            headBinding.flagDiscount.setVisibility(View.GONE);
        }

        // A null stock total hides the stock label; 11 or more reads 充足, and 10 or less, zero
        // included, reads 紧张.
        if (data.getStoreTotal() == null) {
            headBinding.flagStock.setVisibility(View.GONE);
        } else {
            //库存
            headBinding.flagStock.setVisibility(View.VISIBLE);
            if (data.getStoreTotal() > 10) {
                headBinding.flagStock.setText("库存充足");
            } else {
                headBinding.flagStock.setText("库存紧张");
            }

        }
    }

    /**
     * The combination block appears only when mix info exists and its mix ID is non-empty.
     */
    private void initCombineInfo(QueryProductDetailResponse.Data data) {
        if (data.getMallMixProductInfo() == null || data.getMallMixProductInfo().getMallMixId().isEmpty()) {
            headBinding.clCombine.setVisibility(View.GONE);
        } else {
            headBinding.clCombine.setVisibility(View.VISIBLE);
            headBinding.clCombine.initCombineInfo(data.getMallMixProductInfo());
        }
    }

    private void initCouponList() {
        // The click opens the coupon dialog and raises couponDialogShowing; on dismiss the flag is
        // cleared and the latest LiveData value is pushed, which may have arrived and been skipped
        // while the dialog was open.
        headBinding.clCouponList.setOnReceiveClickListener(() -> {
            // A click arriving after the fragment is detached is dropped, since the dialog needs
            // the child fragment manager.
            if (!isAdded()) return;
            GoodDetailCouponListDialog dlg = GoodDetailCouponListDialog.newInstance();
            couponDialogShowing = true;

            dlg.setOnDismissListener(() -> {
                couponDialogShowing = false;
                // 刷新列表
                headBinding.clCouponList.setData(goodsDetailViewModel.getAvailableCouponLiveData().getValue());
            });
            dlg.show(getChildFragmentManager(), "goodDetailCoupon");
        });
        goodsDetailViewModel.getAvailableCouponLiveData().observe(getViewLifecycleOwner(), list -> {
            if (couponDialogShowing) {
                // 领取弹窗打开的时候，不刷新优惠券列表
                return;
            }

            // Every delivered list makes the block visible; nothing in this class hides it again.
            headBinding.clCouponList.setVisibility(View.VISIBLE);
            headBinding.clCouponList.setData(list);
        });
        // Requested after the observer is registered, so the result lands in the list.
        goodsDetailViewModel.requestAvailableCoupon(getActivity());
    }

    /**
     * Fills expiry, instalments, the merged discount list and the brand row.
     */
    private void initMoreDesc(QueryProductDetailResponse.Data data) {
        //过期时间
        if (!TextUtils.isEmpty(data.getValidityPeriod())) {
            headBinding.llExpire.setVisibility(View.VISIBLE);
            headBinding.tvExpireTimeDesc.setText(data.getValidityPeriod() + "(仅作参考)");
        } else {
            headBinding.llExpire.setVisibility(View.GONE);
        }

        //分多少期
        if (data.getPaymentDayStatus() != null && data.getPaymentDayStatus().equals("1") && data.getPaymentAmount() != null && data.getPaymentNum() != null) {
            headBinding.llPayMulti.setVisibility(View.VISIBLE);
            headBinding.tvGoodsPayMultiDesc.setText("￥" + data.getPaymentAmount() + " 元X " + data.getPaymentNum() + "期");
        } else {
            headBinding.llPayMulti.setVisibility(View.GONE);
        }

        //商品整体优惠信息
        List<GoodsDiscountBean> singleList = new ArrayList<>();

        // 返券
        if (data.getActivity() != null && data.getActivity().getProductReturnCouponItemRes() != null && data.getActivity().getProductReturnCouponItemRes().getMoney() != null) {
            singleList.add(new GoodsDiscountBean("返券", "下单返" + data.getActivity().getProductReturnCouponItemRes().getMoney() + "元商城优惠券", GoodActivityEnum.BACK_COUPON.getViewType()));
        }
        //满减
        if (data.getActivity() != null && data.getActivity().getActivityActionDetailRes() != null && data.getActivity().getActivityActionDetailRes().size() > 0) {
            List<QueryProductDetailResponse.Data.ActivityDTO.ActivityActionDetailResDTO> activityActionDetailRes = data.getActivity().getActivityActionDetailRes();
            for (int i = 0; i < activityActionDetailRes.size(); i++) {
                // MJ_AMOUNT_AC maps to 满减 and ZS_SKU_NUM_AC to 满赠; any other action type gets an
                // empty type label and view type -1, so its row hides the tag view at the check
                // below.
                if (activityActionDetailRes.get(i).getActionType().equals("MJ_AMOUNT_AC")) {
                    singleList.add(new GoodsDiscountBean("满减", activityActionDetailRes.get(i).getName(), GoodActivityEnum.DISCOUNT.getViewType()));

                } else if (activityActionDetailRes.get(i).getActionType().equals("ZS_SKU_NUM_AC")) {
                    singleList.add(new GoodsDiscountBean("满赠", activityActionDetailRes.get(i).getName(), GoodActivityEnum.GIFT.getViewType()));

                } else {
                    singleList.add(new GoodsDiscountBean("", activityActionDetailRes.get(i).getName(), -1));
                }
            }
        }

        //多活动折扣

        if (singleList.size() == 0 || (data.getFormType() != null && data.getFormType() == 1)) {
            //商品活动信息
            headBinding.rlGoodsDiscount.setVisibility(View.GONE);
        } else {
            //商品活动信息
            headBinding.rlGoodsDiscount.setVisibility(View.VISIBLE);
            // Old rows are removed before new ones are added, so repeated updates do not stack
            // rows.
            headBinding.llDiscountListParent.removeAllViews();

            for (int i = 0; i < singleList.size(); i++) {
                // Inflated without a parent and then added to the list container, which supplies
                // its layout params.
                View inflate = getLayoutInflater().inflate(R.layout.layout_goods_more_discount, null, false);
                AwesomeTextView tvDesc = inflate.findViewById(R.id.tv_desc);
                TextView tvTitle = inflate.findViewById(R.id.tv_title);

                if (TextUtils.isEmpty(singleList.get(i).getTypeDesc())) {
                    tvDesc.setVisibility(View.GONE);
                } else {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(singleList.get(i).getTypeDesc());
                }
                tvTitle.setText(singleList.get(i).getDesc());
                headBinding.llDiscountListParent.addView(inflate);
            }

            // Tapping anywhere on the list opens the popup with the same entries that were drawn.
            headBinding.llDiscountListParent.setOnClickListener((v) -> {

                discountPopup.loadData(singleList).showPopupWindow();

            });

        }


        //品牌
        headBinding.tvBrandName.setText(data.getProBrand());

        //品牌点击，同品牌商品
        headBinding.llToBrand.setOnClickListener((v) -> {
            // Opens the search screen with the brand name as the query.
            SearchActivity.toSearchActivityTwoLine(getActivity(), "商品搜索", data.getProBrand());
        });

    }

    /**
     * Entries are added in fixed order with IDs 1, 2, 4 and 5, each only when its value is
     * meaningful. The inline grid shows at most four of them, and tapping opens a dialog that gets
     * the full list as JSON.
     */
    private void initMoreGoodsInfo(QueryProductDetailResponse.Data data) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        headBinding.rvMoreInfoList.setLayoutManager(layoutManager);
        List<GoodsMoreInfoBean> goodsInfoBeanList = new ArrayList<>();

        if (data.getSuggestPrice() > 0)
            goodsInfoBeanList.add(new GoodsMoreInfoBean(1, "建议零售", "￥" + Util.keepTwo(data.getSuggestPrice())));

        // A minimum order of 1 or less is not listed.
        if (data.getMinQuantity() != null && data.getMinQuantity() > 1)
            goodsInfoBeanList.add(new GoodsMoreInfoBean(2, "起订量", data.getMinQuantity() + ""));

        if (!TextUtils.isEmpty(data.getProModel()))
            goodsInfoBeanList.add(new GoodsMoreInfoBean(4, "规格型号", data.getProModel() + ""));

        if (!TextUtils.isEmpty(data.getProApprovalNum()))
            goodsInfoBeanList.add(new GoodsMoreInfoBean(5, "商品批文", data.getProApprovalNum() + ""));

        // A finger lift on the grid is forwarded as a click on its container, so taps on items
        // also open the parameter dialog; returning false leaves normal touch handling in place.
        headBinding.rvMoreInfoList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    headBinding.flMoreInfoList.performClick();
                }
                return false;
            }
        });
        headBinding.flMoreInfoList.setOnClickListener((v) -> {
            GoodParamFragment.Companion.newInstance(GSONUtils.toJson(goodsInfoBeanList)).show(getChildFragmentManager(), "GoodParamDialog");
        });

        List<GoodsMoreInfoBean> goodsInfoBeans = new ArrayList<>();
        // The inline copy is capped at four entries, matching the grid's four columns.
        if (goodsInfoBeanList.size() > 4) {
            goodsInfoBeans.addAll(goodsInfoBeanList.subList(0, 4));
        } else {
            goodsInfoBeans.addAll(goodsInfoBeanList);
        }


        GoodsMoreInfoListAdapter adapter = new GoodsMoreInfoListAdapter(goodsInfoBeans);

        headBinding.rvMoreInfoList.setAdapter(adapter);

        // An empty remark hides the purchase limit block.
        initLimit(data.getPurchaseLimitRemark());
    }

    private void initLimit(String msg) {
        if (StringUtils.isEmpty(msg)) {
            headBinding.compLimit.setVisibility(View.GONE);
        } else {
            headBinding.compLimit.setVisibility(View.VISIBLE);
            headBinding.compLimit.setData(msg);
        }
    }

    /**
     * A logged-out user sees a login prompt instead of a price. Logged in, a showPrice of "1"
     * shows an ask-support notice instead of the price, and null or empty counts as "0", which
     * shows the price.
     */
    private void initGoodsInfo(QueryProductDetailResponse.Data data) {

        if (SPUtil.getInstance().isLogin()) {
            String showPrice = data.getShowPrice();
            if (showPrice == null || showPrice.isEmpty()) {
                showPrice = "0";
            }
            if (TextUtils.equals(showPrice, "1")) {
                headBinding.llNoShowFlag.setVisibility(View.VISIBLE);
                headBinding.tvNoShowFlag.setText("详询客服");
                headBinding.tvPrice.setVisibility(View.GONE);
            } else {
                headBinding.llNoShowFlag.setVisibility(View.GONE);

                headBinding.tvPrice.setVisibility(View.VISIBLE);
                // The formatted price is parsed back into a double, so formatPriceNumber must
                // return a plain numeric string.
                headBinding.tvPrice.setAmount(Double.parseDouble(UIUtils.formatPriceNumber(data.getProPrice())));
            }


        } else {
            headBinding.llNoShowFlag.setVisibility(View.VISIBLE);
            headBinding.tvNoShowFlag.setText("登录享会员价");
            headBinding.tvPrice.setVisibility(View.GONE);

        }

        //收藏
        goodsDetailViewModel.getCollectioneData().postValue(data.getIsCollection() != null && data.getIsCollection() == 1 ? true : false);

        headBinding.btnCollect.setOnClickListener(v -> {
            // Reads the flag that the collection observer below rewrites on every change, so each
            // click toggles against the latest state.
            if (data.getIsCollection() == 0) {
                goodsDetailViewModel.addCollection(getActivity());
            } else {
                goodsDetailViewModel.deleteCollection(getActivity());
            }
        });

        headBinding.btnShare.setOnClickListener((v) -> {
            // The share picture prefers iconUrl and falls back to proIconUrl when that is empty.
            String sharedImg = data.getIconUrl();
            if (StringUtils.isEmpty(sharedImg)) {
                sharedImg = data.getProIconUrl();
            }
            WxChat.getInstance().share(data.getId(), sharedImg, data.getProName());
        });

        // Keeps data.isCollection in step with the LiveData so the click listener above picks add
        // or delete correctly, and swaps the icon to match.
        goodsDetailViewModel.getCollectioneData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                data.setIsCollection(1);
            } else {
                data.setIsCollection(0);
            }
            headBinding.btnCollect.setTopDrawable(DrawableUtils.getDrawable(requireActivity(), aBoolean ? R.drawable.ic_goods_favorite_on : R.drawable.ic_goods_favorite_off));
        });

        //商品名称
        if (data.getIsStrict() != null && data.getIsStrict()) {
            //严选
            int imgWidth = UIUtils.dip2px(42);
            int imgHeight = UIUtils.dip2px(16);
            int margin = UIUtils.dip2px(4);
            UIUtils.loadYanXuanImageSpan(headBinding.tvProductName, "[图片]" + data.getProName(), R.drawable.ic_good_yanxuan, imgWidth, imgHeight, margin);
        } else {
            headBinding.tvProductName.setText(data.getProName());
        }

    }

    /**
     * Release flag 3 shows the pre-sale block with an arrival reminder toggle; it then sets the
     * basic info card's top margin from that block's visibility.
     */
    private void initPreSale(QueryProductDetailResponse.Data data) {
        if (headBinding.llPreSale == null) return;

        //预售
        if (data.getReleaseFlag() != null && data.getReleaseFlag() == 3) {
            //预售
            headBinding.llPreSale.setVisibility(View.VISIBLE);

            goodsDetailViewModel.getArriveLiveData().observe(getViewLifecycleOwner(), new Observer<ArriveRemindInfoResponse.Data>() {
                @Override
                public void onChanged(ArriveRemindInfoResponse.Data data) {
                    // Reminder flag 2 shows the cancel label and the reminded icon, and any other
                    // flag shows the remind label.
                    headBinding.tvArriveRemind.setText(data.getReminderFlag() == 2 ? "取消提醒" : "到货提醒");
                    Drawable drawable = DrawableUtils.getDrawable(requireActivity(), data.getReminderFlag() == 2 ? R.drawable.ic_goods_reminded : R.drawable.ic_goods_remind);
                    headBinding.tvArriveRemind.setLeftDrawable(drawable);
                }
            });

            headBinding.tvArriveRemind.setOnClickListener(v -> {
                ArriveRemindInfoResponse.Data value = goodsDetailViewModel.getArriveLiveData().getValue();
                // Clicks are ignored until reminder info has loaded; flag 1 sends 2, and any other
                // flag sends 1.
                if (value == null) return;
                goodsDetailViewModel.setArrivalReminder(getActivity(), value.getReminderFlag() == 1 ? 2 : 1);
            });

            // Fetched after the observer and click listener are set, so the response updates the
            // label.
            goodsDetailViewModel.getArrivalReminder(getActivity());
        } else {
            headBinding.llPreSale.setVisibility(View.GONE);
        }


        // The card sits flush under a visible pre-sale block (top margin 0) and otherwise gets 8
        // dp; side margins are 10 dp in both cases.
        boolean chu = headBinding.llPreSale.getVisibility() == View.VISIBLE;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headBinding.clGoodBasicInfo.getLayoutParams();
        params.setMargins(UIUtils.dip2px(10), chu ? 0 : UIUtils.dip2px(8), UIUtils.dip2px(10), 0);
        headBinding.clGoodBasicInfo.setLayoutParams(params);
    }

    /**
     * The video goes first as type 2, only when both code and URL are set, followed by each
     * picture as type 1. With one video and three pictures the index starts at 1/4, and selecting
     * position 2 shows 3/4.
     */
    private void initTopBanner(QueryProductDetailResponse.Data data) {

        if (headBinding.bannerImage == null) return;
        LogHelper.i(TAG, "initTopBanner");
        List<GoodsBannerBean> listData = new ArrayList<>();

        // 2 = 视频，1 = 图片
        if (!TextUtils.isEmpty(data.getVideoCode()) && !TextUtils.isEmpty(data.getVideoUrl())) {
            listData.add(new GoodsBannerBean(2, data.getVideoUrl()));
        }

        if (data.getProPrcUrls() != null) {
            data.getProPrcUrls().forEach((pro) -> {
                listData.add(new GoodsBannerBean(1, pro));
            });
        }
        headBinding.tvBannerIndex.setText("1/" + listData.size());

        // A long press on a banner picture enters the same save flow as the ViewModel's save URL.
        bannerAdapter = new GoodsBannerAdapter(listData, new PicSaveCallback() {
            @Override
            public void callback(String url) {
                handleLongPress(url);
            }
        });
        headBinding.bannerImage.setAdapter(bannerAdapter);
        // Auto loop is off, so pages change only by swiping.
        headBinding.bannerImage.isAutoLoop(false);
        headBinding.bannerImage.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tells the adapter which page is current.
                bannerAdapter.setShowPos(position);
                headBinding.tvBannerIndex.setText((position + 1) + "/" + listData.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // The video is stopped and the offset listener removed here, while binding is still set.
        super.onDestroyView();

        if (bannerAdapter != null) {
            bannerAdapter.stopCurrentVideo();
        }

        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangeListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so playback state stays with the adapter while the fragment is
        // paused.
        if (bannerAdapter != null) {
            bannerAdapter.pauseCurrentVideo();
        }
    }

    /**
     * Save path for before Android 10: the same confirm dialog as the newer path, but the download
     * goes through the ViewModel's downLoadPic rather than ImageSaveToGalleryUtils.
     */
    void saveToAlbum(String picUrl) {
        DialogUtil.showSaveAlbum(requireActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsDetailViewModel.downLoadPic(requireActivity(), picUrl);
            }
        }, 1f, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogHelper.i(TAG, "onRequestPermissionsResult " + requestCode);
        LogHelper.i(TAG, "onRequestPermissionsResult grantResults " + GsonUtils.toJson(grantResults));
        LogHelper.i(TAG, "onRequestPermissionsResult permissions " + GsonUtils.toJson(permissions));

        // Passes the result to the dispatcher so it can act on the storage permission outcome of
        // the save request started in handleLongPress.
        GoodsDetailFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
