/*
 * Shows a paged, pull-to-refresh list of coupons for one status, read from the fragment argument,
 * with a category popup and two sort buttons that cycle through increasing, decreasing and off.
 * The current filter is a FilterParam held in the fragment-scoped view model's select-option
 * LiveData. Each change to it restyles the buttons, resets to page 1 and passes the selected
 * position to resetFilter. List requests carry the current page and status, and results replace
 * the adapter data on page 1 and are appended otherwise. For status 1 the fragment also uses an
 * activity-scoped view model: it flags merge availability, follows edit mode, and reports the
 * count and sum of selected coupons.
 */
package com.belsalia.mall.ui.user.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.FilterParam;
import com.belsalia.mall.bean.MergeCouponInfo;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.bean.OptionItem;
import com.belsalia.mall.databinding.FragmentCouponBinding;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.EmptyUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.pop.CategoryFilterPopUp;
import com.belsalia.mall.view.refresh.PullToRefreshBase;
import com.belsalia.mall.view.textview.TextImageView;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {
    /**
     * Scoped to this fragment, so its list, page and filter LiveData are not shared with other
     * fragments.
     */
    private CouponViewModel couponViewModel;
    /**
     * Same class but scoped to the host activity, so edit mode, merge status, selected merge ids,
     * merge success and tab changes are shared with the activity and any other fragment that uses
     * it.
     */
    private CouponViewModel activityVM;
    private CategoryFilterPopUp filterPopUp;
    private List<OptionItem> optionList = new ArrayList<>();
    private int status; // 优惠券状态
    /**
     * One-based page number; it is set to 1 before any request that should replace the list and
     * incremented for load-more, and the list observer reads it to choose between replacing and
     * appending.
     */
    private int mCurPage = 1;
    /**
     * -1 means no button has been used yet; 0 is the category popup, and 1 and 2 are the two sort
     * buttons.
     */
    private int curSelectPos = -1;  //当前选择的按钮
    private CouponListItemAdapter listAdapter;
    private FragmentCouponBinding binding;

    public CouponFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the coupon status under the "params" key, which onCreate reads back into status.
     */
    public static CouponFragment newInstance(int input) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt("params", input);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("params");
        }
        // The adapter starts with no data and is given the status; only for status 1 does it also
        // receive the activity-scoped view model.
        listAdapter = new CouponListItemAdapter(null, status);
        couponViewModel = new ViewModelProvider(this).get(CouponViewModel.class);
        activityVM = new ViewModelProvider(requireActivity()).get(CouponViewModel.class);
        if (status == 1) {
            listAdapter.setViewModel(activityVM);
        }
        initPopupData();
        // Seeds the select-option LiveData with an all-empty filter. Its observer, registered
        // later in setListener, still receives this value, resets to page 1 and calls resetFilter
        // with curSelectPos at -1, so no button is highlighted.
        FilterParam param = new FilterParam("", "", "", "", "");
        couponViewModel.getSelectOption().postValue(param);
        // Edit mode is passed to the adapter only while merge status is set and non-zero;
        // otherwise a toggle is ignored and the adapter keeps its previous mode.
        activityVM.getIsEditMode().observe(this, isEditMode -> {
            //编辑模式显示
            if (activityVM.getMergeStatusLiveData() != null && activityVM.getMergeStatusLiveData().getValue() != null && activityVM.getMergeStatusLiveData().getValue() != 0) {
                if (isEditMode) {
                    listAdapter.setEditMode(true);
                } else {
                    listAdapter.setEditMode(false);
                }
            }
        });
    }

    private void initPopupData() {
        String[] label;
        if (status == 2) {    //此状态多一个首单券选项
            label = new String[]{"全部券", "折扣券", "现金券", "首单券"};
        } else {
            label = new String[]{"全部券", "折扣券", "现金券"};
        }
        // Values are paired with labels by index, so when there are three labels the fourth value
        // is never used.
        String[] value = new String[]{"", "2", "10", "3"};
        for (int i = 0; i < label.length; i++) {
            optionList.add(new OptionItem(label[i], value[i]));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View doBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        refreshListView();
        EmptyUtil.updateEmptyList(getLayoutInflater(), binding.refreshLayout.getRefreshableView(), listAdapter, R.mipmap.ic_empty_coupon, "哎呀~您还没有优惠券");
        // The popup exists only from here on; showPopUp, doFilter and the tab-change observer all
        // use it.
        filterPopUp = new CategoryFilterPopUp(requireActivity());
    }

    @Override
    protected void setListener() {
        binding.refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Refresh starts again from page 1, so the list observer replaces the data rather
                // than appending.
                mCurPage = 1;
                couponViewModel.requestCouponList(requireActivity(), mCurPage, status);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page is advanced before the request, so the observer sees a page above 1 and
                // appends the result.
                mCurPage += 1;
                couponViewModel.requestCouponList(requireActivity(), mCurPage, status);
            }
        });
        couponViewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<OneCouponBean>>() {
            @Override
            public void onChanged(List<OneCouponBean> oneCouponBeans) {
                // The choice depends on mCurPage when the result is delivered, so the page must
                // not change between a request and its result.
                if (mCurPage == 1) {
                    listAdapter.setNewData(oneCouponBeans);
                } else {
                    listAdapter.addData(oneCouponBeans);
                }
                binding.refreshLayout.onRefreshComplete();

                //列表中有可簇合并的优惠券时，设置簇合并状态
                if (status == 1){
                    // Scans the whole adapter list, including appended pages; the first coupon of
                    // class 0 or 1 sets merge status to 1 and ends the scan. Nothing here sets it
                    // back to 0.
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        OneCouponBean bean = listAdapter.getData().get(i);
                        //type是0，1的状态才可以簇合并
                        if (bean != null && bean.getCouponClass()!= null && (bean.getCouponClass() == 0 || bean.getCouponClass() == 1)){
                            activityVM.setMergeStatus(1);
                            break;
                         }
                    }
                }

            }
        });
        couponViewModel.getFilterParam().observe(getViewLifecycleOwner(), filterParam -> {
            // Requests with the current page; because the select-option observer sets mCurPage to
            // 1 before calling resetFilter, a filter change that reaches this observer reloads
            // from page 1.
            couponViewModel.requestCouponList(requireActivity(), mCurPage, status);
        });
        /**
         * 监听选择的改变
         */
        couponViewModel.getSelectOption().observe(getViewLifecycleOwner(), new Observer<FilterParam>() {
            @Override
            public void onChanged(@Nullable FilterParam data) {
                // All three icons are reset first, so only the button named by curSelectPos can
                // end up marked. For example, curSelectPos 1 with orderWay "2" shows the
                // decreasing icon on btnDiscount and normal icons on the other two.
                binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_normal));
                binding.btnDiscount.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));
                binding.btnDeadline.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));
                // A null value returns before the page reset, so the page and filter are left
                // unchanged.
                if (data == null)
                    return;
                if (curSelectPos == 0) {
                    if (!StringUtils.isEmpty(data.getCategoryId())) {
                        binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_selected));
                    }
                } else if (curSelectPos == 1) {
                    if (!StringUtils.isEmpty(data.getOrderWay())) {
                        setRightFilter(data.getOrderWay(), binding.btnDiscount);
                    }
                } else if (curSelectPos == 2) {
                    if (!StringUtils.isEmpty(data.getOrderType())) {
                        setRightFilter(data.getOrderType(), binding.btnDeadline);
                    }
                }
                // The page is reset before resetFilter so the next load replaces the list.
                mCurPage = 1;
                couponViewModel.resetFilter(curSelectPos);
            }
        });

        // Each button records its position before acting, because the select-option observer reads
        // curSelectPos to decide which icon to set.
        binding.btnCategory.setOnClickListener(v -> {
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
        // After a successful merge on the status-1 list, the icons return to normal and a blank
        // filter is posted; its observer then resets the page and calls resetFilter with the last
        // curSelectPos.
        activityVM.getMergeSuccessLiveData().observe(this, isSuccess -> {
            if (isSuccess && status == 1) {
                binding.btnDiscount.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));
                binding.btnDeadline.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));
                binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_normal));
                FilterParam param = new FilterParam("", "", "", "", "");
                couponViewModel.getSelectOption().postValue(param);
            }
        });

        activityVM.getChangeTab().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // Any non-null tab position closes an open filter popup.
                if (position != null){
                    if (filterPopUp.isShowing()){
                        filterPopUp.dismiss();
                    }
                }
            }
        });

        //簇合并选择的优惠券
        activityVM.getSelectmergeids().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> selectmergeids) {
                if (status != 1){
                    return;
                }
                //说明取消了全部的选择,发送null
                if (selectmergeids.isEmpty()){
                    activityVM.getUpdateMergeLiveData().postValue(null);
                    return;
                }
                //利用lambda表达式 计算结果
                List<OneCouponBean> dataList = listAdapter.getData();
                // Single-element arrays are used because the forEach lambda can only capture
                // effectively final locals.
                final double[] totalVal = {0};
                final int[] selectNum = {0};
                // The count and sum come from the adapter beans' selected flags; the id list is
                // only checked for emptiness. With two selected coupons worth 5.00 and 3.50, the
                // result is count 2 and total 8.50.
                dataList.forEach((OneCouponBean bean)->{
                    if (bean.isSelected()){
                        totalVal[0] = Util.add(totalVal[0], bean.getMoney(), 2);
                         selectNum[0]++;
                     }
                 });
                 // toPayVal is the total plus 0.01 through the same Util.add call, so the earlier
                 // example gives 8.51.
                 double toPayVal = Util.add(totalVal[0], 0.01, 2);
                //把选中数量和金额传给簇合并页面
                activityVM.getUpdateMergeLiveData().postValue(new MergeCouponInfo(selectNum[0], totalVal[0], toPayVal));
            }
        });

    }

    private void refreshListView(){
        RecyclerView mRecyclerView =  binding.refreshLayout.getRefreshableView();
        mRecyclerView.setAdapter(listAdapter);
        int topMargin = UIUtils.dip2px(8);
        int leftMargin = UIUtils.dip2px(10);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Every item gets 8dp above it and 10dp on both sides; the right inset reuses leftMargin.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = topMargin;
                outRect.right = leftMargin;
                outRect.left = leftMargin;
            }
        });
    }
    /**
     * "1" shows the increasing icon and "2" the decreasing one; any other value leaves the normal
     * icon the caller already set.
     */
    private void setRightFilter(String data, TextImageView btnView) {
        if (data.equals("1")) {
            btnView.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_sort_incre));
        } else if (data.equals("2")) {
            btnView.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_sort_desc));
        }
    }

    /**
     * Clicks are handled by the listeners registered in setListener.
     */
    @Override
    public void onClick(View v) {
        //do nothing
    }

    private void showPopUp() {

        // Tapping the category button while the popup is open only closes it.
        if (filterPopUp != null && filterPopUp.isShowing()) {
            filterPopUp.dismiss();
            return;
        }
        FilterParam param = couponViewModel.getSelectOption().getValue();
        if (param == null)
            param = new FilterParam("", "", "", "", "");

        // The listener edits the same FilterParam object that the LiveData holds and posts it
        // back. Picking a category clears both sort fields, so only one criterion is active.
        FilterParam finalParam = param;
        filterPopUp.updateData(optionList, param, 0, (adapter, view, position) -> {
            finalParam.setCategoryId(optionList.get(position).getValue());
            finalParam.setOrderWay("");
            finalParam.setOrderType("");
            couponViewModel.getSelectOption().postValue(finalParam);
            filterPopUp.dismiss();
        }).showPopupWindow(binding.rlFilter);
    }

    private void doFilter() {
        // An open category popup is closed, but unlike showPopUp the sort still goes ahead.
        if (filterPopUp != null && filterPopUp.isShowing()) {
            filterPopUp.dismiss();
        }

        FilterParam param = couponViewModel.getSelectOption().getValue();
        if (param == null)
            param = new FilterParam("", "", "", "", "");
        // Each sort button advances its own field through getIndexType and clears the other two;
        // for example, orderWay "1" becomes "2" while categoryId and orderType are emptied.
        if (curSelectPos == 1) {
            param.setOrderWay(getIndexType(param.getOrderWay()));
            param.setCategoryId("");
            param.setOrderType("");
        }
        if (curSelectPos == 2) {
            param.setOrderType(getIndexType(param.getOrderType()));
            param.setOrderWay("");
            param.setCategoryId("");
        }
        couponViewModel.getSelectOption().postValue(param);
    }

    /**
     * Cycles the sort state: empty becomes "1", "1" becomes "2", and "2" or any other value
     * becomes empty. Three taps on one button therefore go increasing, decreasing, then off.
     */
    private String getIndexType(String type) {
        if (type.isEmpty()) {
            return "1";
        } else if (type.equals("1")) {
            return "2";
        } else {
            return "";
        }
    }

    @Override
    protected void processLogic() {
        // Only logs entry; no request is made here.
        LogHelper.i(TAG, "processLogic in ");

    }


}
