/*
 * Binds product details wrapped in CheckWrap to list rows showing image, name, brand and model,
 * sale price and a selection mark driven by the wrapper's check flag.
 */
package com.belsalia.mall.ui.goods.pay;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.CheckWrap;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.utils.GlideImageUtil;

import java.util.List;

public class GoodsPayAlsoBuyListAdapter extends BaseQuickAdapter<CheckWrap<QueryProductDetailResponse.Data>, BaseViewHolder> {
    public GoodsPayAlsoBuyListAdapter(List<CheckWrap<QueryProductDetailResponse.Data>> data) {
        super(R.layout.item_order_pay_goods_also_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckWrap<QueryProductDetailResponse.Data> checkWrap) {
        QueryProductDetailResponse.Data item = checkWrap.getCotent();
        ImageView iv = holder.getView(R.id.iv);
        GlideImageUtil.loadImage(item.getProIconUrl(), iv, R.drawable.img_default_goods);
        holder.setText(R.id.tv_title, item.getProName());
        // Brand and model are joined with " | "; a null value shows as the text null through
        // string concatenation.
        holder.setText(R.id.tv_sub_title, item.getProBrand() + " | " + item.getProModel());
        holder.setText(R.id.tv_price, item.getSalePrice() + "");

        View view = holder.getView(R.id.iv_select);
        // Both branches set the state because rows are recycled, so a holder reused from a checked
        // item would otherwise keep its selected look.
        if (checkWrap.isCheck()) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
    }
}
