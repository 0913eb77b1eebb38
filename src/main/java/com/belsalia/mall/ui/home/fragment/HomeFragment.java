/*
 * Builds the mall home screen: a top bar padded for the status bar, a two-column staggered product
 * feed, and a feed header that holds a banner, a scrolling notice, a category grid and a goods-tab
 * strip. initView creates the feed adapter and the header, then asks the view model for the sale
 * modules. The module observer sends each module, matched by its id, to the notice, the banner or
 * the category grid. Taps on those images go through handleClickModuleImage, which picks a
 * destination from the image type. processLogic loads the first product page and registers
 * load-more, while requestListPage and getRequestParam share nowTabPos and the inherited pages
 * state to choose the endpoint, the filters and the page number.
 */
package com.belsalia.mall.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.QueryProductResponse;
import com.belsalia.mall.databinding.FragmentHomeBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.http.bean.SaleModuleImageListResponse;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.home.adapter.HomeCategoryListAdapter;
import com.belsalia.mall.ui.home.adapter.HomeListAdapter;
import com.belsalia.mall.ui.home.comp.HomeGoodsTab;
import com.belsalia.mall.ui.home.viewmodel.HomeViewModel;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.DialogUtil;
import com.belsalia.mall.utils.InnerJumperUtils;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.StatusBarUtils;
import com.belsalia.mall.view.banner.BannerImageAdapter;
import com.belsalia.mall.view.marquee.MarqueeTextView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import static com.belsalia.mall.ui.home.HomeConst.TAB_POS_ACTIVITY;
import static com.belsalia.mall.ui.home.HomeConst.TAB_POS_BEST;
import static com.belsalia.mall.ui.home.HomeConst.TAB_POS_DISCOUNT;
import static com.belsalia.mall.ui.home.HomeConst.TAB_POS_RECOMMEND;
import static com.belsalia.mall.ui.home.HomeConst.TAB_POS_SUPER;

/**
 * Fragment for the home tab; the binding and the adapter are created in doBinding and initView,
 * and later callbacks such as processLogic, the module observer and the tab clicks all expect them
 * to be set.
 */
