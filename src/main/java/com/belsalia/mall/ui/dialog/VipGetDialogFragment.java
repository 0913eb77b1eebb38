/*
 * Shows a MallDialog-styled dialog with a confirm button and a close button. Both buttons dismiss
 * it, and confirm first runs an optional listener supplied by the caller.
 */
package com.belsalia.mall.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.R;
import com.belsalia.mall.databinding.FragmentVipGetBinding;

public class VipGetDialogFragment extends DialogFragment {
    FragmentVipGetBinding binding;
    /**
     * Set through setSureClickListener; if it is never set, the confirm button only dismisses.
     */
    View.OnClickListener sureClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MallDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVipGetBinding.inflate(inflater,container,false);
        // The listener runs before the dismiss, and dismissAllowingStateLoss lets the dismissal go
        // through even after the host's state has been saved.
        binding.btnGet.setOnClickListener(view -> {
            if (sureClickListener != null) {
                sureClickListener.onClick(view);
            }
            dismissAllowingStateLoss();
        });
        binding.btnClose.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    public void setSureClickListener(View.OnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }
}
