/*
 * Builds the profile-editing screen from a view-binding layout and styles it in code. The top and
 * bottom info panels get white rounded backgrounds, and the header gets a vertical gradient. The
 * processing, listener and click hooks are left empty.
 */
package com.belsalia.mall.ui.user;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.databinding.ActivityEditUserInfoBinding;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.ViewUtils;

//编辑资料
public class EditUserInfoActivity extends BaseActivity {
    /**
     * Created in doSetContentView. initView reads its child views, so it depends on that call
     * having run first.
     */
    private ActivityEditUserInfoBinding binding;

    @Override
    public void doSetContentView() {
        binding = ActivityEditUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        initTitle("完善资料", -1, -1);

        // One white drawable with a 12dp corner radius, converted to pixels by dip2px, is set as
        // the background of both info panels.
        Drawable topBottom = DrawableUtils.makeRoundDrawable(0xFFFFFFFF, UIUtils.dip2px(12));
        ViewUtils.setBackgroundDrawable(binding.topInfo, topBottom);
        ViewUtils.setBackgroundDrawable(binding.bottomInfo, topBottom);

        // The three ARGB stops have alpha bytes of FF, 66 and 00, so the header fades from opaque
        // blue at the top to fully transparent at the bottom.
        ViewUtils.setBackgroundDrawable(binding.viewHeader,
                DrawableUtils.makeGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{0xFF1084D1, 0x661081CC, 0x00056DE5}));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

}