public class HomeFragment extends BaseFragment {
    /**
     * 当前打开是哪个tab
     */
    int nowTabPos = TAB_POS_RECOMMEND;
    /**
     * View binding inflated in doBinding; it is non-null only after that call.
     */
    FragmentHomeBinding binding;
    /**
     * Fragment-scoped view model that fetches the sale modules and exposes them as LiveData.
     */
    HomeViewModel homeViewModel;
    /**
     * Feed adapter; it owns the product list, the header view and the load-more state, and
     * requestListPage appends into its data list.
     */
    HomeListAdapter homeListAdapter;
    /**
     * Two-column vertical layout manager for the feed; the category grid's item decoration also
     * reads positions through it.
     */
    StaggeredGridLayoutManager layoutManager;
    /**
     * Assigned at the end of handleGoodsTab; the page callback and the tab click handlers use it
     * only after that.
     */
    MagicIndicator magicIndicator;
    /**
     * Initial backing list handed to the feed adapter; later pages are added through
     * homeListAdapter.getData().
     */
    ArrayList<QueryProductDetailResponse.Data> listData = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) keys the view model to this fragment, so the same instance
        // survives configuration changes and is not shared with the activity.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

    private void initToolBar() {
        // Posting defers the work until the view is attached and laid out, so its layout params
        // exist when they are read.
        binding.llTop.post(new Runnable() {
            @Override
            public void run() {
                // Guards against the binding's view being gone by the time the posted runnable
                // runs.
                if(binding.llTop == null){
                    return;
                }
                //状态栏高度作为顶部边距
                int height = StatusBarUtils.getStatusBarHeight2(requireActivity());
                // The cast assumes llTop sits inside a LinearLayout; another parent type would
                // throw ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llTop.getLayoutParams();
                layoutParams.topMargin = height;
                binding.llTop.setLayoutParams(layoutParams);
            }
        });
    }


    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Order matters: the adapter must exist before initHead attaches the header to it and
        // before the sale modules are requested.
        initToolBar();
        mockList();
        homeListAdapter = new HomeListAdapter(listData);
        // Two spans laid out vertically, so products flow down in two staggered columns.
        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(homeListAdapter);

        homeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on a whole card opens goods detail for the item at that adapter position.
            GoodsDetailActivity.toDetail(getActivity(), homeListAdapter.getItem(position));
        });

        homeListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_add_to_shop_cart) {
                // A guest is sent to login and the cart dialog is not shown.
                if (!SPUtil.getInstance().isLogin()) {
                    LoginActivity.toLogin(requireActivity());
                    return;
                }
                // Reads from the adapter's data list by position, the same list that
                // requestListPage fills.
                QueryProductDetailResponse.Data data = (QueryProductDetailResponse.Data) homeListAdapter.getData().get(position);
                if (data != null) {
                    // The item is converted with resolveData before the add-to-cart dialog is
                    // built, and the dialog is hosted by the child fragment manager so it is tied
                    // to this fragment.
                    GoodAddToShipCartDialog.Companion.newInstance(QueryProductDetailResponse.resolveData(data),false).show(getChildFragmentManager(), "addToShipcart");
                }
            }
        });
        binding.ivWxChat.setOnClickListener(v->{
            // Shows the contact-service dialog with a phone line, service hours and an icon; its
            // button callback does nothing.
            DialogUtil.showCustomDialog(requireActivity(),"000-00000000","每周一至周五 9:00—17:00",R.drawable.ic_contact_service,(dialog, which) -> {

            });
        });
        // Loads an animated PNG from assets and shows it as the home logo.
        AssetStreamLoader assetStreamLoader = new AssetStreamLoader(getContext(), "logo_anim.png");
        APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
        binding.ivHomeLogo.setImageDrawable(apngDrawable);
        initHead();
        // Starts the module request; its result arrives through the LiveData observed in initHead.
        homeViewModel.requestSaleModuleList(getActivity());
    }

    private void initHead() {
        // Inflated with the feed RecyclerView as parent for correct layout params but not
        // attached; setHeaderView at index 0 places it above all products.
        View head = getLayoutInflater().inflate(R.layout.layout_home_head, binding.rv, false);
        homeListAdapter.setHeaderView(head, 0);
        ViewPager2 viewPager2 = head.<ViewPager2>findViewById(R.id.view_pager);
        // Swiping is turned off, so the pager changes page only through the tab clicks in
        // handleGoodsTab.
        viewPager2.setUserInputEnabled(false);
        MarqueeTextView tvAd = head.findViewById(R.id.tv_ad);
        AssetStreamLoader assetStreamLoader = new AssetStreamLoader(getContext(), "info_anim.png");
        APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
        head.<ImageView>findViewById(R.id.iv_info_head).setImageDrawable(apngDrawable);

        // The tab strip is built before the observer is registered, so it appears even while the
        // modules are still loading.
        handleGoodsTab(head, viewPager2);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and
        // the observer is registered again if the view is recreated.
        homeViewModel.getModuleImageParentMutableLiveData().observe(getViewLifecycleOwner(), list -> {
            for (int i = 0; i < list.size(); i++) {
                SaleModuleImageListResponse.ModuleImageParent moduleImageParent = list.get(i);
                // Each module is matched by a key made of the "list" prefix and its module id; a
                // module whose key matches none of the three branches is skipped.
                String keyName = "list" + moduleImageParent.getModuleId();
                LogHelper.i(TAG, "getModuleImageParentMutableLiveData onChanged " + keyName);
                if (TextUtils.equals(keyName, "list1710831457259438080")) {

                    // Only the first image of the notice module is used, for both the scrolling
                    // text and its tap target.
                    tvAd.addDisplayString(moduleImageParent.getList().get(0).getName());
                    tvAd.setOnClickListener(v -> {
                        handleClickModuleImage(moduleImageParent.getList().get(0));
                    });
                } else if (TextUtils.equals(keyName, "list1583032697968791552")) {
                    initTopBanner(head, moduleImageParent.getList());
                } else if (TextUtils.equals(keyName, "list1580458875482673152")) {
                    initHeadCategory(head, moduleImageParent.getList());
                }
            }
        });
    }

    private void handleGoodsTab(View head, ViewPager2 viewPager2) {
        // Keeps the indicator's selected tab in step with the pager page.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }
        });
        // Five tabs in fixed order; the navigator's index for each tab is its place in this list.
        ArrayList<HomeGoodsTab> tabs = new ArrayList<>();
        tabs.add(new HomeGoodsTab("推荐", TAB_POS_RECOMMEND));
        tabs.add(new HomeGoodsTab("活动", TAB_POS_ACTIVITY));
        tabs.add(new HomeGoodsTab("超值通货", TAB_POS_SUPER));
        tabs.add(new HomeGoodsTab("降价专区", TAB_POS_DISCOUNT));
        tabs.add(new HomeGoodsTab("贝思倍健", TAB_POS_BEST));

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tab titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The number of tabs follows the tabs list, which getTitleView indexes.
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Shared tap handler: it moves the pager, moves the indicator highlight straight
                // to the tab with zero scroll offset, and tells the feed adapter the selected
                // index.
                View.OnClickListener onClickListener = v -> {
                    viewPager2.setCurrentItem(index);
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0, 0);
                    homeListAdapter.setNowPos(index);
                };
                // The second tab gets a custom view with an animated badge in place of the plain
                // coloured text title.
                if (index == 1) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    View inflate = getLayoutInflater().inflate(R.layout.item_home_actives, commonPagerTitleView, false);
                    commonPagerTitleView.setContentView(inflate);
                    ImageView ivLittle = inflate.<ImageView>findViewById(R.id.iv_little);
                    AssetStreamLoader assetStreamLoader = new AssetStreamLoader(context, "day_activity.png");
                    ivLittle.setImageDrawable(new APNGDrawable(assetStreamLoader));
                    commonPagerTitleView.setOnClickListener(onClickListener);
                    return commonPagerTitleView;
                }
                //普通title
                ColorTransitionPagerTitleView colorTransitionPagerTitleView
                        = new ColorTransitionPagerTitleView(context);
                // The title colour blends from the normal colour to the selected colour as the
                // indicator moves.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.title_333333, getContext().getTheme()));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_1084D1, getContext().getTheme()));
                colorTransitionPagerTitleView.setText(tabs.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setOnClickListener(onClickListener);
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_1084D1, getContext().getTheme()));
                // Wrap-content mode sizes the underline to the title text and not to the full tab
                // width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        // Assigned last, after the navigator is built; the page callback and click handlers read
        // it only when they fire later.
        magicIndicator = head.findViewById(R.id.tab_magic_indicator);
        magicIndicator.setNavigator(commonNavigator);
    }


    private void initTopBanner(View parent, List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> list) {
        Banner bannerHome = parent.findViewById(R.id.banner_home);
        // A local copy is given to the banner, and the click handler looks up the tapped position
        // in this copy.
        ArrayList<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> images = new ArrayList<>();
        images.addAll(list);
        BannerImageAdapter bannerTopAdapter = new BannerImageAdapter(images);
        bannerTopAdapter.setOnItemClickListener(position -> {
            handleClickModuleImage(images.get(position));
        });
        bannerHome.setAdapter(bannerTopAdapter);
    }

    /**
     * Routes a tapped module image by its image type: 1 opens the web page in getImageValue, 3
     * opens goods detail, 2 opens a category search with the image name as title, and 4 opens a
     * two-line product search; 3, 2 and 4 use getImageValueMiniapp. Type 5 passes
     * getImageValueAndroid to the inner jumper, and any other type is only logged. A null bean
     * does nothing.
     */
    public void handleClickModuleImage(SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean bean) {
        if (bean == null) {
            return;
        }
        LogHelper.i(TAG, "handleClickModuleImage " + bean.getImageType() + " value " + bean.getImageValueAndroid());
        switch (bean.getImageType()) {
            case 1:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", bean.getImageValue());
                startActivity(intent);
                break;
            case 3:
                GoodsDetailActivity.toDetail(getActivity(), bean.getImageValueMiniapp());
                break;
            case 2:
                jumpToSearchCategory(bean.getName(), bean.getImageValueMiniapp());
                break;
            case 4:
                SearchActivity.toSearchActivityTwoLine(getActivity(), "商品搜索", bean.getImageValueMiniapp());
                break;
            case 5:
                InnerJumperUtils.getInstance().innerJumper(getContext(), bean.getImageValueAndroid());
                break;
            default:
                LogHelper.e(TAG, "Image type not found ");

        }
    }

    void jumpToCategory(String cId) {
        LogHelper.e(TAG, "jumpToCategory " + cId);
        Intent intent = new Intent(getActivity(), HomePageActivity.class);
        // CLEAR_TOP returns to an existing HomePageActivity in the task, dropping the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("showType", 1);
        startActivity(intent);
    }

    void jumpToSearch(String title) {
        LogHelper.i(TAG, "jumpToSearch " + title);
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // CLEAR_TOP reuses an existing SearchActivity in the task, and the "initSearch" extra
        // carries the title as the starting query.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("initSearch", title);
        startActivity(intent);
    }

    void jumpToSearchCategory(String title, String cId) {
        LogHelper.i(TAG, "jumpToSearchCategory " + title + " cId" + cId);
        SearchActivity.toSearchActivityCategory(getActivity(), title, cId);
    }

    private void initHeadCategory(View head, List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> list) {
        if (head == null) {
            return;
        }
        RecyclerView recyclerView = head.<RecyclerView>findViewById(R.id.rv_home_category);
        if (recyclerView != null) {
            HomeCategoryListAdapter homeCategoryListAdapter = new HomeCategoryListAdapter(list);
            recyclerView.setAdapter(homeCategoryListAdapter);
            // Five columns, so a position's row is its position divided by 5.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            // Adds the decoration only if none is there yet, so a later module update does not
            // stack spacing on the grid.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        //第一行不留上边距
                        if (layoutManager.getPosition(view) / 5 == 0) {
                            outRect.top = 0;
                        } else {
                            outRect.top = UIUtils.dip2px(12);
                        }
                    }
                });
            }
            homeCategoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Category taps use the same routing as the banner and the notice.
                    handleClickModuleImage(list.get(position));
                }
            });
        }

    }

    private void mockList() {
    }


    private void addToShopCart(QueryProductDetailResponse.Data data) {
        HashMap<String, Object> map = new HashMap<>();
        // Adds one unit of the product to the cart.
        map.put("proNumber", 1);
        map.put("productId", data.getProductId());
        MallApi.shopCartAddOne(map).subscribe(new CustomSubscriber<CommonResponse>(getActivity()) {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                LogHelper.i(TAG, "addAndUpdateAddress back");
                ToastUtil.showShortToastCenter("已添加购物车");
                // On success it shows a toast and posts an AddShopCart event to EventBus so any
                // subscribers can refresh.
                EventBus.getDefault().post(new AddShopCart());
            }
        });
    }


    @Override
    protected void setListener() {
        // The whole included search bar is the tap target, and it opens a blank search screen.
        binding.includeSearch.getRoot().setOnClickListener(v -> {
            LogHelper.i(TAG, "includeSearch click");
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });
    }

    @Override
    protected void processLogic() {
        // The first page is loaded with replace set, so the feed starts empty at page zero; this
        // relies on homeListAdapter from initView.
        requestListPage(true);
        homeListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging goes on while the loaded products, header and load-more row not
                // counted, are fewer than pages.getTotal().
                if (homeListAdapter.getData().size() < pages.getTotal()) {
                    requestListPage(false);
                }
            }
        }, binding.rv);

    }

    /**
     * With replace true the list is cleared and the page counter reset, so getRequestParam asks
     * for page 1; with false the next page is appended.
     */
    private void requestListPage(boolean replace) {
        if (replace) {
            // Setting null data empties the adapter's list before the new page is added.
            homeListAdapter.setNewData(null);
            pages.setCurrentPage(0);
        }
        // The parameters are built after the reset, so a replace request always asks for page 1.
        HashMap<String, Object> requestParam = getRequestParam();
        (nowTabPos == TAB_POS_DISCOUNT ? MallApi.fetchReduceList(requestParam)
                : MallApi.queryProductListSearch(requestParam))
                .subscribe(new CustomSubscriber<QueryProductResponse>(getActivity()) {
            @Override
            protected void onSuccess(QueryProductResponse queryProductResponse) {
                if (queryProductResponse.getData() != null) {
                    // The server's page number becomes the current page: a reply with pageNumber 1
                    // makes the next request ask for page 2.
                    pages.setCurrentPage(queryProductResponse.getData().getPageNumber());
                    pages.setTotal(queryProductResponse.getData().getTotal());
                }
                if (queryProductResponse.getData() != null && queryProductResponse.getData().getList() != null) {
                    // Products are appended to the adapter's own list and the whole adapter is
                    // then refreshed.
                    homeListAdapter.getData().addAll(queryProductResponse.getData().getList());
                    homeListAdapter.notifyDataSetChanged();
                }
                // The data size excludes the header, so loadMoreEnd triggers once the loaded
                // products reach total. For example, with total 20 and 19 products, loading
                // continues.
                if (homeListAdapter.getData().size() >= pages.getTotal()) {
                    //如果数据加载完毕，调用此方法
                    homeListAdapter.loadMoreEnd();
                } else {
                    //如果加载完成，调用此方法
                    homeListAdapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Changing the top tab resets paging and reloads from page 1 with that tab's endpoint and
     * filters.
     */
    public void onTopTabChange(int newPos) {
        // This field picks the endpoint and filters for every later page request until the next
        // call here.
        nowTabPos = newPos;
        requestListPage(true);
    }

    /**
     * Builds the paging request: limit comes from pages, and page is the last loaded page plus
     * one, so current page 0 asks for 1 and current page 3 asks for 4.
     */
    public HashMap<String, Object> getRequestParam() {
        HashMap<String, Object> queryProductListRequest = new HashMap<>();
        queryProductListRequest.put("limit", pages.getLimit());
        queryProductListRequest.put("page", pages.getCurrentPage() + 1);
        queryProductListRequest.put("pageType", 1);
        // Only the super tab adds a tag filter and only the best tab adds a brand filter; the
        // discount, recommend and activity tabs send paging fields only.
        if (nowTabPos == TAB_POS_DISCOUNT) {
            //降价专区 不需要分类型参数
        } else if (nowTabPos == TAB_POS_RECOMMEND) {
            //推荐 不需要分类型参数
        } else if (nowTabPos == TAB_POS_ACTIVITY) {
            //活动 不需要分类型参数
        } else if (nowTabPos == TAB_POS_SUPER) {
            queryProductListRequest.put("tagId", "282");
        } else if (nowTabPos == TAB_POS_BEST) {
            queryProductListRequest.put("proBrand", "贝思倍健");
        }
        return queryProductListRequest;
    }

    @Override
    public void onClick(View v) {
        // Only the search bar id is handled here; clicks from any other view fall through without
        // action.
        if (v.getId() == R.id.include_search) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
            return;
        }
    }


}
