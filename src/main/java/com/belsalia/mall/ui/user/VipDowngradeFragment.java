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

/**
 * Dialog that warns the VIP period is about to lapse, showing the days left and a sub title.
 */
public class VipDowngradeFragment extends DialogFragment {
    FragmentVipDownGradeBinding binding;
    private int day;
    private String subTitle;

    /**
     * Arguments live only in fields, not in a Bundle, so a fragment recreated by the system loses
     * them and needs a no-argument constructor.
     */
    public VipDowngradeFragment(int day, String subTitle) {
        this.day = day;
        this.subTitle = subTitle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MallDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVipDownGradeBinding.inflate(inflater, container, false);
        binding.ivDone.setOnClickListener(v -> {
            // Allows dismissal after state is saved, so a tap late in the lifecycle does not
            // throw.
            dismissAllowingStateLoss();
        });
        // Numbers in the text, here the day count, are coloured by formatNumbersWithColor.
        String string = "您的商城权益\n还有 " + day + " 天到期";
        binding.tvTitle.setText(UIUtils.formatNumbersWithColor(getContext(), string, R.color.color_E95B1A));
        binding.tvSubTitle.setText(subTitle);
        return binding.getRoot();
    }
}
