/*
 * Shows one tab of the user's order list, filtered by the order type passed to newInstance, in a
 * paged RecyclerView backed by a fragment-scoped OrderViewModel. The first page is requested in
 * onResume and again on each startSearch, and the observer on the view model's order LiveData
 * replaces the adapter rows and decides whether more pages remain. Scrolling to the end calls
 * loadMoreOrderList through requestNextPage. onTicket updates the countdown text of
 * pending-payment rows on screen and reloads the list as soon as one of them reaches zero.
 */
package com.belsalia.mall.ui.order;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.FragmentOrderBinding;
import com.belsalia.mall.http.bean.QueryOrderPageResponse;
import com.belsalia.mall.uiutils.EmptyUtil;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.List;

/**
 * Implements MyOrderActivity.OrderSearch so the hosting activity can pass a search key through
 * startSearch.
 */
public class OrderFragment extends BaseFragment implements MyOrderActivity.OrderSearch{
    OrderViewModel orderViewModel;
    private int type;
    FragmentOrderBinding binding;
    /**
     * Built with null data and shared by initView, the LiveData observer, the load-more listener
     * and onTicket.
     */
    OrderListItemAdapter listAdapter = new OrderListItemAdapter(null);
    /**
     * At field initialisation the fragment is not attached yet, and initView replaces this
     * instance with one built from the attached context. onTicket reads whichever manager is
     * currently installed on the list.
     */
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    /**
     * Stays null until startSearch is called, and refreshOrderList passes it unchanged to the view
     * model.
     */
    private String keySearch;


    /**
     * The type is stored under the "params" key, which onCreate reads back.
     */
    public static OrderFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("params",type);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so each tab has its own
        // list and paging state.
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        super.onCreate(savedInstanceState);
        // If there are no arguments, type stays 0 and the view model's order type is never set.
        if (getArguments()!=null){
            type = getArguments().getInt("params");
            orderViewModel.setOrderType(type);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the list with the current search key each time the fragment resumes.
        refreshOrderList();
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        RecyclerView rv = binding.rv;
        rv.setAdapter(listAdapter);
        // The list uses 8dp above each row and 10dp on both sides, converted to pixels once here
        // and captured by the decoration.
        final int topMargin = UIUtils.dip2px(8);
        final int margin = UIUtils.dip2px(10);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = topMargin;
                outRect.left = margin;
                outRect.right = margin;
            }
        });

        EmptyUtil.updateEmptyList(getLayoutInflater(), binding.rv,listAdapter,R.drawable.ic_empty_order_list,"您还没有相关订单");
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, and the row's orderId opens the
                // detail screen.
                OrderDetailActivity.toOrderDetail(getActivity(),listAdapter.getData().get(position).getOrderId());
            }
        });
    }

    @Override
    protected void setListener() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed,
        // even though the fragment itself may live on.
        orderViewModel.getOrderListLiveData().observe(getViewLifecycleOwner(), new Observer<List<QueryOrderPageResponse.Data.OneOrderItem>>() {
            @Override
            public void onChanged(List<QueryOrderPageResponse.Data.OneOrderItem> loadList) {
                // setNewData replaces every row with the emitted list. Earlier pages therefore
                // survive a load-more only if the emitted list already contains them.
                listAdapter.setNewData(loadList);
                // Compares the loaded rows with the server total. With 20 rows and a total of 20,
                // loadMoreEnd stops further paging. With a total of 45, loadMoreComplete lets the
                // next scroll to the end request again.
                if (listAdapter.getData().size()>=orderViewModel.pages.getTotal()){
                    listAdapter.loadMoreEnd();
                }else{
                    listAdapter.loadMoreComplete();
                }
            }
        });

    }
    private void requestNextPage(){
        LogHelper.i(TAG,"requestNextPage in ");
        orderViewModel.loadMoreOrderList(getActivity());
    }
    @Override
    protected void processLogic() {
        LogHelper.i(TAG,"processLogic in ");
        // The listener is bound to binding.rv and fires when the user scrolls to the end of the
        // list.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // getItemCount counts adapter rows, which may include the load-more footer, and
                // here it is checked against the total with <=. For example, 20 loaded rows
                // against a total of 45 requests the next page.
                if (listAdapter.getItemCount()<=orderViewModel.pages.getTotal()){
                    requestNextPage();
                }
            }
        },binding.rv);
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Acts only for order types 1 and 999. Any other tab returns without touching the list.
     */
    public void onTicket() {
        if (type ==1 ||type ==999){
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            LogHelper.i(TAG,"onTicket firstVisiblePosition "+firstVisiblePosition+" lastVisiblePosition "+lastVisiblePosition+" count "+listAdapter.getItemCount());
            // Both positions are -1 when nothing is laid out, so an empty or unmeasured list is
            // skipped.
            if (firstVisiblePosition>=0 && lastVisiblePosition>=firstVisiblePosition){
                // Walks every data row, but findViewByPosition returns null for rows that are not
                // laid out, so only rows with an attached view get their text updated.
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (listAdapter.getData().get(i).getHandOverFlag() == null)
                        continue;
                    //1-待付款，刷新剩余支付时间
                    if (listAdapter.getItem(i).getHandOverFlag()==1){
                        View view = linearLayoutManager.findViewByPosition(i);
                        if (view!=null){
                            String remainingTime = UIUtils.getRemainingTime(listAdapter.getData().get(i).getExpireDate());
                            // A result of "0" means the payment window has expired. The page is
                            // reset and the list is re-requested with an empty key, and the method
                            // returns so that no further rows are updated from data about to be
                            // replaced.
                            if (remainingTime.equals("0")){
                                orderViewModel.pages.setCurrentPage(0);
                                orderViewModel.requestOrderList(requireActivity(),"");
                                return;
                            }else{
                                // The null check covers row views that lack the countdown field.
                                TextView timeView = ((TextView) view.findViewById(R.id.tv_pay_left_time));
                                if (timeView!=null){
                                    timeView.setText(remainingTime);
                                }

                            }
                        }
                    }
                }

            }

        }
    }

    @Override
    public void startSearch(String key) {
        // Keeps the key so that later refreshes in onResume reuse it.
        keySearch =key;
        refreshOrderList();
    }

    public void refreshOrderList(){
        orderViewModel.requestOrderList(getActivity(),keySearch);
    }


}
