/*
 * Confirmation dialog for cancelling an order. Both close controls only dismiss it. The confirm
 * control sends the cancel to the view model owned by the host activity and then dismisses. The
 * dialog holds no order of its own: it reads orderId from the host at the moment of the click.
 */
package com.belsalia.mall.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belsalia.mall.R;
import com.belsalia.mall.databinding.FragmentOrderCancelBinding;

/**
 * Confirms cancelling the order shown in OrderDetailActivity; the cancel goes through the
 * activity's OrderDetailViewModel, which reloads the detail afterwards.
 */
public class OrderCancelDialogFragment extends DialogFragment {
    FragmentOrderCancelBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why the MallDialog
        // theme is applied in onCreate.
        setStyle(STYLE_NORMAL, R.style.MallDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderCancelBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvCancelAdd.setOnClickListener(v -> {
            FragmentActivity activity = requireActivity();
            if (activity instanceof OrderDetailActivity) {
                // A ViewModelProvider scoped to the activity returns the same OrderDetailViewModel
                // instance the activity made for itself, so the cancel runs against the activity's
                // detail.
                OrderDetailViewModel viewModel = new ViewModelProvider(activity).get(OrderDetailViewModel.class);
                viewModel.cancelOrder(activity, ((OrderDetailActivity) activity).orderId, false);
            }
            // This runs even when the host is not an OrderDetailActivity, and then nothing is
            // cancelled. The state-loss variant does not throw if the activity has already saved
            // its state.
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }
}
