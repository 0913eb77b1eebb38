/*
 * Shows a product result list, either for keyword and category search (mode 0) or for an
 * image-module entry (mode 1), and keeps its sort and filter header in step with the query. The
 * mode comes from the "params3" argument: mode 1 builds a linear list on NewFilterAdapter,
 * otherwise a two-column staggered grid on HomeListAdapter, and getAdapter picks between them the
 * same way. The current filters live as one FilterResultBean in SearchListViewModel's filter
 * LiveData. Taps, popups and new keywords change that bean, post it back and call doNewSearch, and
 * the product LiveData feeds fetchData, which refills the adapter and ends or completes paging. An
 * activity-scoped NewFilterVM can also push filter changes in from outside.
 */
package com.belsalia.mall.ui.search;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.NewFilterLiveDataBean;
import com.belsalia.mall.databinding.FragmentSearchListBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.http.bean.SaleModuleImageListResponse;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog;
import com.belsalia.mall.ui.home.NewFilterAdapter;
import com.belsalia.mall.ui.home.NewFilterVM;
import com.belsalia.mall.ui.home.adapter.HomeListAdapter;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.EmptyUtil;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.WebViewUtil;
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every filter change keeps one rule: change the FilterResultBean, set it back on the LiveData so
 * the header observer redraws, then call doNewSearch with lastKeyWord.
 */
public class SearchListFragment extends BaseFragment {

    FragmentSearchListBinding binding;
    SearchListViewModel searchListViewModel;

    HomeListAdapter homeListAdapter;
    NewFilterAdapter goodsAdapter;
    /**
     * Starting backing list handed to whichever adapter initView builds; later results arrive
     * through setNewData instead.
     */
    ArrayList<QueryProductDetailResponse.Data> listData = new ArrayList<>();
    private int resource = 0; //0搜索1新品
    /**
     * Searched automatically by processLogic when non-empty, so setDefaultSearchTxt only has
     * effect if called before that runs.
     */
    private String defaultSearchTxt = "";
    /**
     * Keyword reused by sort, filter and paging requests; processNewFilter and processCategory
     * search with an empty keyword but leave this unchanged.
     */
    private String lastKeyWord = "";
    /**
     * Decoded from the JSON "params" argument in mode 1; its image type decides which header
     * filters are hidden.
     */
    private SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean imageBean;
    /**
     * Time of the last accepted load-more request, used by requestNextPage to drop calls under 500
     * ms apart.
     */
    private long lastLoadMoreTime = 0;
    /**
     * Scoped to the host activity, so filter data posted by other parts of the same activity
     * reaches this fragment.
     */
    private NewFilterVM dataVM;

