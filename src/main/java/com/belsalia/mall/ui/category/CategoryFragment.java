/*
 * Drives a category browsing screen: a four-column grid of top categories, a vertical list of left
 * categories with children, a horizontal tag strip, and a paged goods list with sale, price and
 * side-panel filters. Data comes from CategoryViewModel LiveData observed in setListener and
 * initCategoryTags, and the top, left and left-child selection observers, tag taps, sort changes
 * and filter popup callbacks each ask the view model to reload the first page through
 * doRequestList. EventBus delivers login, logout and left-child click events between onCreateView
 * and onDestroyView. Delayed work runs on three queues (this handler, the toolbar view, the app
 * main handler), each callback checks for a destroyed view, and onDestroyView cancels them.
 */
package com.belsalia.mall.ui.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.GlobalData;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.MyApplication;
import com.belsalia.mall.bean.LoginSuccess;
import com.belsalia.mall.bean.UserLogoutBean;
import com.belsalia.mall.databinding.FragmentCategoryBinding;
import com.belsalia.mall.http.bean.CategoryTagsResp;
import com.belsalia.mall.http.bean.GoodsCategoryListResp;
import com.belsalia.mall.http.bean.HotSearchResp;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.uiutils.EmptyUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.StatusBarUtils;
import com.belsalia.mall.view.recyclerview.decoration.IndentDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends BaseFragment {
    /**
     * Set in doBinding; the delayed callbacks check it for null so they do nothing once the view
     * is gone.
     */
    FragmentCategoryBinding binding;
    CategoryViewModel categoryViewModel;

    CategoryTopCategoryListAdapter topCategoryListAdapter;
    CategoryLeftCategoryListAdapter leftCategoryListAdapter;
    CategoryGoodsListAdapter goodsAdapter;
    CategoryTagsAdapter categoryTagsAdapter;
    /**
     * Time of the last hot-word swap in onTick, in epoch milliseconds; zero makes the first tick
     * with data swap at once.
     */
    private long lastTextUpdateTime = 0;
    /**
     * Index of the next hot word to show; onTick wraps it back to zero at the end of the list.
     */
    private int lastTextIndex = 0;
    private static final int MSG_SHOW_EMPTY = 1, MSG_REMOVE_EMPTY = 2;
    /**
     * Bound to the main looper so the empty-view update runs on the UI thread; only MSG_SHOW_EMPTY
     * is acted on, sent one second after an empty goods list and cancelled by removeEmptyView and
     * onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if(what == MSG_SHOW_EMPTY) {
                Context context = getContext();
                // A delayed message can arrive after the view is destroyed, so every view and
                // context reference is checked before touching the adapter.
                if (!isAdded() || getView() == null || binding == null || context == null) {
                    LogHelper.w(TAG, "skip showing empty view because fragment view is destroyed");
                    return;
                }
                EmptyUtil.updateEmptyList(LayoutInflater.from(context), binding.rvGoodsList, goodsAdapter, R.drawable.ic_empty_search, "找不到你要的数据呢");
            }

        }
    };
    /**
     * Posted through llTop so it runs after the view is attached and its FrameLayout params exist;
     * it pushes the top bar down by the status bar height.
     */
    private final Runnable updateToolbarInsetsRunnable = () -> {
        Context context = getContext();
        if (!isAdded() || getView() == null || binding == null || context == null) {
            LogHelper.w(TAG, "skip updating toolbar because fragment view is destroyed");
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llTop.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight2(context);
        binding.llTop.setLayoutParams(layoutParams);
    };
    /**
     * Runs on the app-wide main handler 100 ms after refreshLittleCategory and fetches the tag
     * strip for the view model's current category id.
     */
    private final Runnable refreshLittleCategoryRunnable = () -> {
        if (!isAdded() || getView() == null) {
            LogHelper.w(TAG, "skip refreshing category tags because fragment view is destroyed");
            return;
        }

        String categoryID = categoryViewModel.getCategoryID();
        categoryViewModel.requestCategoryTags(getActivity(), categoryID);
    };


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroyView, so each new view registers
        // once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // A null token clears every pending message, including a queued MSG_SHOW_EMPTY.
        handler.removeCallbacksAndMessages(null);
        // The application handler outlives this fragment, so its queued tag refresh must be
        // removed by hand.
        MyApplication.getAppContext().getMainThreadHandler().removeCallbacks(refreshLittleCategoryRunnable);
        if (binding != null) {
            binding.llTop.removeCallbacks(updateToolbarInsetsRunnable);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void setLogOut(UserLogoutBean data) {
        // Rebinds every goods row after logout, since row content can differ for a signed-out
        // user.
        goodsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void loginSuccess(LoginSuccess data) {
        if (data.getSuccess()) {
            // Only a successful login reloads the first page of goods.
            categoryViewModel.doRequestList(requireActivity(), true, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tags are fetched on resume only for a logged-in user whose tag strip is still empty, so
        // an already filled strip is not refetched.
        if(SPUtil.getInstance().isLogin()) {
            if(categoryTagsAdapter != null && categoryTagsAdapter.getItemCount() == 0)
                refreshLittleCategory();
        }
    }

    //左边分类列表选择事件
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void onLeftChildClick(LeftChildClick leftChildClick) {
        // A tap on the left and child pair that is already selected is ignored, so it neither
        // scrolls nor reloads.
        if (leftChildClick.getLeftPos() == categoryViewModel.getLeftSelectPos().getValue() && leftChildClick.getLeftChildPos() == categoryViewModel.getLeftChildSelectPos().getValue()) {
            LogUtil.d(TAG, "onLeftChildClick same " + leftChildClick.getLeftPos() + " " + leftChildClick.getLeftChildPos());
            return;
        }
        LogUtil.d(TAG, "onLeftChildClick  " + leftChildClick.getLeftPos() + " " + leftChildClick.getLeftChildPos());
        // Jumps to the top first so the list does not keep the old scroll offset once the new
        // results arrive.
        binding.rvGoodsList.scrollToPosition(0);
        categoryViewModel.leftCategorySelect(leftChildClick.getLeftPos(), leftChildClick.getLeftChildPos());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Obtained before super.onCreate, so the field is already set while the base class's
        // onCreate runs.
        categoryViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View doBinding(LayoutInflater layoutInflater, ViewGroup container) {
        // Not attached to the container here; the returned root is handed back to the base class.
        binding = FragmentCategoryBinding.inflate(layoutInflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        initToolBar();
        initTopCategory();
        initLeftCategory();
        initGoods();

        initCategoryTags();
    }

    private void initToolBar() {
        binding.llTop.post(updateToolbarInsetsRunnable);
    }

    private void initTopCategory() {
        RecyclerView rv_top_category = binding.rvTopCategory;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add("" + i);
        }
        // Starts with no data; the category LiveData observer fills it.
        topCategoryListAdapter = new CategoryTopCategoryListAdapter(null);
        rv_top_category.setAdapter(topCategoryListAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rv_top_category.setLayoutManager(gridLayoutManager);
        rv_top_category.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 12 dp above every grid cell, the first row included.
                outRect.top = UIUtils.dip2px(12);
            }
        });
        topCategoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                binding.rvGoodsList.scrollToPosition(0);
                // The view model updates its top selection, and the getTopSelectPos observer then
                // refreshes the left list, goods and tags.
                categoryViewModel.topCategorySelect(position);
            }
        });
    }

    private void initLeftCategory() {
        RecyclerView rv_left_category = binding.rvLeftCategory;
        leftCategoryListAdapter = new CategoryLeftCategoryListAdapter(null);
        rv_left_category.setAdapter(leftCategoryListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_left_category.setLayoutManager(linearLayoutManager);
    }

    private void initGoods() {
        RecyclerView recyclerView = binding.rvGoodsList;

        goodsAdapter = new CategoryGoodsListAdapter(null);
        recyclerView.setAdapter(goodsAdapter);
        // Divider sizes are given in dp and turned into pixels for IndentDividerDecoration.
        int width = UIUtils.dip2px(1);
        int height = UIUtils.dip2px(12);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new IndentDividerDecoration(getContext(), getResources().getColor(R.color.color_f3f3f3, null), width, height));
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d(TAG, "onLoadMoreRequested  " + goodsAdapter.getItemCount() + " " + categoryViewModel.pages.getTotal());
                // Asks for the next page only while the adapter's item count is at most the server
                // total; for example 20 loaded of 45 requests another page.
                if (goodsAdapter.getItemCount() <= categoryViewModel.pages.getTotal()) {
                    categoryViewModel.requestNextPage(getActivity());
                }
            }
        }, binding.rvGoodsList);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A position that no longer maps to a product returns null, and the tap is then
                // dropped.
                QueryProductDetailResponse.Data product = goodsAdapter.getItem(position);
                if (product == null) {
                    return;
                }
                // The dialog is a child fragment, so it is tied to this fragment's lifecycle.
                GoodAddToShipCartDialog dialog = GoodAddToShipCartDialog.Companion.newInstance(QueryProductDetailResponse.resolveData(product), false);
                dialog.show(getChildFragmentManager(), "addToShipcart");
            }
        });
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the row itself, not on a child view, opens product detail.
            GoodsDetailActivity.toDetail(getActivity(), goodsAdapter.getItem(position));
        });
    }

    private void initCategoryTags() {
        categoryTagsAdapter = new CategoryTagsAdapter(null);
        binding.rvGoodsOperateTags.setAdapter(categoryTagsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.rvGoodsOperateTags.setLayoutManager(linearLayoutManager);
        categoryTagsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the tag that is already selected does nothing.
            if (categoryTagsAdapter.getSelectPos() == position) {
                return;
            }
            categoryTagsAdapter.setSelectPos(position);
            // Switching tags drops the side-panel brand filter and resets the filter base before
            // the new request.
            categoryViewModel.setSelectFilterBean(null);
            categoryViewModel.clearFilterBase();

            CategoryTagsResp.TagData item = categoryTagsAdapter.getItem(position);
            // The tag id is only set when the tapped item exists; otherwise the previous id stays.
            if(item != null)
                categoryViewModel.setCurrentCategoryTagsId(item.getCategoryTagsId());

            categoryViewModel.doRequestList(getActivity(), true, isTabCategory());
            refreshFilterMoreUi();
        });
        // Tied to the view lifecycle owner; the strip is hidden when the list is null or empty.
        categoryViewModel.getCategoryTagsLiveData().observe(getViewLifecycleOwner(), data -> {
            categoryTagsAdapter.setNewData(data);
            if(data == null || data.size() == 0) {
                binding.rvGoodsOperateTags.setVisibility(View.GONE);
            } else {
                binding.rvGoodsOperateTags.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * True only when hosted by HomePageActivity with tab type 1; any other host gives false.
     */
    private boolean isTabCategory() {
        FragmentActivity activity = getActivity();
        if(activity instanceof HomePageActivity) {
            return ((HomePageActivity) activity).getTabType() == 1;
        }
        return false;
    }


    @Override
    protected void setListener() {

        /*类目列表更新*/
        categoryViewModel.getCategoryLiveData().observe(getViewLifecycleOwner(), new Observer<List<GoodsCategoryListResp.CategoryChildren>>() {
            @Override
            public void onChanged(@Nullable List<GoodsCategoryListResp.CategoryChildren> categoryList) {
                // A new category tree refills the top grid and the left list for the current top
                // selection, then reloads goods and tags.
                topCategoryListAdapter.setNewData(categoryList);
                updateLeftWhenTopChange();
                removeEmptyView();
                categoryViewModel.doRequestList(getActivity(), true, isTabCategory());
                refreshLittleCategory();
            }
        });
        /*第一级选中变化*/
        categoryViewModel.getTopSelectPos().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Selecting a new top category clears the brand filter, reloads goods from page
                // one and refetches tags.
                topCategoryListAdapter.setSelectPos(integer);
                updateLeftWhenTopChange();
                categoryViewModel.setSelectFilterBean(null);
                removeEmptyView();
                categoryViewModel.doRequestList(getActivity(), true, isTabCategory());
                refreshFilterMoreUi();
                refreshLittleCategory();
            }
        });

        /*第二级选中变化*/

        categoryViewModel.getLeftSelectPos().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtil.d(TAG, "getLeftSelectPos   onChanged" + integer + " " + categoryViewModel.getLeftChildSelectPos().getValue());
                // The adapter needs both levels, so the child position is read from the view model
                // alongside the new left position.
                leftCategoryListAdapter.setSelectPos(integer, categoryViewModel.getLeftChildSelectPos().getValue());
                categoryViewModel.setSelectFilterBean(null);
                removeEmptyView();
                categoryViewModel.doRequestList(getActivity(), true, isTabCategory());
                refreshFilterMoreUi();
                refreshLittleCategory();
            }
        });
        /*第三级选中变化*/
        categoryViewModel.getLeftChildSelectPos().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtil.d(TAG, "getLeftChildSelectPos  onChanged" + categoryViewModel.getLeftSelectPos().getValue() + " " + integer);
                // Mirror of the left observer: the new child position is paired with the current
                // left position.
                leftCategoryListAdapter.setSelectPos(categoryViewModel.getLeftSelectPos().getValue(), integer);
                categoryViewModel.setSelectFilterBean(null);
                removeEmptyView();
                categoryViewModel.doRequestList(getActivity(), true, isTabCategory());
                refreshFilterMoreUi();
                refreshLittleCategory();
            }
        });
        /*商品列表更新*/
        categoryViewModel.getProductLiveData().observe(getViewLifecycleOwner(), data -> {
            goodsAdapter.setNewData(data);
            // Stops load-more once the loaded count reaches the total; for example, 45 of 45 ends
            // paging.
            if (goodsAdapter.getData().size() >= categoryViewModel.pages.getTotal()) {
                goodsAdapter.loadMoreEnd();
            } else {
                goodsAdapter.loadMoreComplete();
            }
            LogHelper.i(TAG, "goodsAdapter back " + goodsAdapter.getData().size());
            // An empty result shows the empty view only after 1000 ms; a selection change in that
            // time cancels it through removeEmptyView.
            if (goodsAdapter.getData() == null || goodsAdapter.getData().size() == 0) {
                handler.sendEmptyMessageDelayed(MSG_SHOW_EMPTY, 1000);
            }
        });
        /*商品列表排序*/

        categoryViewModel.getFilterTypeBase().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Codes 1 and 2 set the sale icon down and up, 3 and 4 set the price icon down and
                // up, 0 clears both; any other value leaves the icons as they are but still
                // reloads.
                if (integer == null) return;
                switch (integer) {
                    case 0:
                        binding.ivSortPrice.setImageResource(R.drawable.ic_sort_none);
                        binding.ivSortSale.setImageResource(R.drawable.ic_sort_none);
                        break;
                    case 1 :
                        binding.ivSortPrice.setImageResource(R.drawable.ic_sort_none);
                        binding.ivSortSale.setImageResource(R.drawable.ic_sort_down);
                        break;
                    case 2 :
                        binding.ivSortPrice.setImageResource(R.drawable.ic_sort_none);
                        binding.ivSortSale.setImageResource(R.drawable.ic_sort_up);
                        break;
                    case 3 :
                        binding.ivSortPrice.setImageResource(R.drawable.ic_sort_down);
                        binding.ivSortSale.setImageResource(R.drawable.ic_sort_none);
                        break;
                    case 4 :
                        binding.ivSortPrice.setImageResource(R.drawable.ic_sort_up);
                        binding.ivSortSale.setImageResource(R.drawable.ic_sort_none);
                        break;
                }
                categoryViewModel.doRequestList(getActivity(), true, isTabCategory());
            }
        });
        binding.flSortSale.setOnClickListener(v -> {
            // The view model changes the filter type base, and its observer above updates the
            // icons and reloads.
            categoryViewModel.clickSaleSort();
        });
        binding.flSortPrice.setOnClickListener(v -> {
            categoryViewModel.clickPriceSort();
        });
        binding.flSortMore.setOnClickListener(v -> {
            // The filter button opens the side panel; its callbacks apply or clear the brand
            // filter.
            showRightPopup();
        });

        binding.includeSearch.getRoot().setOnClickListener(v -> {
            LogHelper.i(TAG, "includeSearch click");
            // Tapping the search bar opens SearchActivity.
            startActivity(new Intent(getActivity(), SearchActivity.class));
        });
    }

    private void refreshLittleCategory(){
        // Clears the current tag id and selects the first tag before the fetch, so a stale tag is
        // not sent with the new category.
        categoryViewModel.setCurrentCategoryTagsId("");
        categoryTagsAdapter.setSelectPos(0);

        // Remove-then-post debounces calls: several selection observers firing within 100 ms
        // produce one tag request.
        MyApplication.getAppContext().getMainThreadHandler().removeCallbacks(refreshLittleCategoryRunnable);
        MyApplication.getAppContext().getMainThreadHandler().postDelayed(refreshLittleCategoryRunnable, 100);
    }

    public void removeEmptyView() {
        LogHelper.i(TAG, "removeEmptyView");
        // A blank View replaces any visible empty message, and the pending show message is
        // dropped.
        View emptyView = new View(getActivity());
        goodsAdapter.setEmptyView(emptyView);

        handler.removeMessages(MSG_SHOW_EMPTY);
    }

    private void updateLeftWhenTopChange() {
        List<GoodsCategoryListResp.CategoryChildren> categoryList = categoryViewModel.getCategoryLiveData().getValue();
        // Left data is refilled only when the category list exists and the top index is below its
        // size.
        int topSelectPos = categoryViewModel.getTopSelectPos().getValue();
        if (categoryList != null && topSelectPos < categoryList.size()) {
            leftCategoryListAdapter.setNewData(categoryList.get(topSelectPos).getChildren());
        }
    }

    @Override
    protected void processLogic() {
        // Starts the load chain: the category observer then requests goods and tags.
        categoryViewModel.requestCategory(getActivity());
    }

    @Override
    public void onClick(View v) {
    }

    public void showRightPopup() {
        // Slides in from the right, 100 px narrower than the screen, destroyed on dismiss, and
        // opened with the current category id and filter.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .popupWidth(XPopupUtils.getScreenWidth(getContext()) - 100)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(new RightPopupView(getContext(), categoryViewModel.getCategoryID(), categoryViewModel.getSelectFilterBean(), new RightPopupView.SelectDoneListener() {
                    @Override
                    public void onSelectDone(SelectFilterBean selectFilterBean) {
                        categoryViewModel.setSelectFilterBean(selectFilterBean);
                        // Applies the chosen filter and reloads from page one with the
                        // two-argument doRequestList.
                        categoryViewModel.doRequestList(getActivity(), true);
                        refreshFilterMoreUi();
                    }

                    @Override
                    public void onReset() {
                        categoryViewModel.setSelectFilterBean(null);
                        categoryViewModel.doRequestList(getActivity(), true);
                        refreshFilterMoreUi();
                    }
                }))
                .show();
    }

    private void refreshFilterMoreUi() {
        // The filter button is highlighted only when at least one brand is selected; a null filter
        // or empty brand list shows the plain style.
        if (categoryViewModel.getSelectFilterBean() == null || categoryViewModel.getSelectFilterBean().getBrands() == null || categoryViewModel.getSelectFilterBean().getBrands().size() <= 0) {
            binding.ivFilterMore.setImageResource(R.drawable.ic_filter_none);
            binding.tvFilterMore.setTextColor(getResources().getColor(R.color.color_595A5C));
        } else {
            binding.ivFilterMore.setImageResource(R.drawable.ic_filter_enable);
            binding.tvFilterMore.setTextColor(getResources().getColor(R.color.color_1084D1));
        }
    }


    public void onTick() {
        // Driven from outside by repeated ticks; the hint text changes at most once per 5000 ms,
        // cycling through the stored hot words.
        HotSearchResp searchResp = (HotSearchResp) GlobalData.getInstance().getValue("hotWord",HotSearchResp.class);
        if(searchResp == null || searchResp.getData() == null || searchResp.getData().size() == 0)
            return;
        List<HotSearchResp.HotWord> hotWords = searchResp.getData();
        if (System.currentTimeMillis() - lastTextUpdateTime > 5000) {
            lastTextUpdateTime = System.currentTimeMillis();
            // With three words the hint shows index 0, 1, 2, then the index wraps to 0; the bounds
            // check covers a list that shrank between ticks.
            if(lastTextIndex >= 0 && lastTextIndex < hotWords.size()) {
                binding.includeSearch.tvSearchNoEdit.setTextWithAnimation(hotWords.get(lastTextIndex).getSearch());
                lastTextIndex++;
            }
            if(lastTextIndex >= hotWords.size())
                lastTextIndex = 0;
        }
    }
}
