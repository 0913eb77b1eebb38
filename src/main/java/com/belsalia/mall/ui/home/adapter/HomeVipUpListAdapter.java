/*
 * Shows VIP upgrade goods with a rounded image. For logged-in users it also shows the product
 * price formatted by UIUtils.formatPriceNumber, and other users see the login prompt in its place.
 */
package com.belsalia.mall.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.SPUtil;

import java.util.List;

public class HomeVipUpListAdapter extends BaseQuickAdapter<QueryProductDetailResponse.Data, BaseViewHolder> {
    public HomeVipUpListAdapter(List<QueryProductDetailResponse.Data> list) {
        super(R.layout.layout_vip_up_goods_item,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryProductDetailResponse.Data data) {
        ImageView iv = holder.getView(R.id.iv);
        // Crops the image and rounds its corners by 4dp. ic_empty shows while loading and when the
        // URL is null.
        Glide.with(iv.getContext())
                .load(data.getProIconUrl())
                .fallback(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(4))))
                .into(iv);

        // Both branches set the visibility of both the price row and the prompt, because the cell
        // may be recycled from the opposite login state.
        if(SPUtil.getInstance().isLogin()){
            holder.getView(R.id.ll_price).setVisibility(View.VISIBLE);
            // The price is read into a primitive float and then formatted to text, unlike the
            // first-order list, which prints the raw Float.
            float price = data.getProPrice();
            String priceStr = UIUtils.formatPriceNumber(price);
            holder.setText(R.id.tv_price, priceStr);
            holder.getView(R.id.tv_unlogin_price).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.ll_price).setVisibility(View.GONE);
            holder.getView(R.id.tv_unlogin_price).setVisibility(View.VISIBLE);
        }


    }


}
