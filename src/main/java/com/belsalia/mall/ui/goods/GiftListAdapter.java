/*
 * Binds gift SKUs into the order-goods row layout. Each row shows the icon with a default image,
 * the name, the quantity prefixed with "x", brand and spec joined by "|", and a fixed price of
 * 0.00 with its unit in one red color.
 */
package com.belsalia.mall.ui.goods;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;
import com.belsalia.mall.utils.GlideImageUtil;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<ConfirmOrderResponse.ActionSkuDtosDTO, BaseViewHolder> {
    public GiftListAdapter(List<ConfirmOrderResponse.ActionSkuDtosDTO> list) {
        super(R.layout.item_order_goods_in_express, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfirmOrderResponse.ActionSkuDtosDTO bean) {
        ImageView iv = helper.getView(R.id.iv);
        GlideImageUtil.loadImage(bean.getActionProductIconUrl(), iv, R.drawable.img_default_goods);
        helper.setText(R.id.tv_title, bean.getActionProductName());
        // Example: a count of 2 shows as x2, and brand A with spec B shows as A|B.
        helper.setText(R.id.tv_num_no_change, "x" + bean.getActionProductNum());
        helper.setText(R.id.tv_sub_title, bean.getActionProductBrand() + "|" + bean.getActionProductSpec());
        // The price text is fixed at 0.00 rather than read from the bean.
        helper.setText(R.id.tv_price, "0.00");
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.setTextColor(tvPrice.getResources().getColor(R.color.color_ed0d0d));
        TextView tv = helper.getView(R.id.tv_price_unit);
        tv.setTextColor(tvPrice.getResources().getColor(R.color.color_ed0d0d));
    }
}
