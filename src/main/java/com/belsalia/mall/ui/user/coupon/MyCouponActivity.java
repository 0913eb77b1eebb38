/*
 * Hosts the coupon screen, a ViewPager of three coupon tabs under a MagicIndicator title strip
 * whose first two titles carry count badges. Badge counts are fetched through the CouponViewModel
 * when processLogic runs and again after a successful merge event arrives over EventBus. The badge
 * LiveData observer then writes each count onto the matching title. Page changes are forwarded to
 * the indicator and posted to the view model's change-tab LiveData. The starting tab is picked by
 * matching the intent's "param" extra against the tab types.
 */
package com.belsalia.mall.ui.user.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.CouponBadgeInfo;
import com.belsalia.mall.bean.MergeCouponSuccessEvent;
import com.belsalia.mall.databinding.ActivityMyCouponBinding;
import com.belsalia.mall.http.bean.CommonTabBean;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponActivity extends BaseActivity {

    ActivityMyCouponBinding binding;
    CouponFragmentViewPageAdapter vpAdapter;
    //1通用券 2商品券 3不可用
    int showType = 1;
    private CouponViewModel couponViewModel;
    private CommonNavigator mCommonNavigator;
    /**
     * The order of this list fixes pager positions; badge info with index n maps to position n -
     * 1.
     */
    private List<CommonTabBean> couponTypeBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        couponViewModel = new ViewModelProvider(this).get(CouponViewModel.class);
        if (getIntent() != null) {
            // A missing extra keeps the default 1, which initPage maps to the first tab.
            showType = getIntent().getIntExtra("param", 1);
        }
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
        EventBus.getDefault().register(this);
        // Each badge info in the emitted list goes through showSignCount, which reads
        // mCommonNavigator; initCommonNavigator creates it.
        couponViewModel.getBadgeLiveData().observe(MyCouponActivity.this, couponBadgeInfos -> couponBadgeInfos.forEach(this::showSignCount));
    }

    protected void showSignCount(CouponBadgeInfo info) {
        // Badge indexes are one-based, so index 1 targets the first title at position 0.
        int position = info.getIndex() - 1;
        BadgePagerTitleView badgePagerTitleView = (BadgePagerTitleView) mCommonNavigator.getPagerTitleView(position);
        TextView badgeTextView = (TextView) badgePagerTitleView.getBadgeView();
        int tartgetNum = info.getTotal();
        // A total of 150 shows "99+" and 7 shows "7"; a total of zero or less, or a title without
        // a badge view, gets its badge removed. The third title never receives a badge view, so it
        // always takes the removal branch.
        if (tartgetNum > 0 && badgeTextView != null) {
            badgeTextView.setText(tartgetNum > 99 ? "99+" : "" + tartgetNum);
            // These are the same offsets getTitleView applies: 2dp right of the content and 3dp
            // above its top.
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(MyCouponActivity.this, 2)));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(MyCouponActivity.this, 3)));
            badgePagerTitleView.setBadgeView(badgeTextView);
        } else {
            badgePagerTitleView.setBadgeView(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that the bus stops delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void mergeSuccess(MergeCouponSuccessEvent event) {
        // Only a non-null successful event refreshes the badges; the activity then posts a new
        // MergeCouponSuccessEvent built with false to the bus.
        if (event != null && event.isSuccess()) {
            couponViewModel.fetchBadgeInfo();
            EventBus.getDefault().post(new MergeCouponSuccessEvent(false));
        }
    }


    @Override
    public void doSetContentView() {
        binding = ActivityMyCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        int titleColor = getResources().getColor(R.color.title_333333, getTheme());
        initTitle("优惠劵", titleColor, titleColor);
        couponTypeBeans.add(new CommonTabBean("通用券", 1));
        couponTypeBeans.add(new CommonTabBean("商品券", 2));
        couponTypeBeans.add(new CommonTabBean("不可用", 3));
        vpAdapter = new CouponFragmentViewPageAdapter(getSupportFragmentManager(), couponTypeBeans);
        binding.vp.setLimitSlide(true);
        binding.vp.setAdapter(vpAdapter);
        initPage();
    }

    private void initPage() {
        initCommonNavigator();
        //关联ViewPager和MagicIndicator
        binding.magicIndicator.setNavigator(mCommonNavigator);
        //设置页面切换监听
        binding.vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogHelper.i(TAG, "onPageScrolled " + position + " " + positionOffset + " " + positionOffsetPixels);
                // Each pager callback is forwarded to the indicator so that its line and title
                // colours follow the swipe.
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LogHelper.i(TAG, "onPageSelected " + position);
                binding.magicIndicator.onPageSelected(position);
                // The zero-based page position is posted, not the tab's type value.
                couponViewModel.getChangeTab().postValue(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogHelper.i(TAG, "onPageScrollStateChanged " + state);
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Maps showType to a pager position; e.g. 3 matches the third bean and selects position 2,
        // and a value with no match falls back to 0.
        int selectPos = 0;
        for (int i = 0; i < couponTypeBeans.size(); i++) {
            if (showType == couponTypeBeans.get(i).getType()) {
                selectPos = i;
                break;
            }
        }
        LogHelper.i(TAG, "findShowItem " + selectPos);
        binding.vp.setCurrentItem(selectPos);
    }

    private void initCommonNavigator() {
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return couponTypeBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                CouponTitleView coTitleView = new CouponTitleView(context);
                coTitleView.setText(couponTypeBeans.get(index).getName());
                coTitleView.setNormalColor(getResources().getColor(R.color.title_333333, getTheme()));
                coTitleView.setSelectedColor(getResources().getColor(R.color.color_1084D1, getTheme()));
                // Tapping a title switches the pager, which in turn updates the indicator through
                // the page listener.
                coTitleView.setOnClickListener(v -> binding.vp.setCurrentItem(index));
                titleView.setInnerPagerTitleView(coTitleView);
                // Only positions 0 and 1 get a badge view, starting at "0" until fetched counts
                // arrive; position 2 gets none.
                if (index != 2) {
                    TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_coupon_pager_title, null);
                    badgeTextView.setText("0");
                    // Red round background; the corner size comes from dip2px(14).
                    ViewUtils.setBackgroundDrawable(badgeTextView, DrawableUtils.makeRoundDrawable(0xFFE33A36, UIUtils.dip2px(14)));
                    titleView.setBadgeView(badgeTextView);
                } else {
                    titleView.setBadgeView(null);
                }
                titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 2)));
                titleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 3)));
                titleView.setAutoCancelBadge(false);//点击后不取消红点
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 14dp line with 2dp rounded ends in the selected title colour.
                indicator.setLineWidth(UIUtils.dip2px(14));
                indicator.setRoundRadius(UIUtils.dip2px(2));
                indicator.setColors(getResources().getColor(R.color.color_1084D1, getTheme()));
                indicator.setMode(2);
                return indicator;
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Requests the initial badge counts; they reach the titles through the observer registered
        // in onCreate.
        couponViewModel.fetchBadgeInfo();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tv_add case is empty, so clicks on it do nothing.
            case R.id.tv_add:

                break;
        }
    }
}
