/*
 * Binds one product of a combination package into a grid cell and shows its image and its mix
 * price. The cell list comes from CombinationPagerAdapter, which passes at most four products per
 * package.
 */
package com.belsalia.mall.ui.home.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.CombineInfo;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.view.textview.MoneyTextView;

import java.util.List;

public class CombinationGoodsAdapter extends BaseQuickAdapter<CombineInfo.CombineGoodInfo, BaseViewHolder> {
    public CombinationGoodsAdapter(List<CombineInfo.CombineGoodInfo> list) {
        super(R.layout.layout_home_combination_goods_item, list);
    }

    /**
     * Runs on every bind and sets both the image and the price each time, so a recycled cell never
     * keeps the previous product.
     */
    @Override
    protected void convert(BaseViewHolder holder, CombineInfo.CombineGoodInfo data) {

        //商品图
        ImageView iv = holder.getView(R.id.iv);
        GlideImageUtil.loadImage(data.getProIcon(), iv, R.drawable.img_default_goods);
        // Crops to fill the view and rounds the corners by 4dp. ic_empty shows while loading and
        // when the URL is null.
        Glide.with(iv.getContext())
                .load(data.getProIcon())
                .fallback(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(4))))
                .into(iv);

        //卡片价格
        MoneyTextView tvPrice = holder.getView(R.id.tv_price);
        // An empty or null mix price shows as 0. Otherwise the string is parsed, so "199.5"
        // displays 199.5, and a non-numeric string makes parseDouble throw NumberFormatException.
        String mixPrice = data.getMixPrice();
        tvPrice.setAmount(Double.parseDouble(StringUtils.isEmpty(mixPrice)?"0":mixPrice));
    }
}
