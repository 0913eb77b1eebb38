/*
 * Shows the user's coupons in a pull-to-refresh list with paging, three filter buttons, and a
 * merge mode for picking coupons and merging them through the server. All state passes through one
 * fragment-scoped CouponViewModel. The filter buttons and the category popup post a FilterParam to
 * the select-option LiveData, whose observer updates the button icons, resets paging and calls
 * resetFilter. A filter-param change requests a page, and each list result either replaces or
 * extends the adapter data. In merge mode, the selected ids drive a summary shown in tvMergeTip;
 * confirming calls the merge API, after which the success LiveData leaves edit mode, clears the
 * filters and posts EventBus events.
 */
package com.belsalia.mall.ui.user.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.FilterParam;
import com.belsalia.mall.bean.GetCouponCount;
import com.belsalia.mall.bean.MergeCouponInfo;
import com.belsalia.mall.bean.MergeCouponSuccessEvent;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.bean.OptionItem;
import com.belsalia.mall.databinding.FragmentNormalCouponBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.EmptyUtil;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.pop.CategoryFilterPopUp;
import com.belsalia.mall.view.refresh.PullToRefreshBase;
import com.belsalia.mall.view.textview.BabushkaText;
import com.belsalia.mall.view.textview.TextImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NormalCouponFragment extends BaseFragment {

    public static NormalCouponFragment newInstance() {
        return new NormalCouponFragment();
    }

    private CouponViewModel couponViewModel;
    private CouponListItemAdapter listAdapter;
    private FragmentNormalCouponBinding binding;

    private CategoryFilterPopUp filterPopUp;
    /**
     * Filled once in onCreate by initPopupData. The popup's click position indexes straight into
     * this list, so its order must match what the popup displays.
     */
    private List<OptionItem> optionList = new ArrayList<>();
    /**
     * Page number passed to requestCouponList. The list observer reads it to decide whether to
     * replace the data (page 1) or append to it, so every path that starts a fresh list sets it to
     * 1 first.
     */
    private int mCurPage = 1;
    /**
     * Last filter button pressed: 0 category, 1 discount sort, 2 deadline sort, -1 none yet. The
     * select-option observer reads it to choose which icon to highlight and passes it to
     * resetFilter.
     */
    private int curSelectPos = -1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears any leftover pieces before setText(null) draws the zero summary, with count 0 and
        // both amounts from 0.0.
        binding.tvMergeTip.reset();
        this.setText(null);

        // Switches between the edit and normal button rows. A merge status of 0, or no status
        // value at all, leaves the rows unchanged, so these controls only react once the loaded
        // list has set status 1.
        couponViewModel.getIsEditMode().observe(this, aBoolean -> {
            MutableLiveData<Integer> mergeStatusLiveData = couponViewModel.getMergeStatusLiveData();
            if (mergeStatusLiveData != null&& mergeStatusLiveData.getValue() != null) {
                if (mergeStatusLiveData.getValue() == 0) {
                    return;
                }
                if (aBoolean) {
                    binding.llEditMode.setVisibility(View.VISIBLE);

                    binding.llNormalModel.setVisibility(View.GONE);

                }else {
                    binding.llEditMode.setVisibility(View.GONE);

                    binding.llNormalModel.setVisibility(View.VISIBLE);

                }
            }


        });

        couponViewModel.getMergeStatusLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Status 0 hides the merge tip. Any other value shows it and forces edit mode off,
                // so the normal row is showing when the list first reports a mergeable coupon.
                if (integer == 0) {
                    binding.llMergeTip.setVisibility(View.GONE);
                }else{
                    binding.llMergeTip.setVisibility(View.VISIBLE);
                    couponViewModel.setEditMode(false);
                }
            }
        });

        // This is observed with the view lifecycle as owner, so the observer is removed together
        // with this fragment's view and each merge success posts its event once.
        couponViewModel.getMergeSuccessLiveData().observe(getViewLifecycleOwner(),isSuccess->{
            if (isSuccess) {
                //发送event
                couponViewModel.setEditMode(false);
                // Redraws the tip with zero values; the confirm handler posts an empty id list at
                // the same time.
                setText(null);
                EventBus.getDefault().post(new MergeCouponSuccessEvent(true));
            }

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before the ViewModel and handed it right after, so the adapter reports selections
        // into the same instance this fragment observes.
        listAdapter = new CouponListItemAdapter(null,1);

        // Scoped to this fragment, so its observers and the adapter share one instance that
        // survives configuration changes.
        couponViewModel = new ViewModelProvider(this).get(CouponViewModel.class);

        listAdapter.setViewModel(couponViewModel);

        initPopupData();

        // Seeds the filter with empty fields. postValue delivers later on the main thread, so the
        // select-option observer registered in setListener still receives this value once it is
        // active.
        FilterParam filterParam = new FilterParam("","","","","");
        couponViewModel.getSelectOption().postValue(filterParam);

        // Mirrors edit mode into the adapter, with the same guard as the row switch in
        // onViewCreated: while merge status is 0 or unset, the adapter's mode stays as it is.
        couponViewModel.getIsEditMode().observe(this, aBoolean -> {
            if (couponViewModel.getMergeStatusLiveData()!=null && couponViewModel.getMergeStatusLiveData().getValue()!=null) {
                if (couponViewModel.getMergeStatusLiveData().getValue() == 0) {
                    return;
                }
                //点击合并优惠券
                if (aBoolean) {
                    listAdapter.setEditMode(true);
                }else{
                    listAdapter.setEditMode(false);
                }
            }
        });

    }

    /**
     * Builds one styled fragment of the merge tip at the sp_14 text size in the given colour
     * resource.
     */
    public BabushkaText.Piece createPiece(String text, int colorId) {
        return Util.createPiece(getContext(), text, colorId, R.dimen.sp_14);
    }


    /**
     * Rebuilds the tip from scratch: reset, add seven pieces alternating plain and red text, then
     * display. A null info gives count 0 and zero amounts, which is how cancelling and a
     * successful merge clear the tip.
     */
    private void setText(MergeCouponInfo info) {
        binding.tvMergeTip.reset();

        int selectedCount = 0;
        double total_1 = 0.0;
        double total1_2 = 0.0;
        if (info!=null) {
            selectedCount = info.getCount();
            total_1 = info.getTotal();
            total1_2 = info.getTotal1();
        }

        // Example: info with count 2, total 8.5 and total1 8.51 shows 2 and the two amounts,
        // formatted by Util.keepTwo, in red.
        BabushkaText.Piece[] pieces = {
                createPiece("已选", R.color.title_333333),
                createPiece(selectedCount+"", R.color.color_ed0d0d),
                createPiece("张通用现金券\n合并后金额", R.color.title_333333),
                createPiece(Util.keepTwo(total_1), R.color.color_ed0d0d),
                createPiece("元，满", R.color.title_333333),
                createPiece(Util.keepTwo(total1_2), R.color.color_ed0d0d),
                createPiece("元可用", R.color.title_333333),
        };

        for (int i = 0; i < pieces.length; i++) {
            binding.tvMergeTip.addPiece(pieces[i]);
        }
        binding.tvMergeTip.display();
    }

    /**
     * Pairs each popup title with its category code by index, so the two arrays must keep the same
     * length and order.
     */
    private void initPopupData() {
        String[] titles = {"全部券","折扣券","现金券"};
        String[] codes= {"","2","10"};

        for (int i = 0; i < titles.length; i++) {
            optionList.add(new OptionItem(titles[i],codes[i]));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentNormalCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {

        //list
        RecyclerView recyclerView = binding.refreshLayout.getRefreshableView();
        recyclerView.setAdapter(listAdapter);

        // Every list item gets an 8dp gap above and 10dp on each side. These are converted to
        // pixels once here, not on each getItemOffsets call.
        final int topMargin = UIUtils.dip2px(8);
        final int margin = UIUtils.dip2px(10);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = topMargin;
                outRect.left = margin;
                outRect.right = margin;
            }
        });

        // Passes the empty-coupon drawable and message to EmptyUtil for the list's empty state.
        EmptyUtil.updateEmptyList(getLayoutInflater(),binding.refreshLayout.getRefreshableView(),listAdapter,R.drawable.ic_empty_coupon,"哎呀~您还没有优惠券");

        // pop
        filterPopUp = new CategoryFilterPopUp(requireActivity());

    }

    @Override
    protected void setListener() {
        // Redraws the tip for each summary posted by the selection observer below, including null
        // when nothing is selected.
        couponViewModel.getUpdateMergeLiveData().observe(this, info -> {
            binding.tvMergeTip.reset();
            setText(info);
        });

        // Leaves edit mode, clears the selected flag on every loaded coupon, and posts an empty id
        // list. That in turn makes the selection observer post a null summary.
        binding.btnCancel.setOnClickListener(v->{
            couponViewModel.setEditMode(false);
            for (OneCouponBean bean : listAdapter.getData()) {
                bean.setSelected(false);
            }
            couponViewModel.getSelectmergeids().postValue(Collections.emptyList());
        });

        // Sends the selected coupon ids as an array under couponIdList. A null or empty selection
        // only shows a toast and sends nothing.
        binding.btnSure.setOnClickListener(v->{
            List<String> selectcouponCodeList = couponViewModel.getSelectmergeids().getValue();
            if (selectcouponCodeList == null || selectcouponCodeList.isEmpty()) {
                ToastUtil.showShortToastCenter("请选择至少两张优惠券!");
                return;
            }
            HashMap<String,Object> map = new HashMap<>();
            map.put("couponIdList",selectcouponCodeList.toArray());
            MallApi.mergeCoupons(map).subscribe(new CustomSubscriber<CommonResponse>(requireActivity()) {
                @Override
                protected void onSuccess(CommonResponse commonResponse) {
                    ToastUtil.showShortToastCenter("合并成功");

                    // Clears the selection and signals success. The success observers then leave
                    // edit mode, reset the tip and filters, and post MergeCouponSuccessEvent;
                    // GetCouponCount is posted to the EventBus here as well.
                    couponViewModel.getSelectmergeids().postValue(new ArrayList<String>());
                    couponViewModel.getMergeSuccessLiveData().postValue(true);

                    EventBus.getDefault().post(new GetCouponCount(true));

                }
            });

        });

        binding.btnMerge.setOnClickListener(v->{
            couponViewModel.setEditMode(true);
        });

        binding.refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts at page 1 so the result replaces the adapter data. Pull-up
                // moves to the next page so its result is appended.
                mCurPage = 1;
                couponViewModel.requestCouponList(requireActivity(), mCurPage,1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mCurPage++;
                couponViewModel.requestCouponList(requireActivity(), mCurPage,1);
            }
        });

        // mCurPage is read when the result arrives, so it must still hold the page that was
        // requested.
        couponViewModel.getListLiveData().observe(getViewLifecycleOwner(), new Observer<List<OneCouponBean>>() {
            @Override
            public void onChanged(List<OneCouponBean> oneCouponBeans) {
                if (mCurPage == 1) {
                    listAdapter.setNewData(oneCouponBeans);
                } else {
                    listAdapter.addData(oneCouponBeans);
                }
                binding.refreshLayout.onRefreshComplete();

                // Scans all loaded coupons, not just the new page. The first coupon with class 0
                // or 1 sets merge status 1 and stops the scan; nothing here sets the status back
                // to 0.
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    OneCouponBean oneCouponBean = listAdapter.getData().get(i);
                    if (oneCouponBean!=null && oneCouponBean.getCouponClass() != null) {
                        if (oneCouponBean.getCouponClass()==0 || oneCouponBean.getCouponClass()==1) {
                            couponViewModel.setMergeStatus(1);
                            break;
                        }
                    }
                }

            }
        });

        // Any filter-param change requests the current page, with list type 1.
        couponViewModel.getFilterParam().observe(getViewLifecycleOwner(),map->{
            couponViewModel.requestCouponList(requireActivity(),mCurPage,1);
        });

        couponViewModel.getSelectOption().observe(getViewLifecycleOwner(), optionBean -> {
            // Each option change first sets all three icons to their normal state, then highlights
            // only the button named by curSelectPos if its field is non-empty. A null option stops
            // right after the reset.
            binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_normal));
            binding.btnDiscount.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));
            binding.btnDeadline.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));

            if (optionBean==null) {
                return;
            }
            if (curSelectPos == 0) {
                if (!StringUtils.isEmpty(optionBean.getCategoryId())) {
                    binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_selected));
                }
            } else if (curSelectPos == 1) {
                if (!StringUtils.isEmpty(optionBean.getOrderWay())) {
                    setRightFilter(optionBean.getOrderWay(), binding.btnDiscount);
                }
            } else if (curSelectPos == 2) {
                if (!StringUtils.isEmpty(optionBean.getOrderType())) {
                    setRightFilter(optionBean.getOrderType(), binding.btnDeadline);
                }
            }

            // A new filter always restarts paging, so the next result replaces the list.
            mCurPage = 1;
            couponViewModel.resetFilter(curSelectPos);

        });

        binding.btnCategory.setOnClickListener(v -> {
            // The category button opens or closes the popup, while the two sort buttons step their
            // sort order directly.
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

        // Owned by the fragment rather than its view. On success it returns all icons to normal
        // and posts an empty filter, which runs through the select-option observer and restarts at
        // page 1.
        couponViewModel.getMergeSuccessLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                binding.btnDiscount.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));
                binding.btnDeadline.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_sort_normal));
                binding.btnCategory.setRightDrawable(DrawableUtils.getDrawable(mActivity, R.drawable.ic_filter_normal));

                //清空filter
                FilterParam filterParam = new FilterParam("","","","","");
                couponViewModel.getSelectOption().postValue(filterParam);
            }
        });

        couponViewModel.getSelectmergeids().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // An empty selection posts a null summary so the tip shows zeros.
                if (strings.isEmpty() ) {
                    couponViewModel.getUpdateMergeLiveData().postValue(null);
                    return;
                }
                // Totals come from the adapter's selected flags, not from the id list, so whoever
                // changes a selection must keep the two in step.
                List<OneCouponBean> data = listAdapter.getData();
                double[] total = {0.0};
                int[] count = {0};
                data.forEach(oneCouponBean -> {
                    if (oneCouponBean.isSelected()) {
                        // Each selected coupon's money is added through Util.add with 2 as its
                        // last argument. Example: coupons of 5.00 and 3.50 give count 2 and total
                        // 8.5.
                        total[0] = Util.add(total[0], oneCouponBean.getMoney(),2);
                        count[0] = count[0]+1;
                    }
                });

                // The minimum spend shown is the total plus 0.01, so 8.5 becomes 8.51.
                double total1 = Util.add(total[0], 0.01,2);

                couponViewModel.getUpdateMergeLiveData().postValue(new MergeCouponInfo(count[0],total[0],total1));
            }
        });
    }

    /**
     * Value "1" sets the ic_filter_sort_incre icon and "2" sets ic_filter_sort_desc. Any other
     * value keeps the normal icon the observer just set.
     */
    private void setRightFilter(String filter, TextImageView btn) {
        if (filter.equals("1")) {
            btn.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_sort_incre));
        } else if (filter.equals("2")){
            btn.setRightDrawable(DrawableUtils.getDrawable(requireContext(), R.drawable.ic_filter_sort_desc));
        }
    }

    /**
     * Acts as a toggle: a press while the popup is showing only closes it.
     */
    private void showPopUp() {
        if (filterPopUp!=null && filterPopUp.isShowing()) {
            filterPopUp.dismiss();
            return;
        }

        // The popup edits the current FilterParam instance in place and posts the same object
        // back.
        FilterParam filter = couponViewModel.getSelectOption().getValue();
        if (filter==null) {
            filter = new FilterParam("","","","","");
        }
        FilterParam finalFilter = filter;
        filterPopUp.updateData(optionList, filter, 0, (adapter, view, position) -> {
            // position indexes optionList, so position 2 sets the category id to "10". Both sort
            // fields are cleared so only one filter is active at a time.
            finalFilter.setCategoryId(optionList.get(position).getValue());
            finalFilter.setOrderWay("");
            finalFilter.setOrderType("");
            couponViewModel.getSelectOption().postValue(finalFilter);
            filterPopUp.dismiss();
        }).showPopupWindow(binding.rlFilter);
    }

    /**
     * Unlike showPopUp, an open popup is closed here and the sort still goes ahead.
     */
    private void doFilter() {
        if (filterPopUp!=null && filterPopUp.isShowing()) {
            filterPopUp.dismiss();
        }

        FilterParam filter = couponViewModel.getSelectOption().getValue();
        if (filter==null) {
            filter = new FilterParam("","","","","");
        }

        // Each press steps the chosen sort field and clears the other two. Example for the
        // discount button: orderWay "" becomes "1", then "2", then "" again.
        if (curSelectPos == 1) { //折扣
            String index = filter.getOrderWay();
            filter.setOrderWay(getIndexType(index));
            filter.setCategoryId("");
            filter.setOrderType("");
        } else if (curSelectPos == 2) { //截止时间
            String index = filter.getOrderType();
            filter.setOrderType(getIndexType(index));
            filter.setOrderWay("");
            filter.setCategoryId("");
        }
        couponViewModel.getSelectOption().postValue(filter);
    }

    /**
     * Steps a sort value: empty gives "1", "1" gives "2", and "2" or anything else gives empty,
     * meaning no sort.
     */
    private String getIndexType(String index) {
        if (index.isEmpty()) {
            return "1";
        }
        if (index.equals("1")){
            return "2";
        }
        return "";

    }

    @Override
    protected void processLogic() {
        // Only logs. The first list request comes from the filter observers, not from here.
        LogHelper.i(TAG, "processLogic in ");

    }

    @Override
    public void onClick(View v) {

    }
}
