/*
 * Binds each product row of the filter list: image, brand and model subtitle, activity tags, price
 * or a logged-out price view, reduction and installment tags, a presale badge and an optional
 * image prefix on the title. The price comes from the login state and the product's showPrice
 * field. The adapter-wide flags set through setSale, setSubtract and setNowPos change how every
 * row is drawn, so they should be set before the list is bound or followed by a refresh. The
 * add-to-cart icon is registered as a child click, so taps reach the adapter's item-child click
 * listener rather than being handled here.
 */
package com.belsalia.mall.ui.home;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.home.comp.GoodActivityComp;
import com.belsalia.mall.ui.home.comp.PreSaleComp;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.SPUtil;

import java.util.List;

public class NewFilterAdapter extends BaseQuickAdapter<QueryProductDetailResponse.Data, BaseViewHolder> {

    private int nowPos = 0;// 从哪个页面过来的
    private final Handler handler = new Handler();
    private boolean isSale = false;// 是否是特价区
    private boolean isSubtract = false;// 是否减

    public NewFilterAdapter(List<QueryProductDetailResponse.Data> data) {
        super(R.layout.item_new_filter, data);
    }

    public void setSubtract(boolean subtract) {
        isSubtract = subtract;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    public void setNowPos(int nowPos) {
        this.nowPos = nowPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QueryProductDetailResponse.Data item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(iv.getContext())
                .load(item.getProIconUrl())
                .fallback(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .apply(new RequestOptions().transform(new CenterCrop()))
                .into(iv);
        // Brand and model are joined with "|"; for example brand A and model B give "A|B".
        helper.setText(R.id.tv_sub_title, item.getProBrand() + "|" + item.getProModel());

        FlexboxLayout flexboxLayout = helper.getView(R.id.flex_tips);
        initChild(flexboxLayout, item.getActivityViewList());

        View addToCartView = helper.getView(R.id.iv_add_to_shop_cart);
        if (SPUtil.getInstance().isLogin()) {
            helper.getView(R.id.ll_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_unlogin_price).setVisibility(View.GONE);
            TextView priceTxt = helper.getView(R.id.tv_price);
            // When showPrice is "1" a fixed text replaces the price and the cart icon is
            // INVISIBLE, which keeps its space in the layout.
            if (!StringUtils.isEmpty(item.getShowPrice()) && item.getShowPrice().equals("1")) {
                priceTxt.setText("详询客服");
                addToCartView.setVisibility(View.INVISIBLE);
            } else {
                float proPrice = item.getProPrice();
                // In the sale area the sale price is shown instead of the regular price.
                priceTxt.setText(UIUtils.formatPriceNumber(isSale ? item.getSalePrice() : proPrice));
                addToCartView.setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.ll_price).setVisibility(View.GONE);
            helper.getView(R.id.tv_unlogin_price).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.iv_add_to_shop_cart);
        // The AND binds before the OR: a row counts as reduced if its own subtractFlag is 1, or if
        // the whole adapter is marked with setSubtract(true).
        boolean subtract = item.getSubtractFlag() != null && item.getSubtractFlag() == 1 || isSubtract;
        boolean installment = item.getPaymentDayStatus() != null && item.getPaymentDayStatus().equals("1");
        if (!subtract && !installment) {
            helper.getView(R.id.ll_tag).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
            // When the list is opened from the discount tab, the reduce icon also shows on rows
            // that have only the installment tag.
            helper.getView(R.id.iv_reduce).setVisibility(subtract || nowPos == HomeConst.TAB_POS_DISCOUNT ? View.VISIBLE : View.GONE);
            helper.getView(R.id.iv_installment).setVisibility(installment ? View.VISIBLE : View.GONE);
        }

        PreSaleComp presaleComp = helper.getView(R.id.comp_presale);
        if (item.getReleaseFlag() != null && item.getReleaseFlag() == 3) {
            presaleComp.setVisibility(View.VISIBLE);
        } else {
            presaleComp.setVisibility(View.GONE);
        }

        TextView tvTitle = helper.getView(R.id.tv_title);
        // The plain title is set first, so a recycled view that last showed a prefixed title is
        // reset for rows where isStrict is false or null.
        tvTitle.setText(item.getProName());
        if (item.getIsStrict()!=null && item.getIsStrict()) {
            // 前缀
            String string = "[图片]" + item.getProName();
            // 拼接两个字符串
            UIUtils.loadYanXuanImageSpan(tvTitle,
                    string, R.drawable.ic_good_yanxuan,
                    UIUtils.dip2px(40),
                    UIUtils.dip2px(14),
                    UIUtils.dip2px(4));
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    private void initChild(@NonNull ViewGroup llActivity, List<QueryProductDetailResponse.Data.ActivityViewListDTO> itemList) {
        // A null or empty list hides the tag area; the old child views are left in place but are
        // not shown.
        if (itemList == null || itemList.isEmpty()) {
            llActivity.setVisibility(View.GONE);
        } else {
            llActivity.setVisibility(View.VISIBLE);
            // Recycled holders still hold the previous row's tags, so they are removed before one
            // GoodActivityComp is added per entry in list order.
            llActivity.removeAllViews();
            for (int i = 0; i < itemList.size(); i++) {
                GoodActivityComp comp = new GoodActivityComp(mContext);
                comp.setData(itemList.get(i));
                llActivity.addView(comp);
            }
        }
    }
}
