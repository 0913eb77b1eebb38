/*
 * Drives a home screen: a header of banners, notices, category grid and an advertising dialog
 * built from a list of sale modules, plus five tab pages hosted as child fragments below it.
 * onCreate obtains the view models, and initView, via initHead, registers the module observer
 * before asking for the module list and hot words. Each module is routed by its id to one
 * renderer, and every clickable image ends in handleClickModuleImage, which picks a destination by
 * image type. curPosition is shared by tab switching, pull-to-refresh and reshowing, so the
 * refresh signal always names the visible tab, and onTick must be driven from outside to rotate
 * search hints.
 */
package com.belsalia.mall.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.DeepLinkActivity;
import com.belsalia.mall.base.GlobalData;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.HomeCouponResp;
import com.belsalia.mall.bean.HomeLoadBean;
import com.belsalia.mall.bean.VipAreaManager;
import com.belsalia.mall.databinding.FragmentHomeNewBinding;
import com.belsalia.mall.http.bean.HotSearchResp;
import com.belsalia.mall.http.bean.SaleModuleImageListResponse;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.home.HomeConst;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.home.NewFilterActivity;
import com.belsalia.mall.ui.home.adapter.HomeCategoryListAdapter;
import com.belsalia.mall.ui.home.comp.HomeGoodsTab;
import com.belsalia.mall.ui.home.viewmodel.HomeLoadViewModel;
import com.belsalia.mall.ui.home.viewmodel.HomeViewModel;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.ui.search.SearchListViewModel;
import com.belsalia.mall.ui.user.UserViewModel;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.DialogUtil;
import com.belsalia.mall.utils.GSONUtils;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.HomeCategoryRouteCache;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.StatusBarUtils;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.banner.BannerImageAdapter;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 新首页首页(功能列表版)
 */
public class HomeNewFragment extends BaseFragment {


    /**
     * Set in doBinding and read by every view method, so the view methods rely on doBinding having
     * run first.
     */
    FragmentHomeNewBinding binding;

    /**
     * Has to stay equal to the length of TAGS, because switchFragment loops over this count and
     * indexes TAGS with it.
     */
    private final static int TAB_ITEMS = 5;


    /**
     * Index i is the child fragment tag for tab position i; getFragment must build the page for
     * the same index.
     */
    public final static String[] TAGS = new String[]{"HomeRecommendFragment", "HomeActivityFragment", "HomeGreatFragment", "HomeDiscountFragment", "HomeBsjFragment"};


    /**
     * Fragment-scoped: supplies the sale module list and the home coupon notice, both read through
     * LiveData observers in this class.
     */
    HomeViewModel homeViewModel;


    /**
     * Carries refresh requests to the tab pages and their completion back here, keyed by the tab
     * position.
     */
    private HomeLoadViewModel loadViewModel;


    /**
     * Last tab chosen; it starts at 0 so the first page is shown on the first initView.
     */
    private int curPosition = 0;


    /**
     * Horizontal distance in pixels the manager card slides when it is collapsed; set after layout
     * in bindAreaManager.
     */
    private int managerTranslateW = 0;
    /**
     * Direction of the next doManagerAnim call: true slides the card out by managerTranslateW,
     * false slides it back to 0.
     */
    private boolean managerExpand = true;

    SearchListViewModel searchListViewModel;

