/*
 * Builds one list fragment per status type, hands them to a ViewPager2, and drives a
 * MagicIndicator title bar by forwarding the pager's scroll callbacks to it. The fragments list is
 * the one place that search and the countdown ticks reach. search gives the keyword to every added
 * fragment that implements OrderSearch, while onTicket calls only the page on screen. processLogic
 * moves the pager to the tab whose type equals the param extra.
 */
package com.belsalia.mall.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.databinding.ActivityMyOrderBinding;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * My orders: status tabs (全部 999, 待付款 1, 待发货 4, 待收货 5, 已完成 2, 售后 6) over a pager of
 * order lists, with a keyword search for the lists. Extra "param" picks the first tab shown.
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Implemented by the list fragments; the search box hands them the keyword.
     */
    public interface OrderSearch {
        void startSearch(String key);
    }

    /**
     * TAB_NAMES and TAB_TYPES are read by the same index and must stay the same length and order.
     */
    private static final String[] TAB_NAMES = {"全部", "待付款", "待发货", "待收货", "已完成", "售后"};
    private static final int[] TAB_TYPES = {999, 1, 4, 5, 2, 6};
    /**
     * The 售后 type gets OrderRefundFragment; every other type gets an OrderFragment for that type.
     */
    private static final int TYPE_REFUND = 6;

    ActivityMyOrderBinding binding;
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
    }

    @Override
    public void doSetContentView() {
        binding = ActivityMyOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        int titleColor = getResources().getColor(R.color.title_333333, getTheme());
        initTitle("我的订单", titleColor, titleColor);
        for (int i = 0; i < TAB_TYPES.length; i++) {
            int type = TAB_TYPES[i];
            // FragmentStateAdapter tags its fragments f plus the item id, which here is the
            // position; after a recreate, the fragment the manager restored is reused so the list
            // and the pager hold the same objects.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            fragments.add(restored instanceof BaseFragment ? (BaseFragment) restored
                    : (type == TYPE_REFUND ? OrderRefundFragment.newInstance() : OrderFragment.newInstance(type)));
        }
        // Keeps one page on each side created; pages beyond that are not added and miss a search.
        binding.vp.setOffscreenPageLimit(1);
        binding.vp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the stored instance instead of a new one, so search and onTicket reach
                // the page on screen.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the six titles over the full width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_NAMES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.title_333333, getTheme()));
                titleView.setSelectedColor(getResources().getColor(R.color.color_1084D1, getTheme()));
                titleView.setText(TAB_NAMES[index]);
                titleView.setTextSize(14);
                // A title tap only moves the pager; the indicator follows through the page
                // callback.
                titleView.setOnClickListener(v -> binding.vp.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(UIUtils.dip2px(2));
                indicator.setColors(getResources().getColor(R.color.color_1084D1, getTheme()));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
    }

    @Override
    protected void setListener() {
        // These forwarded calls are the indicator's only link to the ViewPager2.
        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
        binding.layoutSearch.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action or a hardware Enter press, acting on key down
            // only so that one press searches once.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                KeyboardUtils.hideSoftInput(this);
                // The keyword is trimmed; an empty box sends an empty key.
                search(v.getText().toString().trim());
                // Returning true consumes the action.
                return true;
            }
            return false;
        });
    }

    private void search(String key) {
        for (BaseFragment fragment : fragments) {
            // Fragments not yet added are skipped, so they do not get the keyword.
            if (fragment.isAdded() && fragment instanceof OrderSearch) {
                ((OrderSearch) fragment).startSearch(key);
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // No extra gives 999, the 全部 tab. Example: 5 selects index 3, 待收货; a type not in TAB_TYPES
        // leaves the pager on its first page.
        int type = getIntent().getIntExtra("param", 999);
        for (int i = 0; i < TAB_TYPES.length; i++) {
            if (TAB_TYPES[i] == type) {
                // The move is not animated, and the indicator is told directly as well.
                binding.vp.setCurrentItem(i, false);
                binding.magicIndicator.onPageSelected(i);
                break;
            }
        }
    }

    @Override
    protected boolean runTicket() {
        return true;
    }

    /**
     * Refreshes the pay countdowns of the shown list.
     */
    @Override
    protected void onTicket() {
        // The pager index is valid for fragments because both follow the order of TAB_TYPES.
        BaseFragment fragment = fragments.get(binding.vp.getCurrentItem());
        // The refund page and any page whose view is gone are skipped.
        if (fragment instanceof OrderFragment && fragment.isAdded() && fragment.getView() != null) {
            ((OrderFragment) fragment).onTicket();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
