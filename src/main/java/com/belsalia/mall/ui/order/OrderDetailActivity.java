/*
 * Screen for one order. The id comes in the "param" extra and is kept on the activity and in
 * OrderDetailViewModel, whose detail request feeds the hosted OrderDetailFragment. BaseActivity's
 * ticks are passed on to that fragment while it has a view. An address returned under request code
 * 1 is parsed from JSON and sent to the view model as an address update for this order.
 */
package com.belsalia.mall.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.databinding.ActivityOrderDetailBinding;
import com.belsalia.mall.http.bean.AddressListResponse;

/**
 * Hosts OrderDetailFragment for the order in extra "param". Loads the detail, changes the
 * address picked in AddressActivity (request code 1) and ticks the fragment's pay countdown.
 */
public class OrderDetailActivity extends BaseActivity {

    private static final int REQUEST_CODE_ADDRESS = 1;

    ActivityOrderDetailBinding binding;
    OrderDetailViewModel orderDetailViewModel;
    private OrderDetailFragment orderDetailFragment;
    public String orderId;

    /**
     * Callers must pass the id this way, because onCreate reads it back from the "param" extra.
     */
    public static void toOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("param", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so overrides such as processLogic can use
        // them if the base class calls them during its own onCreate.
        orderDetailViewModel = new ViewModelProvider(this).get(OrderDetailViewModel.class);
        orderId = getIntent().getStringExtra("param");
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
    }

    @Override
    public void doSetContentView() {
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        orderDetailFragment = new OrderDetailFragment();
        // replace drops any fragment already in the container. commitNow attaches the new one at
        // once instead of on a later pass of the main loop.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.flContainer.getId(), orderDetailFragment)
                .commitNow();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        orderDetailViewModel.setOrderId(orderId);
        orderDetailViewModel.requestOrderDetail(this);
    }

    @Override
    protected boolean runTicket() {
        // Returning true opts this screen into BaseActivity's repeated onTicket calls.
        return true;
    }

    @Override
    protected void onTicket() {
        // A tick is passed to the fragment only once the fragment exists and has a view.
        if (orderDetailFragment != null && orderDetailFragment.getView() != null) {
            orderDetailFragment.onTicket();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful address pick that carries data is handled; the chosen address arrives
        // as JSON in its "param" extra.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            String addressParam = data.getStringExtra("param");
            if (!TextUtils.isEmpty(addressParam)) {
                // An empty extra, or JSON that parses to null, sends no update.
                AddressListResponse.OneAddress address = GsonUtils.fromJson(addressParam, AddressListResponse.OneAddress.class);
                if (address != null) {
                    orderDetailViewModel.sendUpdateAddress(this, orderId, address);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
