/*
 * Binds one coupon row per OneCouponBean for the product-detail coupon sheet. Each row always
 * shows the amount, the name and the minimum-spend text, plus an action button whose look depends
 * on the mode fixed at construction. In MODE_AVAILABLE the button shows whether the coupon is
 * claimed or still claimable, and taps on it are passed on as child clicks. In any other mode the
 * button is removed from the layout.
 */
package com.belsalia.mall.ui.goods;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.textview.MoneyTextView;

import java.util.List;

public class GoodDetailCouponDialogAdapter extends BaseQuickAdapter<OneCouponBean, BaseViewHolder> {
    /**
     * 劵列表可用模式
     */
    public static final int MODE_AVAILABLE = 1;
    /**
     * 劵列表已领模式
     */
    public static final int MODE_CLAIMED = 2;

    /**
     * Set once in the constructor, so every row of this adapter follows the same mode.
     */
    private final int mode;

    public GoodDetailCouponDialogAdapter(List<OneCouponBean> data, int mode) {
        super(R.layout.item_good_detail_dialog_coupon, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, OneCouponBean item) {
        MoneyTextView tvMoney = holder.getView(R.id.tv_money);
        tvMoney.setAmount(Util.multiply(1d, item.getMoney(), 2));
        holder.setText(R.id.tv_title, item.getCouponName() == null ? "" : item.getCouponName());
        holder.setText(R.id.tv_at_least, "满" + Util.keepTwo(item.getAtLeast()) + "可用");

        TextView tvAction = holder.getView(R.id.tv_action);
        if (mode == MODE_AVAILABLE) {
            tvAction.setVisibility(View.VISIBLE);
            // A null hasReceive counts as not yet claimed, so the button stays enabled.
            if (item.getHasReceive() != null && item.getHasReceive()) {
                tvAction.setText("已领取");
                tvAction.setTextColor(0xffed0d0d);
                tvAction.setBackgroundResource(R.drawable.bg_good_detail_coupon_btn_received);
                tvAction.setEnabled(false);
            } else {
                tvAction.setText("立即领取");
                tvAction.setTextColor(0xffed0d0d);
                tvAction.setBackgroundResource(R.drawable.bg_good_detail_coupon_btn_receive);
                tvAction.setEnabled(true);
            }
            // Registering the child click lets the owning screen's item-child listener receive
            // taps on the button. A disabled, already-claimed button sends no click.
            holder.addOnClickListener(R.id.tv_action);
        } else {
            tvAction.setVisibility(View.GONE);
        }
    }
}
