/*
 * Renders a product detail screen: a collapsing header with an image and video banner, price, an
 * info grid and extra description rows, above a pager of three child tabs. The
 * GoodsDetailViewModel is scoped to the hosting activity, so product data loaded elsewhere arrives
 * through LiveData. Each emission runs onGoodsInfoUpdate, which fills the header in a fixed order.
 * headBinding, assigned in initView, must be set before the first emission reaches
 * onGoodsInfoUpdate. Banner video playback is paused in onPause and stopped when the view is
 * destroyed.
 */
package com.belsalia.mall.ui.user.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.FragmentVipGoodDetailBinding;
import com.belsalia.mall.databinding.LayoutVipGoodsDetailHeadBinding;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.GoodDetailChildFragment;
import com.belsalia.mall.ui.goods.GoodDetailProductFragment;
import com.belsalia.mall.ui.goods.GoodParamFragment;
import com.belsalia.mall.ui.goods.GoodsBannerAdapter;
import com.belsalia.mall.ui.goods.GoodsBannerBean;
import com.belsalia.mall.ui.goods.GoodsDetailViewModel;
import com.belsalia.mall.ui.goods.GoodsMoreInfoBean;
import com.belsalia.mall.ui.goods.GoodsMoreInfoListAdapter;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.ContextKt;
import com.belsalia.mall.utils.GSONUtils;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.utils.ViewUtils;
import com.belsalia.mall.view.TabPagerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VipGoodsDetailFragment extends BaseFragment {

    private FragmentVipGoodDetailBinding binding;
    GoodsDetailViewModel goodsDetailViewModel;
    private TabPagerAdapter tabPagerAdapter;
    private LayoutVipGoodsDetailHeadBinding headBinding;
    GoodsBannerAdapter bannerAdapter;
    ArrayList<String> listData = new ArrayList<>();

    public static BaseFragment newInstance() {
        return new VipGoodsDetailFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed.
        // LiveData hands its latest value to a new active observer, so a recreated view is filled
        // again without a new request.
        goodsDetailViewModel.getProductLiveData().observe(getViewLifecycleOwner(), new Observer<QueryProductDetailResponse.Data>() {
            @Override
            public void onChanged(QueryProductDetailResponse.Data data) {
                onGoodsInfoUpdate(data);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity returns the same instance to every fragment that asks with that
        // activity, which is how this screen sees data loaded outside it.
        goodsDetailViewModel = new ViewModelProvider(requireActivity()).get(GoodsDetailViewModel.class);
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = FragmentVipGoodDetailBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    /**
     * The title list must stay in the same order as getFragments. An offscreen limit of 2 keeps
     * both other pages alive from any tab, so none of the three is ever recreated while switching.
     */
    private void setUpViewPager() {
        List<String> title = Arrays.asList("商品详情", "同品牌商品", "同分类商品");
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getFragments(), title);
        binding.viewPager.setAdapter(tabPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0);

    }

    /**
     * Order here defines tab positions: 0 is details, 1 is the "brand" product list and 2 is the
     * "category" list.
     */
    private List<BaseFragment> getFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(GoodDetailChildFragment.Companion.newInstance());// 商品详情
        fragments.add(GoodDetailProductFragment.Companion.newInstance("brand"));// 同品牌商品
        fragments.add(GoodDetailProductFragment.Companion.newInstance("category"));//同分类商品
        return fragments;
    }

    @Override
    protected void initView() {
        headBinding = binding.headLayout;
        setUpViewPager();

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The rate is the collapsed distance over 400dp, capped at 1. For example, if
                // dip2px(400) returns 1200, an offset of -600 gives 0.5 and any offset beyond
                // -1200 gives 1.
                float rate = Util.coerceAtMost(1f, Math.abs(Float.parseFloat("" + verticalOffset)) / UIUtils.dip2px(400));
                // The rate is handed to calcColor with transparent and white as its two ends, so
                // the toolbar background follows the header's collapse.
                int colorNow = ContextKt.calcColor(rate, Color.TRANSPARENT, Color.WHITE);
                binding.toolbar.setBackgroundColor(colorNow);
            }
        });
    }


    /**
     * Updates run in this order: the rounded card background, the banner, the price and name, the
     * info grid, and finally the expiry, installment and brand rows.
     */
    public void onGoodsInfoUpdate(QueryProductDetailResponse.Data data) {
        if (data.getProPrcUrls() != null) {
            listData.addAll(data.getProPrcUrls());
        }
        if (headBinding.getRoot() == null) {
            LogHelper.e(TAG, "viewHead null");
            return;
        }
        // Gives the basic info card a white background with 12dp rounded corners.
        ViewUtils.setBackgroundDrawable(headBinding.clGoodBasicInfo, DrawableUtils.makeRoundDrawable(Color.parseColor("#ffffff"), UIUtils.dip2px(12)));
        initTopBanner(data);
        initGoodsInfo(data);
        initMoreGoodsInfo(data);
        initMoreDesc(data);
    }

    private void initMoreDesc(QueryProductDetailResponse.Data data) {
        // The validity text is shown with a fixed suffix appended. When the text is empty or null,
        // the whole row is hidden.
        if (!TextUtils.isEmpty(data.getValidityPeriod())) {
            headBinding.llExpire.setVisibility(View.VISIBLE);
            headBinding.tvExpireTimeDesc.setText(data.getValidityPeriod() + "(仅作参考)");
        } else {
            headBinding.llExpire.setVisibility(View.GONE);
        }

        // The installment row appears only when the status is "1" and both amount and count are
        // present. An amount of 100 with a count of 3 shows "￥100 X 3".
        if (data.getPaymentDayStatus().equals("1") && data.getPaymentAmount() != null && data.getPaymentNum() != null) {
            headBinding.llPayMulti.setVisibility(View.VISIBLE);
            headBinding.tvGoodsPayMultiDesc.setText("￥" + data.getPaymentAmount() + " X " + data.getPaymentNum());
        } else {
            headBinding.llPayMulti.setVisibility(View.GONE);
        }

        headBinding.tvBrandName.setText(data.getProBrand());

        //  搜索列表
        headBinding.llToBrand.setOnClickListener(view -> SearchActivity.toSearchActivityTwoLine(this.getActivity(), "商品搜索", data.getProBrand()));
    }

    private void initMoreGoodsInfo(QueryProductDetailResponse.Data data) {
        // Four columns match the at most four entries the grid shows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        headBinding.rvMoreInfoList.setLayoutManager(gridLayoutManager);

        // first argument is the info item type
        List<GoodsMoreInfoBean> list = new ArrayList<>();
        // Each entry is added only when it has something to show: a positive suggested price
        // formatted by keepTwo, a minimum quantity above 1, and non-empty model and approval text.
        // Type codes 1, 2, 4 and 5 are used.
        if (data.getSuggestPrice() > 0)
            list.add(new GoodsMoreInfoBean(1, "建议零售", "￥" + Util.keepTwo(data.getSuggestPrice())));
        if (data.getMinQuantity() != null && data.getMinQuantity() > 1)
            list.add(new GoodsMoreInfoBean(2, "起订量", data.getMinQuantity() + ""));
        if (!TextUtils.isEmpty(data.getProModel()))
            list.add(new GoodsMoreInfoBean(4, "规格型号", data.getProModel() + ""));
        if (!TextUtils.isEmpty(data.getProApprovalNum()))
            list.add(new GoodsMoreInfoBean(5, "商品批文", data.getProApprovalNum() + ""));

        List<GoodsMoreInfoBean> infoList = list;
        // The dialog receives the whole list serialized to JSON, not just the entries visible in
        // the grid.
        headBinding.rlMore.setOnClickListener(view -> {
            GoodParamFragment paramFragment = GoodParamFragment.Companion.newInstance(GSONUtils.toJson(infoList));
            paramFragment.show(getChildFragmentManager(), "GoodParamDialog");
        });

        // subList returns a view backed by list rather than a copy.
        List<GoodsMoreInfoBean> subList = list.size() > 4 ? list.subList(0, 4) : list;
        GoodsMoreInfoListAdapter adapter = new GoodsMoreInfoListAdapter(subList);
        headBinding.rvMoreInfoList.setAdapter(adapter);
    }

    private void initGoodsInfo(QueryProductDetailResponse.Data data) {
        headBinding.tvPrice.setVisibility(View.VISIBLE);
        // The formatted price string is parsed back into a double, so formatPriceNumber must
        // return a plain number or parseDouble throws.
        headBinding.tvPrice.setAmount(Double.parseDouble(UIUtils.formatPriceNumber(data.getProPrice())));
        headBinding.tvOriginPrice.setStrikeThru(true);
        headBinding.tvOriginPrice.setDefaultSymbolText("原价:￥" + UIUtils.formatPriceNumber(data.getOriginPrice()));
        headBinding.tvProductName.setText(data.getProName());
    }

    private void initTopBanner(QueryProductDetailResponse.Data data) {
        if (headBinding.bannerImage == null) {
            return;
        }
        LogHelper.i(TAG, "initTopBanner");

        // banner type 2 is a video, 1 is an image
        List<GoodsBannerBean> bannerImageList = new ArrayList<>();
        // A video page goes first only when both the video code and the URL are non-empty. Picture
        // pages follow in the order the server sent them.
        if (!TextUtils.isEmpty(data.getVideoCode()) && !TextUtils.isEmpty(data.getVideoUrl())) {
            bannerImageList.add(new GoodsBannerBean(2, data.getVideoUrl()));
        }

        if (data.getProPrcUrls() != null) {
            data.getProPrcUrls().forEach(s -> bannerImageList.add(new GoodsBannerBean(1, s)));
        }

        // The label starts at "1/N". With no video and no pictures it reads "1/0".
        headBinding.tvBannerIndex.setText("1" + "/" + bannerImageList.size());
        bannerAdapter = new GoodsBannerAdapter(bannerImageList);
        headBinding.bannerImage.setAdapter(bannerAdapter);
        headBinding.bannerImage.isAutoLoop(false);
        headBinding.bannerImage.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bannerAdapter.setShowPos(position);
                // Positions are zero-based, so one video plus three pictures shows "3/4" when
                // position 2 is selected.
                headBinding.tvBannerIndex.setText(position + 1 + "/" + bannerImageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter exists only after the first product update, so it can still be null here.
        if (bannerAdapter != null) {
            bannerAdapter.stopCurrentVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAdapter != null) {
            bannerAdapter.pauseCurrentVideo();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

}
