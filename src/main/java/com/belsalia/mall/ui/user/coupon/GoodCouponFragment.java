/*
 * Shows a paged, pull-to-refresh coupon list in a RecyclerView and lets the user narrow it with
 * one category popup and two sort buttons. The filter state is a FilterParam held in the
 * CouponViewModel's select-option LiveData. Each button tap or popup choice edits that object and
 * posts it. The select-option observer then repaints the three button icons, resets paging to page
 * 1 and passes the tapped button position to resetFilter. Coupon requests go out from the pull
 * gestures and from the filter-param observer. Results come back through the list LiveData, where
 * mCurPage decides whether they replace or extend the list.
 */
package com.belsalia.mall.ui.user.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.FilterParam;
import com.belsalia.mall.bean.OptionItem;
import com.belsalia.mall.databinding.FragmentGoodCouponBinding;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.EmptyUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.view.pop.CategoryFilterPopUp;
import com.belsalia.mall.view.refresh.PullToRefreshBase;
import com.belsalia.mall.view.textview.TextImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodCouponFragment extends BaseFragment {
    private FragmentGoodCouponBinding binding;

    private CouponListItemAdapter listAdapter;
    private CouponViewModel couponViewModel;

    private CategoryFilterPopUp filterPopUp;
    /**
     * Category entries for the popup, filled once in onCreate; a tapped popup position indexes
     * straight into this list.
     */
    private List<OptionItem> optionList = new ArrayList<>();
    /**
     * One-based page counter shared by the pull listeners, the filter observers and the list
     * observer; while it is 1, the next list result replaces the adapter data instead of being
     * appended.
     */
    private int mCurPage = 1;

    public static GoodCouponFragment newInstance() {
        return new GoodCouponFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created without data so that it already exists when initView attaches it
        // and installs the empty view.
        listAdapter = new CouponListItemAdapter(null, 2);
        couponViewModel = new ViewModelProvider(this).get(CouponViewModel.class);
        initPopupData();
        // Seeds the select option with a FilterParam whose fields are all empty; when its observer
        // runs, curSelectPos is still -1, so no icon is highlighted, mCurPage becomes 1 and
        // resetFilter receives -1.
        FilterParam filterParam = new FilterParam("", "", "", "", "");
        couponViewModel.getSelectOption().postValue(filterParam);
    }

    private void initPopupData() {
        // names and values are paired by index, so both arrays must keep the same length; a pick
        // whose value is empty leaves the category button unhighlighted in the select-option
        // observer.
        String[] names = {"全部券", "折扣券", "现金券", "首单券"};
        String[] values = {"", "2", "10", "3"};
        for (int i = 0; i < names.length; i++) {
            optionList.add(new OptionItem(names[i], values[i]));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentGoodCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        RecyclerView refreshableView = binding.refreshLayout.getRefreshableView();
        refreshableView.setAdapter(listAdapter);
        int space = UIUtils.dip2px(8);
        int margin = UIUtils.dip2px(10);
        refreshableView.setLayoutManager(new LinearLayoutManager(requireContext()));
        refreshableView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 8dp above it and 10dp on the left and right, and no bottom
                // offset.
                outRect.top = space;
                outRect.left = margin;
                outRect.right = margin;
            }
        });
        EmptyUtil.updateEmptyList(getLayoutInflater(), binding.refreshLayout.getRefreshableView(), listAdapter, R.drawable.ic_empty_coupon, "哎呀~您还没有优惠券");
        // The popup is created only here; showPopUp, doFilter and onHiddenChanged all use this
        // instance.
        filterPopUp = new CategoryFilterPopUp(requireActivity());
    }

    @Override
    protected void setListener() {
        //刷新,下拉刷新 上拉加载更多
        binding.refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts at page 1 so that the list observer replaces the old items
                // rather than appending to them.
                mCurPage = 1;
                couponViewModel.requestCouponList(requireActivity(), mCurPage, 2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up advances the page before requesting, e.g. from 1 to 2, so the result is
                // appended.
                mCurPage++;
                couponViewModel.requestCouponList(requireActivity(), mCurPage, 2);
            }
        });
        //列表数据回调
        couponViewModel.getListLiveData().observe(getViewLifecycleOwner(), oneCouponBeans -> {
            // mCurPage is read when the result arrives, not when it was requested, so a page reset
            // in between turns the result into a replacement.
            if (mCurPage == 1) {
                listAdapter.setNewData(oneCouponBeans);
            } else {
                listAdapter.addData(oneCouponBeans);
            }
            // The refresh indicator is stopped in both branches, for first pages and later pages
            // alike.
            binding.refreshLayout.onRefreshComplete();
        });
        // Any filter-param change triggers a request for the current mCurPage; the emitted value
        // itself is not passed along.
        couponViewModel.getFilterParam().observe(getViewLifecycleOwner(), filterParam -> couponViewModel.requestCouponList(requireActivity(), mCurPage, 2));
        couponViewModel.getSelectOption().observe(getViewLifecycleOwner(), filterParam -> {
            // All three icons are reset to normal first, so afterwards only the button named by
            // curSelectPos can show a selected or sort state.
            binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_normal));
            binding.btnDiscount.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));
            binding.btnDeadline.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));
            if (filterParam == null) {
                return;
            }
            // curSelectPos chooses which field is inspected; e.g. after a deadline tap with
            // orderType "2", btnDeadline gets the descending icon and the other two buttons stay
            // normal.
            if (curSelectPos == 0) {
                if (!StringUtils.isEmpty(filterParam.getCategoryId())) {
                    binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_selected));
                }
            } else if (curSelectPos == 1) {
                if (!StringUtils.isEmpty(filterParam.getOrderWay())) {
                    setRightFilter(filterParam.getOrderWay(), binding.btnDiscount);
                }
            } else if (curSelectPos == 2) {
                if (!StringUtils.isEmpty(filterParam.getOrderType())) {
                    setRightFilter(filterParam.getOrderType(), binding.btnDeadline);
                }
            }
            // Any filter change sends paging back to page 1 before resetFilter runs.
            mCurPage = 1;
            couponViewModel.resetFilter(curSelectPos);
        });
        binding.btnCategory.setOnClickListener(v -> {
            // The category button opens the popup; it does not change the sort fields directly.
            curSelectPos = 0;
            showPopUp();
        });
        binding.btnDiscount.setOnClickListener(v -> {
            curSelectPos = 1;
            doFilter();
        });
        binding.btnDeadline.setOnClickListener(v -> {
            curSelectPos = 2;
            doFilter();
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && filterPopUp.isShowing()) {
            filterPopUp.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * "1" shows the ascending icon and "2" the descending one; any other value leaves the normal
     * icon set by the observer.
     */
    private void setRightFilter(String s, TextImageView appCompatButton) {
        if (s.equals("1")) {
            appCompatButton.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_sort_incre));
        } else if (s.equals("2")) {
            appCompatButton.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_sort_desc));
        }
    }

    /**
     * -1 until the first button tap; afterwards 0 means category, 1 the discount sort and 2 the
     * deadline sort.
     */
    private int curSelectPos = -1;

    private void showPopUp() {
        // A second tap while the popup is open only closes it, so the button toggles the popup.
        if (filterPopUp != null && filterPopUp.isShowing()) {
            filterPopUp.dismiss();
            return;
        }
        // The popup edits the LiveData's current FilterParam object itself, or a fresh empty one
        // if none has been set.
        FilterParam filterParam = couponViewModel.getSelectOption().getValue();
        if (filterParam == null) {
            filterParam = new FilterParam("", "", "", "", "");
        }
        FilterParam finalFilterParam = filterParam;
        // Choosing an entry stores that option's value as categoryId and blanks both sort fields,
        // so a category and a sort are never posted together. It then posts the object and closes
        // the popup, which is anchored below rlFilter.
        filterPopUp.updateData(optionList, filterParam, 0, (adapter, view, position) -> {
            finalFilterParam.setCategoryId(optionList.get(position).getValue());
            finalFilterParam.setOrderWay("");
            finalFilterParam.setOrderType("");
            couponViewModel.getSelectOption().postValue(finalFilterParam);
            filterPopUp.dismiss();
        }).showPopupWindow(binding.rlFilter);
    }

    private void doFilter() {
        // The popup is closed before sorting but, unlike showPopUp, the method goes on to apply
        // the sort.
        if (filterPopUp != null && filterPopUp.isShowing()) {
            filterPopUp.dismiss();
        }
        FilterParam filterParam = couponViewModel.getSelectOption().getValue();
        if (filterParam == null) {
            filterParam = new FilterParam("", "", "", "", "");
        }
        // A sort tap advances only its own field and blanks the other two; e.g. orderWay "1"
        // becomes "2", while categoryId and orderType become "".
        if (curSelectPos == 1) {
            //优惠排序
            filterParam.setOrderWay(getIndexType(filterParam.getOrderWay()));
            filterParam.setCategoryId("");
            filterParam.setOrderType("");
        }
        if (curSelectPos == 2) {
            //截单排序
            filterParam.setOrderType(getIndexType(filterParam.getOrderType()));
            filterParam.setOrderWay("");
            filterParam.setCategoryId("");
        }
        couponViewModel.getSelectOption().postValue(filterParam);
    }

    /**
     * Cycles the sort state "" → "1" → "2" → ""; any other value also yields "". oldType must be
     * non-null because isEmpty is called on it.
     */
    private String getIndexType(String oldType) {
        if (oldType.isEmpty()) {
            return "1";
        } else if (oldType.equals("1")) {
            return "2";
        } else {
            return "";
        }
    }

    @Override
    protected void processLogic() {
        // Only logs here; loading is driven by the seeded select option, the filter observers and
        // the pull gestures.
        LogHelper.i(TAG, "processLogic in ");
    }
}
