/*
 * Shows the user's addresses and acts on them. The list reloads from the server in every onResume,
 * so coming back from the add or edit screen refreshes it without passing results back. Deleting
 * and setting the default each call the server and then reload the whole list instead of patching
 * the adapter. All requests join one CompositeSubscription, which onDestroy clears.
 */
package com.belsalia.mall.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.databinding.ActivityAddressBinding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.utils.DialogUtil;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The user's receiving addresses: add, edit (AddressAddActivity), delete, set default. Started
 * for a result (checkout, order detail) a tap on an address returns it as JSON in extra "param";
 * with extra "onlyView" (from Mine) the list is only managed.
 */
public class AddressActivity extends BaseActivity {

    ActivityAddressBinding binding;
    private final AddressListAdapter adapter = new AddressListAdapter();
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    private boolean onlyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is ready before any setup that call triggers;
        // true makes row taps do nothing.
        onlyView = getIntent().getBooleanExtra("onlyView", false);
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
    }

    @Override
    public void doSetContentView() {
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        int titleColor = getResources().getColor(R.color.title_333333, getTheme());
        initTitle("收货地址", titleColor, titleColor);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        // Opens the editor with no param, so it starts empty in add mode. No result is awaited
        // because onResume reloads the list.
        binding.tvAdd.setOnClickListener(v -> startActivity(new Intent(this, AddressAddActivity.class)));
        adapter.setOnItemClickListener((a, view, position) -> {
            if (onlyView) {
                return;
            }
            Intent data = new Intent();
            // Returns the whole OneAddress as JSON, so the caller parses it back with the same
            // class.
            data.putExtra("param", GsonUtils.toJson(adapter.getItem(position)));
            setResult(RESULT_OK, data);
            finish();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // BaseQuickAdapter.getItem returns null for a position outside the data, and the check
            // below turns that into a no-op.
            AddressListResponse.OneAddress address = adapter.getItem(position);
            if (address == null) {
                return;
            }
            if (view.getId() == R.id.tv_modify) {
                Intent intent = new Intent(this, AddressAddActivity.class);
                intent.putExtra("param", GsonUtils.toJson(address));
                startActivity(intent);
            } else if (view.getId() == R.id.tv_delete) {
                // Deletes only after the user confirms; the positive button closes the dialog
                // before the request is sent.
                DialogUtil.showCheckDialog(this, "提示", "是否删除当前地址", (dialog, which) -> {
                    dialog.dismiss();
                    deleteAddress(address);
                });
            } else if (view.getId() == R.id.tv_toggle_default && address.getIsDefault() != 1) {
                setDefault(address);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in processLogic covers the first show and every return from
        // AddressAddActivity.
        requestAddressList();
    }

    private void requestAddressList() {
        mDisposable.add(MallApi.requestAddressList().subscribe(new CustomSubscriber<AddressListResponse>(this) {
            @Override
            protected void onSuccess(AddressListResponse response) {
                // Replaces the whole list, so removed or changed entries update without any
                // diffing.
                adapter.setNewData(response.getData());
            }
        }));
    }

    private void deleteAddress(AddressListResponse.OneAddress address) {
        mDisposable.add(MallApi.deleteAddress(address.getUserReceiptAddressId())
                .subscribe(new CustomSubscriber<CommonResponse>(this, true) {
                    @Override
                    protected void onSuccess(CommonResponse response) {
                        // Refetches instead of removing the row locally, so positions and the
                        // default mark stay as the server has them.
                        requestAddressList();
                    }
                }));
    }

    private void setDefault(AddressListResponse.OneAddress address) {
        mDisposable.add(MallApi.updateDefaultAddress(address.getUserReceiptAddressId())
                .subscribe(new CustomSubscriber<CommonResponse>(this, true) {
                    @Override
                    protected void onSuccess(CommonResponse response) {
                        // Reloads so that both the new default row and the former one show the
                        // server's isDefault.
                        requestAddressList();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // clear unsubscribes any pending requests so their callbacks cannot touch the adapter
        // after the screen is gone.
        mDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * One address: name and phone, full address, default mark, edit and delete.
     */
    static class AddressListAdapter extends BaseQuickAdapter<AddressListResponse.OneAddress, BaseViewHolder> {

        AddressListAdapter() {
            // Starts with no data until the first requestAddressList fills it. The cast selects
            // the constructor that takes a list.
            super(R.layout.item_address_list, (List<AddressListResponse.OneAddress>) null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListResponse.OneAddress item) {
            helper.setText(R.id.tv_title, item.getReceiptPersonName() + "  " + item.getReceiptMobile());
            helper.setText(R.id.tv_sub_title, AddressListResponse.OneAddress.formatAddress(item));
            // Only isDefault 1 counts as default; any other value shows the set-default text.
            boolean isDefault = item.getIsDefault() == 1;
            helper.setText(R.id.tv_toggle_default, isDefault ? "默认地址" : "设为默认");
            helper.getView(R.id.tv_toggle_default).setSelected(isDefault);
            // Registering the three child views sends their taps to the child click listener in
            // AddressActivity instead of the row click.
            helper.addOnClickListener(R.id.tv_modify);
            helper.addOnClickListener(R.id.tv_delete);
            helper.addOnClickListener(R.id.tv_toggle_default);
        }
    }
}
