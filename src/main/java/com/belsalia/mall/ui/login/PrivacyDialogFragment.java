/*
 * The dialog only ticks the box through its host. Agree closes it and calls onPrivacyAgree on a
 * LoginActivity or RegisterActivity host, Cancel just closes it, and the agreement link opens the
 * agreement page.
 */
package com.belsalia.mall.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belsalia.mall.R;
import com.belsalia.mall.databinding.FragmentPrivacyBinding;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.utils.WebViewUtil;

/**
 * Asks for consent to the agreement before login/register. Agree ticks the host's agreement box
 * through its onPrivacyAgree().
 */
public class PrivacyDialogFragment extends DialogFragment {
    FragmentPrivacyBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MallDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false);
        binding.tvAgree.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            FragmentActivity activity = getActivity();
            // Any other host only sees the dialog close; its agreement box is left as it was.
            if (activity instanceof LoginActivity) {
                ((LoginActivity) activity).onPrivacyAgree();
            } else if (activity instanceof RegisterActivity) {
                ((RegisterActivity) activity).onPrivacyAgree();
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvAgreement.setOnClickListener(v ->
                WebActivity.toWebView(getActivity(),
                        WebViewUtil.formatUrlNoToken("#/user/agreement") + "&token=1", false, false));
        return binding.getRoot();
    }
}
