/*
 * Shows a dialog saying how many days remain before the user's mall benefits expire, with a
 * subtitle. The day count and subtitle travel in the arguments Bundle and are read back in
 * onCreate, so a system-recreated instance built with the no-arg constructor shows the same
 * values. The close icon dismisses the dialog.
 */
package com.belsalia.mall.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.R;
import com.belsalia.mall.databinding.FragmentVipDownGradeBinding;
import com.belsalia.mall.uiutils.UIUtils;

public class VipDowngradeFragment extends DialogFragment {
    FragmentVipDownGradeBinding binding;
    private int day;
    private String subTitle;

    /**
     * Used by the system to recreate the dialog; onCreate reads the values back from the arguments.
     */
    public VipDowngradeFragment() {
    }

    /**
     * The values are put in the arguments rather than only in fields. Arguments survive
     * recreation, while fields set here would be lost.
     */
    public VipDowngradeFragment(int day, String subTitle) {
        Bundle args = new Bundle();
        args.putInt("day", day);
        args.putString("subTitle", subTitle);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the arguments lack these keys, day becomes 0 and subTitle null.
            day = getArguments().getInt("day");
            subTitle = getArguments().getString("subTitle");
        }
        // setStyle is called in onCreate, before the dialog is built, so that the MallDialog theme
        // applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MallDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVipDownGradeBinding.inflate(inflater, container, false);
        binding.ivDone.setOnClickListener(v -> {
            // dismissAllowingStateLoss lets the close button work even after the host has saved
            // its state.
            dismissAllowingStateLoss();
        });
        // With day = 3, this gives "您的商城权益\n还有 3 天到期". That text and the color_E95B1A resource are
        // passed to UIUtils.formatNumbersWithColor.
        String string = "您的商城权益\n还有 " + day + " 天到期";
        binding.tvTitle.setText(UIUtils.formatNumbersWithColor(getContext(), string, R.color.color_E95B1A));
        binding.tvSubTitle.setText(subTitle);
        return binding.getRoot();
    }
}
