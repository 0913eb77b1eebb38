/*
 * Shows the user's refund records in a pull-to-refresh RecyclerView, paged by curPage. Resume,
 * pull-down and search all reset to page 1, while pull-up advances one page. sendRequest passes
 * the page and search key to OrderViewModel.requestRefundList. The LiveData observer replaces the
 * rows for page 1 and appends them for any later page, then stops the refresh indicator.
 */
package com.belsalia.mall.ui.order;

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

import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.SaleRefundBean;
import com.belsalia.mall.databinding.FragmentRefundOrderBinding;
import com.belsalia.mall.uiutils.EmptyUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.view.refresh.PullToRefreshBase;

import java.util.List;

public class OrderRefundFragment extends BaseFragment implements MyOrderActivity.OrderSearch{
    private OrderViewModel orderViewModel;
    private FragmentRefundOrderBinding binding;
    private OrderSaleAdapter listAdapter;
    /**
     * Read by the observer when a result arrives, to choose between replacing and appending. It
     * must therefore be set before the request that produces that result.
     */
    private int curPage = 1;
    private String keySearch;


    public static OrderRefundFragment newInstance() {
        return new OrderRefundFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so its refund LiveData is separate from other tabs.
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        super.onCreate(savedInstanceState);

    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRefundOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {

        listAdapter = new OrderSaleAdapter();
        // The RecyclerView lives inside the pull-to-refresh wrapper and is obtained from it.
        RecyclerView rv = binding.refreshLayout.getRefreshableView();
        rv.setAdapter(listAdapter);
        final int topMargin = UIUtils.dip2px(8);
        final int margin = UIUtils.dip2px(10);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = topMargin;
                outRect.left = margin;
                outRect.right = margin;
            }
        });

        EmptyUtil.updateEmptyList(getLayoutInflater(), rv,listAdapter, R.drawable.ic_empty_order_list,"您还没有相关订单");
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen of the refund's order.
            OrderDetailActivity.toOrderDetail(getActivity(), listAdapter.getData().get(position).getOrderId());
        });
    }

    private void sendRequest() {
        // requireActivity throws if the fragment is not attached when a request is sent.
        orderViewModel.requestRefundList(requireActivity(), curPage,keySearch);
    }

    @Override
    protected void setListener() {
        binding.refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                curPage = 1;
                sendRequest();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Advances before the request, so that a page-2 result is appended below page 1.
                curPage++;
                sendRequest();
            }
        });
        orderViewModel.getRefundRespLiveData().observe(getViewLifecycleOwner(), new Observer<List<SaleRefundBean>>() {
            @Override
            public void onChanged(List<SaleRefundBean> refundBeans) {
                // A curPage of 1 marks a reset (resume, pull-down or search), so the old rows are
                // discarded.
                if (curPage == 1) {
                    listAdapter.setNewData(refundBeans);
                } else {
                    listAdapter.addData(refundBeans);
                }
                // Called after both pull directions, so the indicator stops whichever way the user
                // pulled.
                binding.refreshLayout.onRefreshComplete();
            }
        });

    }

    @Override
    protected void processLogic() {
        LogHelper.i(TAG, "processLogic in ");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOrderList();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Has no effect here, because refund rows have no payment countdown.
     */
    public void onTicket() {
    }

    @Override
    public void startSearch(String key) {
        // Keeps the key so that resume and pull gestures reuse it.
        keySearch = key;
        refreshOrderList();
    }

    public void refreshOrderList(){
        // Resets to the first page so the observer replaces the rows instead of appending.
        curPage = 1;
        sendRequest();
    }

}
