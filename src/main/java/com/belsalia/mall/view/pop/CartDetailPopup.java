/*
 * Shows a bottom-anchored cart breakdown popup with the discount and total amounts. The
 * constructor sets the layout, and onViewCreated binds the views and makes the close button
 * dismiss. inflateView and update write a CartDetailBean's two amounts into the bound views, so
 * they depend on onViewCreated having set the binding first. showPopupWindow(View) applies
 * placement and outside-touch settings before delegating to the base class.
 */
package com.belsalia.mall.view.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.belsalia.mall.R;
import com.belsalia.mall.bean.CartDetailBean;
import com.belsalia.mall.databinding.PopLayoutCartDetailBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 *@description 购物车明细*
 **/
public class CartDetailPopup extends BasePopupWindow {

    public CartDetailPopup(Context context) {
        super(context);
        setContentView(R.layout.pop_layout_cart_detail);
    }

    /**
     * Null until onViewCreated binds the content view; inflateView reads it.
     */
    private PopLayoutCartDetailBinding binding;

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void onViewCreated(View contentView) {
        binding= PopLayoutCartDetailBinding.bind(contentView);
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void showPopupWindow(View v) {
        // Places the popup above the anchor with the background aligned to the bottom. Taps
        // outside do not dismiss it, and outside touches are left touchable.
        setBlurBackgroundEnable(false);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        setPopupGravity(Gravity.TOP);
        setOutSideDismiss(false);
        setOutSideTouchable(true);
        setAlignBackground(true);
        super.showPopupWindow(v);
    }

    /**
     * Returns this so a caller can chain a show call after filling the amounts.
     */
    public BasePopupWindow inflateView(CartDetailBean detailBean){
        binding.tvDiscount.setAmount(detailBean.getDiscount());
        binding.tvTotal.setAmount(detailBean.getTotal());
        return this;
    }
    public void update(CartDetailBean detailBean){
        inflateView(detailBean);
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean triggerViewTouched, boolean popupViewTouched) {
        // Returns true only when the trigger view was touched; any other outside touch returns
        // false.
        if(triggerViewTouched){
            return true;
        }
        return false;
    }
}