    /**
     * Unlike the other view models, this one is scoped to the activity, so its state is shared
     * with the host activity.
     */
    private UserViewModel userViewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        loadViewModel = new ViewModelProvider(this).get(HomeLoadViewModel.class);
        searchListViewModel = new ViewModelProvider(this).get(SearchListViewModel.class);
        userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
    }


    /**
     * Hides every other tagged child that is added, then shows the wanted one, or creates and adds
     * it on first use, all in one transaction. position must lie in 0..4, otherwise TAGS[position]
     * throws. commitAllowingStateLoss does not throw if the switch happens after the state is
     * saved.
     */
    protected void switchFragment(int position) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_ITEMS; i++) {
            if (position != i) {
                Fragment fragment = fm.findFragmentByTag(TAGS[i]);
                if (null != fragment) {
                    if (fragment.isAdded()) {
                        ft.hide(fragment);
                    }
                }
            }
        }
        Fragment fragment = fm.findFragmentByTag(TAGS[position]);
        if (null != fragment) {
            if (fragment.isAdded()) {
                ft.show(fragment);
            }
        }
        // A child created on an earlier visit is reused, so each tab keeps its own page state
        // across switches.
        if (null == fragment) {
            fragment = getFragment(position);
            ft.add(R.id.main_content_frame, fragment, TAGS[position]);
        }
        ft.commitAllowingStateLoss();
    }


    /**
     * Builds the page for a tab index; indexes 2 to 4 share one fragment type told apart only by
     * its argument, and default also catches any index above 3.
     */
    public Fragment getFragment(int idx) {
        switch (idx) {
            case 0:
                return HomeRecommendFragment.Companion.newInstance();
            case 1:
                return HomeActivityFragment.Companion.newInstance();
            case 2:
                return HomeGoodFragment.Companion.newInstance("282");
            case 3:
                return HomeGoodFragment.Companion.newInstance("降价专区");
            default:
                return HomeGoodFragment.Companion.newInstance("bsbj");
        }
    }

    private void initToolBar() {
        // Posted because the layout params are read and changed after layout; by the time the
        // runnable runs the view may be gone, hence the guard.
        binding.llTop.post(() -> {
            Context ctx = getContext();
            if (!isAdded() || getView() == null || binding == null || ctx == null) {
                LogHelper.w(TAG, "skip updating toolbar because fragment view is destroyed");
                return;
            }
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.llTop.getLayoutParams();
            // Pushes the top bar below the status bar: status bar height plus a 15dp gap.
            lp.topMargin = StatusBarUtils.getStatusBarHeight2(ctx) + UIUtils.dip2px(15);
            binding.llTop.setLayoutParams(lp);


        });

    }


    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomeNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {

        initToolBar();
        // Shows tab 0 on the first creation, or the tab that was last chosen if the view is
        // rebuilt.
        switchFragment(curPosition);

        binding.ivWxChat.setOnClickListener(v ->
                DialogUtil.showCustomDialog(requireActivity(), "000-12345678", "每周一至周五 9:00—17:00",
                        R.drawable.ic_contact_service, (dialog, which) -> {


                        }));

        // Runs before the two requests below, so the module observer is already in place when the
        // list arrives.
        initHead();


        homeViewModel.requestSaleModuleList(getActivity());
        searchListViewModel.requestHotWords(getActivity());
    }

    /**
     * Hides the coupon strip when the notice is missing or its type is null or 0; any other type,
     * negative ones included, is passed to inflateView.
     */
    private void renderCouponTip(HomeCouponResp.HomeCouponInfo b) {


        if (b == null || b.getType() == null || b.getType() == 0) {
            // 如果数据为 null 或类型为 0/null，隐藏
            binding.compHomeCoupon.setVisibility(View.GONE);
        } else {
            binding.compHomeCoupon.inflateView(b);
        }

    }




    /**
     * 将时间差转换为天小时分钟（智能修剪）
     */
    private String formatCountdown(String endTimeString) {
        // Returns an empty string for empty input, an unparsable time or a time already past, so
        // the caller can show nothing in each case.
        if (TextUtils.isEmpty(endTimeString)) {
            return "";
        }
        long endStamp = Util.string2TimeStamp(endTimeString);
        if (endStamp <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = endStamp - now;

        if (diff <= 0) {
            // 已过期
            return "";
        }

        // 总分钟数
        long totalMinutes = diff / (1000 * 60);

        // 计算各时间单位
        long days = totalMinutes / (60 * 24);        // 天
        // Example: 90 061 000 ms is 1501 minutes, so days 1, hours (1501 % 1440) / 60 = 1 and
        // minutes 1501 % 60 = 1, giving "1天1时".
        long hours = (totalMinutes % (60 * 24)) / 60; // 小时
        long minutes = totalMinutes % 60;             // 分钟

        // 智能修剪：从大到小，取最大的两级
        if (days > 0) {
            return days + "天" + hours + "时";
        } else if (hours > 0) {
            return hours + "时" + minutes + "分";
        } else {
            return minutes + "分";
        }
    }

    private void initHead() {

        // The animated header icon is an APNG read from the assets.
        AssetStreamLoader loader = new AssetStreamLoader(getContext(), "info_anim.png");
        APNGDrawable drawable = new APNGDrawable(loader);
        binding.homeNewList.ivInfoHead.setImageDrawable(drawable);


        handleGoodsTab();

        homeViewModel.getModuleImageParentMutableLiveData()
                .observe(getViewLifecycleOwner(), new Observer<List<SaleModuleImageListResponse.ModuleImageParent>>() {
                    @Override
                    public void onChanged(List<SaleModuleImageListResponse.ModuleImageParent> moduleImageParents) {
                        // Each module is routed by its module id. Branches that read
                        // getList().get(0) skip a module whose list is empty; the others
                        // pass the whole list on.
                        for (int i = 0; i < moduleImageParents.size(); i++) {
                            SaleModuleImageListResponse.ModuleImageParent p = moduleImageParents.get(i);
                            // The module id with a "list" prefix is compared against fixed ids; an
                            // id that matches none of them is only logged.
                            String tag = "list" + p.getModuleId();
                            LogHelper.i(TAG, "getModuleImageParentMutableLiveData onChanged " + tag);
                            if (TextUtils.equals(tag, "list1710831457259438080") && !p.getList().isEmpty()) {
                                //系统公告
                                binding.homeNewList.tvAd.addDisplayString(p.getList().get(0).getName());
                                binding.homeNewList.tvAd.setOnClickListener(view -> handleClickModuleImage(p.getList().get(0)));
                            } else if (TextUtils.equals(tag, "list1995394606338043904") && !p.getList().isEmpty()) {
                                //当前供应商品数量
                                binding.tvSupplierCount.setText("当前供应商品数：" + p.getList().get(0).getImageValueMiniapp());

                            } else if (TextUtils.equals(tag, "list1583032697968791552")) {
                                initTopBanner(p.getList());
                            } else if (TextUtils.equals(tag, "list1580458875482673152")) {
                                initHeadCategory(p.getList());
                            }

                            // A separate check from the chain above; a module with this id reaches
                            // only showAd.
                            if (TextUtils.equals(tag, "list1782953611651923968")) {
                                //广告图
                                showAd(p.getList());
                            }
                        }
                    }
                });
    }

    /**
     * Shows at most one advertising dialog per 24 hours, only to a logged-in user, and only for
     * the first image of the module.
     */
    private void showAd(List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> list) {

        if (list == null || list.size() == 0)
            return;


        if (!SPUtil.getInstance().isLogin()) {
            return;
        }

        long last = System.currentTimeMillis() - SPUtil.getInstance().getLastAdShow();
        // 24 * 60 * 60 * 1000 = 86 400 000 ms; if the last showing was sooner than that, nothing
        // happens.
        if (last < 24 * 60 * 60 * 1000) {
            return;
        }

        // Stored before the activity check, so the 24 hour window starts even when the host is not
        // the home activity and no dialog is queued.
        SPUtil.getInstance().setLastAdShow(System.currentTimeMillis());
        FragmentActivity activity = getActivity();
        if (activity instanceof HomePageActivity) {
            // Handed to the activity's dialog manager, not shown straight away; a tap on the image
            // follows the same route as any other module image.
            AdDialogFragment adDialog = new AdDialogFragment(list.get(0), view -> {
                handleClickModuleImage(list.get(0));
            });
            ((HomePageActivity) activity).getDialogManager().addDialog(adDialog);
        }

    }


    private void handleGoodsTab() {
        List<HomeGoodsTab> tabItems = new ArrayList<>();
        tabItems.add(new HomeGoodsTab("推荐", HomeConst.TAB_POS_RECOMMEND));
        tabItems.add(new HomeGoodsTab("活动", HomeConst.TAB_POS_ACTIVITY));
        tabItems.add(new HomeGoodsTab("超值通货", HomeConst.TAB_POS_SUPER));
        tabItems.add(new HomeGoodsTab("降价专区", HomeConst.TAB_POS_DISCOUNT));
        tabItems.add(new HomeGoodsTab("贝思倍健", HomeConst.TAB_POS_BEST));



        // A tab tap stores the position first, so later refresh and reshow signals name this tab,
        // then switches the child page.
        binding.customTabView.setOnTabItemClickListener(new HomeTabView.onTabItemClickListener() {
            @Override
            public void onTabItemClick(int position) {
                curPosition = position;
                switchFragment(curPosition);

            }
        });

    }

    /**
     * Width in pixels of a label drawn at 13sp with fake bold, the style used for the tab text.
     */
    private float getTabItemWidth(String text) {
        Paint paint = new Paint();
        paint.setTextSize(UIUtils.sp2px(requireActivity().getResources(),13));
        paint.setTypeface(Typeface.DEFAULT);
        paint.setFakeBoldText(true);
        float width = paint.measureText(text);
        return width;
    }

    /**
     * Sums the measured widths of the four labels in the array below.
     */
    private float getTabItemTotalWidth(){
        float totoalW = 0;
        String[] strings = new String[]{"推荐", "超值通货", "降价专区", "贝思倍健",};
        for (int i = 0; i < strings.length; i++) {
            Paint paint = new Paint();
            paint.setTextSize(UIUtils.sp2px(requireActivity().getResources(),13));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setFakeBoldText(true);
            float width = getTabItemWidth(strings[i]);
            totoalW += width;
        }
        return totoalW;
    }


    private void initTopBanner(List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> list) {

        // A copy is kept so that the adapter and the click lookup both index the same list,
        // whatever happens to the caller's list later.
        List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> urls = new ArrayList<>();
        urls.addAll(list);

        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(urls);
        bannerImageAdapter.setOnItemClickListener(position -> handleClickModuleImage(urls.get(position)));

        binding.bannerHome.setAdapter(bannerImageAdapter);

        // The true flag attaches the indicator to the banner itself.
        binding.bannerHome.setIndicator(new RoundLinesIndicator(requireContext()), true);

    }

    /**
     * Routes a tapped module image by its type: 1 opens the web page in getImageValue, 3 opens a
     * goods detail, 5 follows an inner deep link, and 2 and 4 depend on the display style. Any
     * other type is only logged; a null bean does nothing.
     */
    public void handleClickModuleImage(SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean bean) {
        if (bean == null)
            return;
        LogHelper.i(TAG, "handleClickModuleImage " + bean.getImageType() + " value " + bean.getImageValueAndroid());

        switch (bean.getImageType()) {
            case 1:
                // 外链
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", bean.getImageValue());
                startActivity(intent);
                break;
            case 2:
                // With a null display style, types 2 and 4 do nothing at all.
                if (bean.getDisplayStyle() != null) {
                    if (bean.getDisplayStyle() == 1) {
                        // Style 1 searches by category, passing the image name as the label and
                        // the Android value as the category id.
                        jumpToSearchCategory(bean.getName(), bean.getImageValueAndroid());


                    } else {
                        jumpToFilter(bean);
                    }

                }
                break;

            case 3:
                // 商品ID
                GoodsDetailActivity.toDetail(getActivity(), bean.getImageValueAndroid());
                break;
            case 4:
                // 文本
                if (bean.getDisplayStyle() != null) {
                    if (bean.getDisplayStyle() == 1) {
                        // Style 1 for a text image searches with the Android value as the query
                        // under a fixed title.
                        SearchActivity.toSearchActivityTwoLine(getActivity(), "商品搜索", bean.getImageValueAndroid());

                    } else {
                        jumpToFilter(bean);
                    }

                }
                break;
            case 5:
                // 商品链接
                DeepLinkActivity.jumpInner(getContext(), bean.getImageValueAndroid());
                break;
            default:
                LogHelper.e(TAG, "Image type not found ");
                break;
        }
    }

    /**
     * Logs the whole bean as JSON and then opens the filter screen with that bean.
     */
    private void jumpToFilter(SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean b) {
        LogHelper.i(TAG, "jumpToFilter " + GSONUtils.toJson(b));
        NewFilterActivity.Companion.startActivity(requireActivity(), b);
    }

    @Override
    public void onResume() {
        super.onResume();


        // Waits one second before reading the manager data, and a fresh runnable is posted on
        // every resume.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                bindAreaManager();
            }
        }, 1000);
        // Asks again on each resume, so the coupon strip matches the current login state.
        requestCouponHomeTip();
    }

    /**
     * Logged-out users see no coupon strip and no request is sent; otherwise the answer comes back
     * through the coupon observer in setListener.
     */
    private void requestCouponHomeTip() {
        if (!SPUtil.getInstance().isLogin()) {
            binding.compHomeCoupon.setVisibility(View.GONE);
            return;
        }
        homeViewModel.requestCouponHomeDisplay(getActivity());
    }

    private void bindAreaManager() {
        // Reads the manager data from the shared global store; if it is missing the card is hidden
        // and the method stops.
        VipAreaManager manager = GlobalData.getInstance().getValue("vipAreaManager", VipAreaManager.class);
        if (manager == null) {

            binding.flManager.setVisibility(View.GONE);

            return;
        } else {
            binding.flManager.setVisibility(View.VISIBLE);
            // Posted so the width is read after layout; the slide then runs once the width is
            // known.
            binding.rlManagerContent.post(() -> {
                // The slide leaves the left padding on screen: a width of 300 px with 40 px
                // padding slides 260 px and keeps a 40 px strip visible.
                managerTranslateW = binding.rlManagerContent.getWidth() - binding.rlManagerContent.getPaddingLeft();
                LogHelper.e(TAG, "onResume width " + managerTranslateW);
                // doManagerAnim flips managerExpand on every call, so a second resume slides the
                // card back in, and later resumes keep alternating.
                doManagerAnim();
            });
        }
        if (TextUtils.isEmpty(manager.getManagerName())) {
            binding.tvManagerName.setText("");
        } else {
            binding.tvManagerName.setText(manager.getManagerName());
        }
        binding.tvPhone.setText(manager.getMobile());
        // A tap on the number offers a call dialog for the same mobile number that is shown.
        binding.tvPhone.setOnClickListener(view -> DialogUtil.showCallDialog(requireActivity(), manager.getMobile()));
        GlideImageUtil.loadImage(manager.getAvatar(), binding.ivManager, R.drawable.ic_default_manager_avater);

    }

    /**
     * The name is only logged; the home activity is started with CLEAR_TOP and showType 1.
     */
    void jumpToCategory(String name) {
        LogHelper.e(TAG, "jumpToCategory " + name);
        Intent intent = new Intent(getActivity(), HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("showType", 1);
        startActivity(intent);
    }

    /**
     * CLEAR_TOP is set and the category name is sent as the initial search text.
     */
    void jumpToSearch(String categoryName) {
        LogHelper.i(TAG, "jumpToSearch " + categoryName);
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("initSearch", categoryName);

        startActivity(intent);
    }

    void jumpToSearchCategory(String categoryName, String cId) {
        LogHelper.i(TAG, "jumpToSearchCategory " + categoryName + " cId" + cId);
        SearchActivity.toSearchActivityCategory(getActivity(), categoryName, cId);
    }

    /**
     * Saves the category list to the route cache, serves any route waiting for it, then builds a
     * five-column grid with a click handler for each item.
     */
    private void initHeadCategory(List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> list) {

        if (list == null) {
            LogHelper.w(TAG, "initHeadCategory list null");
            return;
        }
        HomeCategoryRouteCache.saveCategoryList(list);
        // Must follow saveCategoryList, because a pending route waits until the cache holds a
        // list.
        consumePendingHomeCategoryRoute();
        RecyclerView recyclerView = binding.homeCategory.rvHomeCategory;
        if (recyclerView == null) {
            LogHelper.w(TAG, "initHeadCategory rv null");
            return;
        }
        HomeCategoryListAdapter homeCategoryListAdapter = new HomeCategoryListAdapter(list);
        recyclerView.setAdapter(homeCategoryListAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The module list can arrive more than once, so the row spacing is added only when no
        // decoration exists yet.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Row number is position / 5: item 7 is in row 1 and gets a 12dp top gap,
                    // items 0 to 4 in row 0 get none.
                    int line = gridLayoutManager.getPosition(view) / 5;

                    if (line == 0) {
                        outRect.top = 0;
                    } else {
                        outRect.top = UIUtils.dip2px(12);
                    }
                }
            });
        }

        homeCategoryListAdapter.setOnItemClickListener((adapter, view, position) -> {
            handleClickModuleImage(list.get(position));

        });
    }

    /**
     * Serves a category route requested before the category list arrived, by matching the route
     * name against the cached list.
     */
    private void consumePendingHomeCategoryRoute() {
        HomeCategoryRouteCache.PendingRoute pendingRoute = HomeCategoryRouteCache.getPending();
        if (pendingRoute == null) {
            LogHelper.i(TAG, "consumePendingHomeCategoryRoute pending empty");
            return;
        }

        if (!HomeCategoryRouteCache.hasCategoryList()) {
            LogHelper.w(TAG, "consumePendingHomeCategoryRoute wait category cache moduleType "
                    + pendingRoute.moduleType + " name " + pendingRoute.name);
            // Returns without clearing, so the route waits for the next initHeadCategory call.
            return;
        }

        SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean bean =
                HomeCategoryRouteCache.findByName(pendingRoute.name);
        // Cleared before the lookup result is checked, so a name that is not found is dropped and
        // not tried again.
        HomeCategoryRouteCache.clearPending();

        if (bean == null) {
            LogHelper.w(TAG, "consumePendingHomeCategoryRoute not found moduleType "
                    + pendingRoute.moduleType + " name " + pendingRoute.name);
            return;
        }

        LogHelper.i(TAG, "consumePendingHomeCategoryRoute hit moduleType "
                + pendingRoute.moduleType + " name " + pendingRoute.name);
        jumpToFilter(bean);
    }

    @Override
    protected void setListener() {
        binding.includeSearch.getRoot().setOnClickListener(view -> {
            LogHelper.i(TAG, "includeSearch click");
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });


        binding.nestedScroller.setOnRefreshListener(refreshView -> {
            // Asks the current tab page to reload; that page reports the end through
            // getRefreshComplete.
            loadViewModel.getRefreshLoad().postValue(new HomeLoadBean(curPosition, true));
        });
        loadViewModel.getRefreshComplete().observe(getViewLifecycleOwner(), b -> {
            if (b != null && b) {
                binding.nestedScroller.onRefreshComplete();
                // Setting null after finishing stops a stored true from being replayed to a new
                // observer and ending a later refresh at once.
                loadViewModel.getRefreshComplete().postValue(null);
            }
        });

        // Each tap on the manager card flips it between slid out and slid back.
        binding.flManager.setOnClickListener(view -> {
            doManagerAnim();
        });


        homeViewModel.getHomeCouponLiveData().observe(getViewLifecycleOwner(), b -> {
            // A positive type shows the strip and fills it; a null, 0 or negative type falls to
            // renderCouponTip and the strip is then hidden anyway.
            if (b.getType() != null && b.getType() > 0) {
                binding.compHomeCoupon.setVisibility(View.VISIBLE);
                binding.compHomeCoupon.inflateView(b);

            } else {
                renderCouponTip(b);
                binding.compHomeCoupon.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Animates over 500 ms to managerTranslateW or back to 0, chosen by managerExpand, then flips
     * managerExpand for the next call.
     */
    private void doManagerAnim() {
        if (managerExpand) {
            binding.flManager.animate()
                    .translationX(managerTranslateW)
                    .setDuration(500)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        } else {
            binding.flManager.animate()
                    .translationX(0)
                    .setDuration(500)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }

        managerExpand = !managerExpand;
    }


    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.include_search) {
            startActivity(new Intent(getActivity(), SearchActivity.class));


        }
    }


    /**
     * Time and list index of the last hot word shown; both persist across onTick calls.
     */
    private long lastTextUpdateTime = 0;
    private int lastTextIndex = 0;

    /**
     * Rotates the search box hint through the hot words kept in the global store, at most once
     * every 5 seconds however often it is called. Nothing happens while the store holds no words.
     */
    public void onTick() {

        HotSearchResp hotSearchResp = GlobalData.getInstance().getValue("hotWord", HotSearchResp.class);
        if (hotSearchResp == null)
            return;
        if (hotSearchResp.getData() == null || hotSearchResp.getData().size() == 0) {
            return;
        }

        List<HotSearchResp.HotWord> list = hotSearchResp.getData();
        // 每5秒轮播一次搜索框热词
        if (System.currentTimeMillis() - lastTextUpdateTime > 5000) {
            lastTextUpdateTime = System.currentTimeMillis();
            // With 3 words the hint shows indexes 0, 1 and 2 and then wraps to 0. If the list has
            // shrunk below the stored index, that tick shows nothing and only resets the index.
            if (lastTextIndex >= 0 && lastTextIndex < list.size()) {
                binding.includeSearch.tvSearchNoEdit.setTextWithAnimation(list.get(lastTextIndex).getSearch());
                lastTextIndex++;
            }

            if (lastTextIndex >= list.size()) {
                lastTextIndex = 0;
            }

        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On being shown again, the current tab reloads and the user info and coupon notice are
        // requested again.
        if (!hidden) {
            loadViewModel.getRefreshLoad().postValue(new HomeLoadBean(curPosition, true));
            userViewModel.requestUserInfo(requireActivity());
            requestCouponHomeTip();
        }
    }
}
