/*
 * Binds each product of a parcel into item_order_goods_in_express, one row per
 * ProductResponseListDTO.
 */
package com.belsalia.mall.ui.order;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.OrderExpressListResponse;
import com.belsalia.mall.utils.GlideImageUtil;

import java.util.List;

/**
 * The goods packed in one parcel: image, name, brand | model, price and count.
 */
public class GoodsInExpressListAdapter extends BaseQuickAdapter<OrderExpressListResponse.ProductResponseListDTO, BaseViewHolder> {

    public GoodsInExpressListAdapter(List<OrderExpressListResponse.ProductResponseListDTO> data) {
        super(R.layout.item_order_goods_in_express, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderExpressListResponse.ProductResponseListDTO item) {
        ImageView iv = helper.getView(R.id.iv);
        // img_default_goods is passed as the fallback image.
        GlideImageUtil.loadImage(item.getProIcon(), iv, R.drawable.img_default_goods);
        helper.setText(R.id.tv_title, item.getProName());
        // Java string concatenation shows a null brand or model as the word null.
        helper.setText(R.id.tv_sub_title, item.getProBrand() + " | " + item.getProModel());
        // The price is printed as String.valueOf gives it, with no currency or rounding added; the
        // count is x plus the number, so 3 gives x3.
        helper.setText(R.id.tv_price, String.valueOf(item.getProPrice()));
        helper.setText(R.id.tv_num_no_change, "x" + item.getBuyNumber());
    }
}
