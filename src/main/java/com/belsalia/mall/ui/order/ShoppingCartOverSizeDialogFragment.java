/*
 * Dialog with two cleanup buttons that share one handler. With a callback, the callback receives
 * the Dialog and owns its dismissal. Without one, the buttons only close the dialog.
 */
package com.belsalia.mall.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.R;
import com.belsalia.mall.databinding.FragmentShoppoingcartOverSizeBinding;

/**
 * Shown when the cart holds too many rows: offers to clean up the old goods.
 */
public class ShoppingCartOverSizeDialogFragment extends DialogFragment {
    FragmentShoppoingcartOverSizeBinding binding;
    private OverSizeCallBack callBack;

    /**
     * The framework recreates fragments through the no-argument constructor, which leaves callBack
     * null; after a recreation the buttons only dismiss.
     */
    public ShoppingCartOverSizeDialogFragment() {
    }

    public ShoppingCartOverSizeDialogFragment(OverSizeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MallDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShoppoingcartOverSizeBinding.inflate(inflater, container, false);
        View.OnClickListener clean = v -> {
            if (callBack != null) {
                // The dialog stays open until the callback closes it.
                callBack.onClick(getDialog());
            } else {
                dismissAllowingStateLoss();
            }
        };
        binding.ivClean1.setOnClickListener(clean);
        binding.ivClean2.setOnClickListener(clean);
        return binding.getRoot();
    }
}
