/*
 * Shows the tracking timeline of one shipment. newInstance stores the shipment as JSON in the
 * arguments, and processLogic reads it back to fill the list and the carrier and number label.
 * Tapping the label copies the number to the clipboard. The list does not scroll itself, and
 * toggle taps are passed to the listener the owner registers.
 */
package com.belsalia.mall.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.FragmentOrderExpressListBinding;
import com.belsalia.mall.http.bean.OrderExpressListResponse;
import com.belsalia.mall.uiutils.ToastUtil;

public class OrderExpressFragment extends BaseFragment {

    /**
     * Set in doBinding; every other method dereferences it, so they must run after the view is
     * inflated.
     */
    FragmentOrderExpressListBinding binding;

    LinearLayoutManager layoutManager;
    OrderExpressListAdapter listAdapter;
    /**
     * Starts collapsed; read by the toggle log and by onAreaChange.
     */
    boolean isExpand = false;
    private ToggleListener toggleListener;

    public static OrderExpressFragment newInstance(OrderExpressListResponse.ExpressInfo expressInfo) {
        OrderExpressFragment fragment = new OrderExpressFragment();
        Bundle bundle = new Bundle();
        // Serialized to a JSON string because Bundle arguments need a storable type; the string is
        // kept in the arguments if the fragment is recreated.
        bundle.putString("params", GsonUtils.toJson(expressInfo));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentOrderExpressListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    protected void initView() {
        listAdapter = new OrderExpressListAdapter(null);
        // Vertical scrolling is disabled so the list lays out all its rows and the enclosing
        // container does the scrolling.
        layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvExpress.setLayoutManager(layoutManager);
        binding.rvExpress.setAdapter(listAdapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void setListener() {
        // The fragment does not resize itself on a toggle tap; the owner decides through the
        // listener, and with no listener set only the log line runs.
        binding.tvToggle.setOnClickListener(v -> {
            if(toggleListener!=null){
                toggleListener.onToggleClick();
            }
            LogHelper.i(TAG,"tvToggle click "+isExpand);
        });
    }

    @Override
    protected void processLogic() {
        if (getArguments() != null) {
            // Relies on the "params" argument written by newInstance and on listAdapter already
            // created in initView.
            OrderExpressListResponse.ExpressInfo info = GsonUtils.fromJson(getArguments().getString("params"), OrderExpressListResponse.ExpressInfo.class);
            listAdapter.setNewData(info.getExpressItemList());
            binding.tvExpressNo.setText(info.getExpressName()+":"+info.getExpressNo());
            binding.tvExpressNo.setOnClickListener(v-> {
                ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // Copies only the tracking number, not the carrier name shown beside it, with
                    // no clip label.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, info.getExpressNo()));
                    ToastUtil.showShortToastCenter("复制成功");
                }
            });
        }
    }

    /**
     * Expanded sets the container to WRAP_CONTENT; collapsed fixes its height at 200 raw pixels,
     * not dp.
     */
    private void onAreaChange() {
        if (isExpand) {
            ViewGroup.LayoutParams layoutParams = binding.llParent.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            ViewGroup.LayoutParams layoutParams = binding.llParent.getLayoutParams();
            layoutParams.height = 200;
        }
    }

    /**
     * Implemented by the owner to react when the toggle text is tapped.
     */
    public interface ToggleListener{
        void onToggleClick();
    }

}
