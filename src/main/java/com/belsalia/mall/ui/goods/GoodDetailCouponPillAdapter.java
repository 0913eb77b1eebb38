/*
 * Renders each OneCouponBean as a single pill label: a fixed product-coupon prefix followed by the
 * coupon money run through Util.keepTwo. No click handling or other fields are bound.
 */
package com.belsalia.mall.ui.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.utils.Util;

import java.util.List;

/**
 * 商品详情 - 商品优惠券胶囊列表 Adapter
 */
public class GoodDetailCouponPillAdapter extends BaseQuickAdapter<OneCouponBean, BaseViewHolder> {

    public GoodDetailCouponPillAdapter(List<OneCouponBean> data) {
        super(R.layout.item_good_detail_coupon_pill, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OneCouponBean item) {
        holder.setText(R.id.tv_pill,
                "商品券·立减¥" + Util.keepTwo(item.getMoney()));
    }
}