    /**
     * Keyword or category mode: "params3" is 0, and the category id is searched at start only when
     * hasCategory is true and the id is non-empty.
     */
    public static SearchListFragment newInstance(boolean hasCategory, String categoryId) {

        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putBoolean("params", hasCategory);
        fragmentArgs.putString("params2", categoryId);
        fragmentArgs.putInt("params3", 0);
        SearchListFragment fragment = new SearchListFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }
    /**
     * Image-module mode: the bean is stored as a Gson JSON string under "params" with "params3"
     * set to 1. In this mode "params" holds a string, not the boolean the other factory writes, so
     * doRequestWhenInit reads it by mode.
     */
    public static SearchListFragment newInstance(SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean imageBean) {

        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("params", new Gson().toJson(imageBean));
        fragmentArgs.putInt("params3", 1);
        SearchListFragment fragment = new SearchListFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    public void setDefaultSearchTxt(String defaultSearchTxt) {
        this.defaultSearchTxt = defaultSearchTxt;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search ViewModel belongs to this fragment, while NewFilterVM is taken from the
        // activity and is shared.
        searchListViewModel = new ViewModelProvider(this).get(SearchListViewModel.class);
        dataVM = new ViewModelProvider(requireActivity()).get(NewFilterVM.class);
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSearchListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void initSearchRecyclerView() {
        homeListAdapter = new HomeListAdapter(listData);
        // Two vertical columns; items are placed in whichever column is shorter, so the span index
        // is read per item below.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Gives the left column 12dp outside and 4dp inside, and the right column the mirror, so
        // the gap between columns is 8dp and matches neither edge; each item gets 10dp on top.
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // This cast holds only because the layout manager set below is the staggered one.
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                if (params.getSpanIndex() == 0) {
                    outRect.left = UIUtils.dip2px(12);
                    outRect.right = UIUtils.dip2px(4);
                } else {
                    outRect.right = UIUtils.dip2px(12);
                    outRect.left = UIUtils.dip2px(4);
                }
                outRect.top = UIUtils.dip2px(10);
            }
        });
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(homeListAdapter);
    }

    private void initNewFilterRecyclerView() {
        goodsAdapter = new NewFilterAdapter(listData);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(goodsAdapter);
        // Adds a thin light-grey divider, built by DrawableUtils, between the rows of the linear
        // list.
        binding.rv.addItemDecoration(new DividerItemDecoration(DrawableUtils.makeDividerHorizontal(UIUtils.dip2px(1), UIUtils.dip2px(15), UIUtils.dip2px(8), 0xFFF3F3F3), UIUtils.dip2px(1), false, false));
    }

    @Override
    protected void initView() {
        // With no arguments resource stays 0, so the grid mode is the default.
        if (getArguments() != null)
            resource = getArguments().getInt("params3");
        // resource must be set before this point, because getAdapter and every listener below
        // depend on which adapter was built.
        if (resource == 1) {
            initNewFilterRecyclerView();
        } else {
            initSearchRecyclerView();
        }
        // Runs after the list is set up, because it may hide header parts and start a category
        // search that fills the adapter.
        doRequestWhenInit();

        // Observing with the view lifecycle stops results from reaching a destroyed binding after
        // the view is torn down.
        searchListViewModel.getProductLiveData().observe(getViewLifecycleOwner(), this::fetchData);
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap casts the adapter item to product data and opens the goods detail
                // screen.
                QueryProductDetailResponse.Data item = (QueryProductDetailResponse.Data) getAdapter().getItem(position);
                GoodsDetailActivity.toDetail(getActivity(), item);
            }
        });

        getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            // The add-to-cart icon sends logged-out users to login; otherwise the cart dialog
            // opens for the product at that position, skipped when the entry is null.
            if (view.getId() == R.id.iv_add_to_shop_cart) {
                if (!SPUtil.getInstance().isLogin()) {
                    LoginActivity.toLogin(getActivity());
                    return;
                }
                QueryProductDetailResponse.Data mData = (QueryProductDetailResponse.Data) getAdapter().getData().get(position);
                if (mData != null)
                    GoodAddToShipCartDialog.Companion.newInstance(QueryProductDetailResponse.resolveData(mData), false).show(getChildFragmentManager(), "addToShipcart");
            }
        });

        getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for another page only while the adapter's item count is at most the total
                // in pages; for example, 20 items of 40 sends a request, and requestNextPage then
                // throttles it.
                if (getAdapter().getItemCount() <= searchListViewModel.pages.getTotal()) {
                    requestNextPage();
                }
            }
        }, binding.rv);

        // Redraws the header from the filter bean. The category counts as selected unless it is
        // null, named "全部", or the "ignoreName" placeholder that processCategory and
        // processNewFilter put in, so a category set from outside the popup is not shown as
        // chosen.
        searchListViewModel.getFilterResultLiveData().observe(getViewLifecycleOwner(), new Observer<FilterResultBean>() {
            @Override
            public void onChanged(FilterResultBean bean) {
                LogHelper.i(TAG, "searchListViewModel getFilterResultLiveData change");
                if (null == bean) {
                    return;
                }
                if (null != bean.filterCategory && !TextUtils.equals("全部", bean.filterCategory.getName()) && !TextUtils.equals("ignoreName", bean.filterCategory.getName())) {
                    setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, true);
                } else {
                    setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, false);
                }
                if (null != bean.filterBrand && !TextUtils.equals("全部", bean.filterBrand.getName())) {
                    setViewFilterSelect(binding.tvSortBrand, binding.ivSortBrand, true);
                } else {
                    setViewFilterSelect(binding.tvSortBrand, binding.ivSortBrand, false);
                }
                // A chosen custom entry also replaces the header label with its name.
                if (null != bean.filterCustom && !TextUtils.equals("全部商品", bean.filterCustom.getName())) {
                    binding.tvSortCustom.setText(bean.filterCustom.getName());
                    setViewFilterSelect(binding.tvSortCustom, binding.ivSortCustom, true);
                } else {
                    setViewFilterSelect(binding.tvSortCustom, binding.ivSortCustom, false);
                }


                //sale price
                if (null == bean.filterSale) {
                    binding.ivSortSale.setImageResource(R.drawable.ic_sort_none);
                } else {
                    if (bean.filterSale.getVal() == 0) {
                        binding.ivSortSale.setImageResource(R.drawable.ic_sort_none);
                    } else if (bean.filterSale.getVal() == 1) {
                        binding.ivSortSale.setImageResource(R.drawable.ic_sort_up);
                    } else if (bean.filterSale.getVal() == 2) {
                        binding.ivSortSale.setImageResource(R.drawable.ic_sort_down);
                    }
                }

                // Price sort uses the same value-to-icon mapping as sales sort.
                if (null != bean.filterPrice) {
                    if (bean.filterPrice.getVal() == 0) {
                        binding.ivSortPrice.setImageResource(R.drawable.ic_sort_none);
                    } else if (bean.filterPrice.getVal() == 1) {
                        binding.ivSortPrice.setImageResource(R.drawable.ic_sort_up);
                    } else if (bean.filterPrice.getVal() == 2) {
                        binding.ivSortPrice.setImageResource(R.drawable.ic_sort_down);
                    }
                } else {
                    binding.ivSortPrice.setImageResource(R.drawable.ic_sort_none);
                }
            }
        });
    }

    /**
     * Chooses by resource, so before initView it returns the grid adapter, which may not be built
     * yet.
     */
    private BaseQuickAdapter getAdapter() {
        if (resource == 1) {
            return goodsAdapter;
        }
        return homeListAdapter;
    }

    /**
     * Each emission replaces the whole adapter contents. Then paging ends once the shown count
     * reaches the total, for example 35 of 35, and otherwise completes so that paging can fire
     * again. In mode 0 the header menu is hidden while the list is empty.
     */
    private void fetchData(List<QueryProductDetailResponse.Data> list) {
        BaseQuickAdapter adapter = getAdapter();
        if (list == null || list.isEmpty()) {
            LogHelper.i(TAG, "getProductLiveData back empty");
            // An empty or null result clears the list and puts the empty view in its place.
            adapter.setNewData(new ArrayList());
            setEmptyView();
        } else {
            LogHelper.i(TAG, "getProductLiveData not empty");
            adapter.setNewData(list);
        }

        if (adapter.getData().size() >= searchListViewModel.pages.getTotal()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        if (resource == 0) {
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                binding.llAllMenu.setVisibility(View.GONE);
            } else {
                binding.llAllMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the start arguments by mode: mode 1 decodes the image bean and hides header filters,
     * and mode 0 starts a category search when one was passed in.
     */
    private void doRequestWhenInit() {
        if (getArguments() != null) {
            // 新品
            if (resource == 1) {
                String stringData = getArguments().getString("params");
                if (!TextUtils.isEmpty(stringData)) {
                    imageBean = new Gson().fromJson(stringData, SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean.class);
                    if (imageBean != null) {
                        // Image type 4 hides the category filter and type 2 hides the brand and
                        // custom filters; any other type leaves the full header shown.
                        if (imageBean.getImageType() == 4) {
                            binding.flSortCategory.setVisibility(View.GONE);
                        } else if (imageBean.getImageType() == 2) {
                            binding.flSortBrand.setVisibility(View.GONE);
                            binding.flSortCustomParent.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                boolean isCategory = getArguments().getBoolean("params", false);
                String categoryId = getArguments().getString("params2", "");
                if (isCategory && !TextUtils.isEmpty(categoryId)) {
                    processCategory(categoryId);
                }
            }
        }

    }

    /**
     * Empty state with a button that opens the help page path, formatted by WebViewUtil, in
     * WebActivity.
     */
    private void setEmptyView() {
        LogHelper.i(TAG, "setEmptyView");
        EmptyUtil.updateEmptyListWithBtn(getLayoutInflater(), binding.rv, getAdapter(), R.drawable.ic_empty_search, "额  被你难倒了\n换个关键词试试吧", "帮我找货", view -> {
            String url = WebViewUtil.formatUrl("#/product/lookPro");
            WebActivity.toWebView(getActivity(), url);
        });
    }

    /**
     * Gives a header filter its enabled icon and highlight color, or its plain icon and grey text.
     */
    void setViewFilterSelect(TextView textView, ImageView imageView, boolean select) {
        if (select) {
            imageView.setImageResource(R.drawable.ic_filter_enable);
            textView.setTextColor(getResources().getColor(R.color.color_1084D1));
        } else {
            imageView.setImageResource(R.drawable.ic_filter_none);
            textView.setTextColor(getResources().getColor(R.color.color_595A5C));
        }
    }

    /**
     * Starts a fresh keyword search: the filter bean is replaced with an empty one first, so
     * earlier sort and filter choices are dropped and the header is reset before results arrive.
     * The brand list is also refreshed for the new keyword.
     */
    public void processInput(String kw) {
        lastKeyWord = kw;
        searchListViewModel.getFilterResultLiveData().setValue(new FilterResultBean());
        searchListViewModel.doNewSearch(getActivity(), kw);
        searchListViewModel.refreshFilterBrand(getActivity(), kw);
    }

    /**
     * Filter types 0 and 1 mark the category with the "ignoreName" placeholder, so the header does
     * not highlight it, while types 2 and 3 give it an empty name. Other types leave both category
     * and brand unset. The search runs with an empty keyword.
     */
    private void processNewFilter(NewFilterLiveDataBean bean) {
        searchListViewModel.refreshFilterBrand(getActivity(), bean);
        FilterResultBean filterResultBean = new FilterResultBean();
        switch (bean.getNewFilterType()) {
            case 0:
            case 1:
                filterResultBean.filterProBrands = new SearchFilterBean(bean.getProBrand(), "");
                filterResultBean.filterCategory = new SearchFilterBean("ignoreName", bean.getCategoryId());
                break;
            case 2:
            case 3:
                filterResultBean.filterCategory = new SearchFilterBean("", bean.getCategoryId());
                filterResultBean.filterProBrands = new SearchFilterBean(bean.getProBrand(), "");
                break;
        }
        searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
        searchListViewModel.doNewSearch(getActivity(), "");
    }

    /**
     * Category-only search: the "ignoreName" placeholder carries the id in its tag, brands are
     * refreshed with an empty keyword, and the custom filter is hidden.
     */
    public void processCategory(String id) {
        FilterResultBean filterResultBean = new FilterResultBean();
        filterResultBean.filterCategory = new SearchFilterBean("ignoreName");
        filterResultBean.filterCategory.setTagId(id);
        searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
        searchListViewModel.doNewSearch(getActivity(), "");
        searchListViewModel.refreshFilterBrand(getActivity(), "");
        // The binding check lets this run from doRequestWhenInit or from outside before a view
        // exists.
        if (binding != null && binding.flSortCustomParent != null) {
            binding.flSortCustomParent.setVisibility(View.GONE);
        }
    }

    /**
     * Throttles paging to one request per 500 ms: with a request at t=1000, a call at t=1300 is
     * dropped. loadMoreComplete clears the adapter's loading state so that a later scroll can
     * trigger again.
     */
    private void requestNextPage() {
        long current = System.currentTimeMillis();
        if (current - lastLoadMoreTime < 500) {
            LogHelper.i(TAG, "requestNextPage in too much");
            getAdapter().loadMoreComplete();
            return;
        }
        lastLoadMoreTime = current;

        LogHelper.i(TAG, "requestNextPage in ");
        // Passes false here, where the sort and filter handlers pass true.
        searchListViewModel.doNewSearch(getActivity(), lastKeyWord, false);
    }

    /**
     * Posts one unit of the product to the cart API. On success it shows a toast and sends an
     * AddShopCart event on the default EventBus for other screens.
     */
    private void addToShopCart(QueryProductDetailResponse.Data mData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("proNumber", 1);
        map.put("productId", mData.getProductId());
        MallApi.shopCartAddOne(map).subscribe(new CustomSubscriber<CommonResponse>(getActivity()) {
            @Override
            protected void onSuccess(CommonResponse data) {
                LogHelper.i(SearchListFragment.this.TAG, "addAndUpdateAddress back");
                ToastUtil.showShortToastCenter("已添加购物车");
                EventBus.getDefault().post(new AddShopCart());
            }
        });
    }

    @Override
    protected void setListener() {
        binding.flSortCustom.setOnClickListener(v -> showCustomPopup());
        binding.flSortCategory.setOnClickListener(v -> showCategoryPopup());
        binding.flSortBrand.setOnClickListener(v -> showBrandPopup());
        // Sales sort and price sort exclude each other: tapping one clears the other. The first
        // tap creates the sort at 1, and later taps cycle (val + 1) % 3, so 2 goes back to 0. The
        // same bean object is changed in place and then set again to notify observers.
        binding.flSortSale.setOnClickListener(v -> {
            FilterResultBean filterResultBean = searchListViewModel.getFilterResultLiveData().getValue();
            if (null == filterResultBean) {
                return;
            }
            filterResultBean.filterPrice = null;
            if (null == filterResultBean.filterSale) {
                filterResultBean.filterSale = new SearchFilterBean("");
                filterResultBean.filterSale.setVal(1);
            } else {
                filterResultBean.filterSale.setVal((filterResultBean.filterSale.getVal() + 1) % 3);
            }
            searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
            searchListViewModel.doNewSearch(getActivity(), lastKeyWord, true);
        });
        // Mirrors the sales handler: the price sort clears the sales sort and cycles 1, 2, 0.
        binding.flSortPrice.setOnClickListener(v -> {
            FilterResultBean filterResultBean = searchListViewModel.getFilterResultLiveData().getValue();
            if (null == filterResultBean) {
                return;
            }
            filterResultBean.filterSale = null;
            if (null == filterResultBean.filterPrice) {
                filterResultBean.filterPrice = new SearchFilterBean("");
                filterResultBean.filterPrice.setVal(1);
            } else {
                filterResultBean.filterPrice.setVal((filterResultBean.filterPrice.getVal() + 1) % 3);
            }
            searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
            searchListViewModel.doNewSearch(getActivity(), lastKeyWord, true);
        });
        // Each filter pushed from the shared activity ViewModel starts a new search and scrolls
        // the list back to the top.
        if (null != dataVM && dataVM.getFilterData() != null) {
            dataVM.getFilterData().observe(getViewLifecycleOwner(), new Observer<NewFilterLiveDataBean>() {
                @Override
                public void onChanged(NewFilterLiveDataBean bean) {
                    processNewFilter(bean);
                    binding.rv.smoothScrollToPosition(0);
                }
            });
        }
    }

    /**
     * Brand popup handler: when nothing is selected, choosing "全部" does nothing. Otherwise a
     * search runs only when the chosen name differs from the current one, so choosing the same
     * entry again sends no request.
     */
    private void showBrandPopup() {
        List<SearchFilterBean> brands = searchListViewModel.brands;
        SearchFilterBean lastSelect = searchListViewModel.getFilterResultLiveData().getValue().filterBrand;
        SearchMenuPopupView menuPopupView = new SearchMenuPopupView(getContext(), resource == 1, brands, lastSelect, new SearchMenuPopupView.SelectDoneListener() {
            @Override
            public void onSelectDone(SearchFilterBean newSelect) {
                SearchFilterBean lastSelection = null;
                if (null != searchListViewModel.getFilterResultLiveData().getValue()) {
                    if (null != searchListViewModel.getFilterResultLiveData().getValue().filterBrand) {
                        lastSelection = searchListViewModel.getFilterResultLiveData().getValue().filterBrand;
                    }
                }
                if (null == lastSelection && TextUtils.equals(newSelect.getName(), "全部")) {
                    return;
                }

                if (null == lastSelection) {
                    FilterResultBean filterResultBean = searchListViewModel.getFilterResultLiveData().getValue();
                    filterResultBean.filterBrand = newSelect;
                    searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
                    searchListViewModel.doNewSearch(getActivity(), lastKeyWord, true);
                    return;
                }

                if (!lastSelection.getName().equals(newSelect.getName())) {
                    FilterResultBean filterResultBean = searchListViewModel.getFilterResultLiveData().getValue();
                    filterResultBean.filterBrand = newSelect;
                    searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
                    searchListViewModel.doNewSearch(getActivity(), lastKeyWord, true);
                }

            }

            @Override
            public void onReset() {

            }
        });
        BasePopupView popupView = new XPopup.Builder(getContext()).atView(binding.flSortBrand).asCustom(menuPopupView);
        popupView.show();
    }

    /**
     * Works like the brand popup, but the current category may be the "ignoreName" placeholder, so
     * choosing any real entry counts as a change and searches.
     */
    private void showCategoryPopup() {
        List<SearchFilterBean> category = searchListViewModel.category;
        SearchFilterBean lastSelect = searchListViewModel.getFilterResultLiveData().getValue().filterCategory;

        SearchMenuPopupView menuPopupView = new SearchMenuPopupView(getContext(), resource == 1, category, lastSelect, new SearchMenuPopupView.SelectDoneListener() {
            @Override
            public void onSelectDone(SearchFilterBean newSelect) {
                SearchFilterBean lastSelection = null;
                if (null != searchListViewModel.getFilterResultLiveData().getValue()) {
                    if (null != searchListViewModel.getFilterResultLiveData().getValue().filterCategory) {
                        lastSelection = searchListViewModel.getFilterResultLiveData().getValue().filterCategory;
                    }
                }
                if (null == lastSelection && TextUtils.equals(newSelect.getName(), "全部")) {
                    return;
                }

                if (null == lastSelection) {
                    FilterResultBean filterResultBean = searchListViewModel.getFilterResultLiveData().getValue();
                    filterResultBean.filterCategory = newSelect;
                    searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
                    searchListViewModel.doNewSearch(getActivity(), lastKeyWord, true);
                    return;
                }

                if (!lastSelection.getName().equals(newSelect.getName())) {
                    FilterResultBean filterResultBean = searchListViewModel.getFilterResultLiveData().getValue();
                    filterResultBean.filterCategory = newSelect;
                    searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
                    searchListViewModel.doNewSearch(getActivity(), lastKeyWord, true);
                }

            }

            @Override
            public void onReset() {

            }
        });
        BasePopupView popupView = new XPopup.Builder(getContext()).atView(binding.flSortCategory).asCustom(menuPopupView);
        popupView.show();
    }

    private void showCustomPopup() {

        // Fixed custom menu of four entries with the ids shown; only the first is built with the
        // extra true flag, and the popup treats it as the entry that clears the choice.
        List<SearchFilterBean> custom = new ArrayList<>();
        custom.add(new SearchFilterBean("全部商品", "", true));
        custom.add(new SearchFilterBean("超值通货", "282"));
        custom.add(new SearchFilterBean("门店降本", "281"));
        custom.add(new SearchFilterBean("零售创收", "275"));
        SearchFilterBean lastSelect = searchListViewModel.getFilterResultLiveData().getValue().filterCustom;
        SearchMenuPopupView menuPopupView = new SearchMenuPopupView(getContext(), resource == 1, custom, lastSelect, new SearchMenuPopupView.SelectDoneListener() {
            @Override
            public void onSelectDone(SearchFilterBean newSelect) {
                SearchFilterBean lastSelection = null;
                if (null != searchListViewModel.getFilterResultLiveData().getValue()) {
                    if (null != searchListViewModel.getFilterResultLiveData().getValue().filterCustom) {
                        lastSelection = searchListViewModel.getFilterResultLiveData().getValue().filterCustom;
                    }
                }
                // With nothing chosen yet, choosing "全部商品" changes nothing, so no search is sent.
                if (null == lastSelection && TextUtils.equals(newSelect.getName(), "全部商品")) {
                    return;
                }

                if (null == lastSelection) {
                    FilterResultBean filterResultBean = searchListViewModel.getFilterResultLiveData().getValue();
                    filterResultBean.filterCustom = newSelect;
                    searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
                    searchListViewModel.doNewSearch(getActivity(), lastKeyWord, true);
                    return;
                }

                if (!lastSelection.getName().equals(newSelect.getName())) {
                    FilterResultBean filterResultBean = searchListViewModel.getFilterResultLiveData().getValue();
                    filterResultBean.filterCustom = newSelect;
                    searchListViewModel.getFilterResultLiveData().setValue(filterResultBean);
                    searchListViewModel.doNewSearch(getActivity(), lastKeyWord, true);
                }

            }

            @Override
            public void onReset() {

            }
        });
        BasePopupView popupView = new XPopup.Builder(getContext()).atView(binding.flSortCustom).asCustom(menuPopupView);
        popupView.show();
    }

    /**
     * Runs the default text as a normal keyword search, which also resets the filters through
     * processInput.
     */
    @Override
    protected void processLogic() {
        if (!TextUtils.isEmpty(defaultSearchTxt)) {
            processInput(defaultSearchTxt);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the search bar opens SearchActivity.
        if (v.getId() == R.id.include_search) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        }
    }
}
