/*
 * Shows first-order goods with their image. For logged-in users it also shows a price that prefers
 * the first-order coupon price, and logged-out users see a login prompt in place of the price row.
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

public class HomeFirstListAdapter extends BaseQuickAdapter<QueryProductDetailResponse.Data, BaseViewHolder> {
    public HomeFirstListAdapter(List<QueryProductDetailResponse.Data> list) {
        super(R.layout.item_layout_first_order_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryProductDetailResponse.Data data) {
        ImageView iv = holder.getView(R.id.iv);
        Glide.with(iv.getContext())
                .load(data.getProIconUrl())
                .fallback(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(4))))
                .into(iv);

        // Both branches set both views, since the cell may be recycled from the other login state.
        if(SPUtil.getInstance().isLogin()){
            holder.getView(R.id.ll_price).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_unlogin_price).setVisibility(View.GONE);
            Float cardPrice = null;
            // The coupon price is used when present, otherwise the product price, and a missing
            // value becomes 0.0. For example, a null coupon price and a product price of 59.9f
            // give 59.9.
            if(data.getFirstOrderCouponPrice() != null){
                cardPrice = data.getFirstOrderCouponPrice();
            }else {
                cardPrice = data.getProPrice();
            }
            cardPrice = cardPrice == null ? 0.0f : cardPrice;
            // The Float becomes text through its default toString with no price formatting, so 10f
            // shows as "10.0".
            holder.setText(R.id.tv_price, "" + cardPrice);
        } else{
            holder.getView(R.id.ll_price).setVisibility(View.GONE);
            holder.getView(R.id.tv_unlogin_price).setVisibility(View.VISIBLE);
        }


    }


}
