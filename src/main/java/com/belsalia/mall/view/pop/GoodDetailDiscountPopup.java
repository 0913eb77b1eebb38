/*
 * Shows a centered popup listing a product's discounts. onViewCreated binds the layout, and
 * initView builds a vertical list with 8dp spacing, makes the close button dismiss, and paints
 * rounded backgrounds. loadData replaces the list contents and returns the popup, so it can be
 * chained before showPopupWindow. loadData uses the adapter made in initView, so view creation
 * must come first. Outside touches neither dismiss nor pass through, which leaves the close button
 * as the dismiss path set up here.
 */
package com.belsalia.mall.view.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belsalia.mall.R;
import com.belsalia.mall.databinding.LayoutGoodDetailDiscountBinding;
import com.belsalia.mall.ui.goods.GoodsDiscountBean;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.ViewUtils;
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration;
import com.belsalia.mall.view.textview.AwesomeTextView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GoodDetailDiscountPopup extends BasePopupWindow {
    public GoodDetailDiscountPopup(Context context) {
        super(context);
        setContentView(R.layout.layout_good_detail_discount);
    }

    private LayoutGoodDetailDiscountBinding binding;
    /**
     * Created in initView; loadData writes to it.
     */
    private GoodDetailDiscountAdapter discountAdapter;

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = LayoutGoodDetailDiscountBinding.bind(contentView);
        initView(contentView.getContext());
    }

    private void initView(Context context) {
        discountAdapter = new GoodDetailDiscountAdapter();
        binding.rvDiscount.setLayoutManager(new LinearLayoutManager(context));
        binding.rvDiscount.setAdapter(discountAdapter);
        binding.rvDiscount.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2px(8), false, true, 0));


        binding.btnClose.setOnClickListener(v -> dismiss());

        // Blue close button, white container and light-blue bottom strip, all with 22dp corners.
        // Only the strip is rounded on its bottom corners alone.
        ViewUtils.setBackgroundDrawable(binding.btnClose, DrawableUtils.makeRoundDrawable(0xff1084d1, UIUtils.dip2px(22)));


        ViewUtils.setBackgroundDrawable(binding.llContainer, DrawableUtils.makeRoundDrawable(0xffffffff, UIUtils.dip2px(22)));

        ViewUtils.setBackgroundDrawable(binding.viewBottom, DrawableUtils.makeRoundDrawable(0xffe1edfa, UIUtils.dip2px(22), AwesomeTextView.ViewGroupPosition.BOTTOM));

    }

    @Override
    public void showPopupWindow() {
        setBlurBackgroundEnable(false);
        setAlignBackgroundGravity(Gravity.CENTER);
        setPopupGravity(Gravity.CENTER);
        // Outside touches are blocked and do not close the popup.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setAlignBackground(true);

        super.showPopupWindow();

    }

    public BasePopupWindow loadData(List<GoodsDiscountBean> data){
        discountAdapter.setNewData(data);
        return this;
    }

}
