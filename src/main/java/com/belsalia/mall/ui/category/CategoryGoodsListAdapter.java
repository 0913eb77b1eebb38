/*
 * Binds product rows for a category's product list, with a custom load-more footer. Each row shows
 * the image, the title, and a "brand | model" subtitle. The price and cart icon depend on the
 * login state read from SPUtil on every bind. A logged-out user sees the info text instead of the
 * price. A logged-in user sees either "详询客服" with a hidden cart icon, or the formatted price with
 * a visible cart icon.
 */
package com.belsalia.mall.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.SPUtil;

import java.util.List;

public class CategoryGoodsListAdapter extends BaseQuickAdapter<QueryProductDetailResponse.Data, BaseViewHolder> {

    public CategoryGoodsListAdapter(List<QueryProductDetailResponse.Data> datas) {
        super(R.layout.item_category_goods, datas);
        // Replaces the library's default footer, so paging through this adapter shows
        // CategoryGoodListMoreView.
        this.setLoadMoreView(new CategoryGoodListMoreView());
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProductDetailResponse.Data item) {
        //商品图片
        GlideImageUtil.loadImage(item.getProIconUrl(), (ImageView) helper.getView(R.id.iv));
        TextView mProductTitleTv = helper.getView(R.id.tv_title);
        // The null check comes first because unboxing a null Integer in the comparison would
        // throw. Only flag 3 gets the pre-sale drawable span; any other value, including null,
        // sets the plain name.
        if (item.getReleaseFlag() != null && item.getReleaseFlag() == 3) {
            UIUtils.loadYanXuanImageSpan(mProductTitleTv, "[图片]" + item.getProName(), R.drawable.ic_pre_sale, UIUtils.dip2px(30), UIUtils.dip2px(20), UIUtils.dip2px(4));//预售
        } else {
            mProductTitleTv.setText(item.getProName());
        }
        //副标题
        helper.setText(R.id.tv_sub_title, item.getProBrand() + " |" + " " + item.getProModel());
        View mShopCart = helper.getView(R.id.iv_add_to_shop_cart);//加入购物车
        TextView mProductPriceTv = helper.getView(R.id.tv_price);//商品实际价格
        TextView mInfoTv = helper.getView(R.id.tv_logout);//登录前信息
        // Read on every bind rather than cached, so rows rebound after a login change pick up the
        // new state.
        boolean isLogin = SPUtil.getInstance().isLogin();
        if (isLogin) {
            mProductPriceTv.setVisibility(View.VISIBLE);
            mInfoTv.setVisibility(View.GONE);
            // StringUtils.isEmpty also returns true for null, so null, "" or "0" all fall to the
            // priced branch. Only exactly "1" hides the price.
            if (!StringUtils.isEmpty(item.getShowPrice()) && item.getShowPrice().equals("1")) {
                //value="0或为空：有价格；1：无价格"
                mProductPriceTv.setText("详询客服");
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift between priced and unpriced items.
                mShopCart.setVisibility(View.INVISIBLE);
            } else {
                //商品实际价格
                mProductPriceTv.setText(UIUtils.formatPriceNumber(item.getProPrice()));
                mShopCart.setVisibility(View.VISIBLE);
            }
        } else {
            mProductPriceTv.setVisibility(View.GONE);
            mInfoTv.setVisibility(View.VISIBLE);
        }
        // Registers the cart icon as a child view, so taps reach the adapter's item-child click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.iv_add_to_shop_cart);
    }
}
