/*
 * Binds product rows for the goods linked to a coupon. Each row shows an image, brand and model,
 * activity badges, a price, tag icons, a pre-sale marker and the title. Three setters give
 * screen-level settings: a sale-price switch, a forced "reduce" tag and the current home tab
 * position. convert reads these on every bind. The setters do not refresh the list, so rows
 * already shown pick up a change only when they are next bound. Login state is read from SPUtil on
 * each bind. Logged-out users therefore see the unlogin price view instead of a number.
 */
package com.belsalia.mall.ui.user.coupon;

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
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.home.HomeConst;
import com.belsalia.mall.ui.home.comp.GoodActivityComp;
import com.belsalia.mall.ui.home.comp.PreSaleComp;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.SPUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CouponGoodAdapter extends BaseQuickAdapter<QueryProductDetailResponse.Data, BaseViewHolder> {
    /**
     * Current tab position. When it equals HomeConst.TAB_POS_DISCOUNT, the reduce icon is shown on
     * any row whose tag bar is visible.
     */
    private int nowPos = 0;
    private boolean isSale = false;
    private boolean isSubtract = false;


    public CouponGoodAdapter(List<QueryProductDetailResponse.Data> datas) {
        super(R.layout.item_coupon_good, datas);

    }

    public void setSubtract(boolean subtract) {
        this.isSubtract = subtract;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    public void setNowPos(int pos) {
        nowPos = pos;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, QueryProductDetailResponse.Data data) {
        ImageView iv = baseViewHolder.getView(R.id.iv);
        Glide.with(iv.getContext()).load(data.getProIconUrl()).fallback(R.drawable.ic_empty).placeholder(R.drawable.ic_empty).apply(new RequestOptions().transform(new CenterCrop())).into(iv);
        baseViewHolder.setText(R.id.tv_sub_title, data.getProBrand() + "|" + data.getProModel());
        initChild(baseViewHolder.getView(R.id.flex_tips), data.getActivityViewList());


        View ivCart = baseViewHolder.getView(R.id.iv_add_to_shop_cart);
        boolean isLogin = SPUtil.getInstance().isLogin();
        if (isLogin) {
            baseViewHolder.getView(R.id.ll_price).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_unlogin_price).setVisibility(View.GONE);
            TextView tv = baseViewHolder.getView(R.id.tv_price);
            // A showPrice of "1" replaces the price with a contact-service text. The cart icon
            // becomes INVISIBLE rather than GONE, so the row layout keeps its space.
            if (!StringUtils.isEmpty(data.getShowPrice()) && data.getShowPrice().equals("1")) {
                tv.setText("详询客服");
                ivCart.setVisibility(View.INVISIBLE);
            } else {
                float price = data.getProPrice();
                // With setSale(true) the sale price is shown. Otherwise proPrice is shown.
                tv.setText(UIUtils.formatPriceNumber(isSale ? data.getSalePrice() : price));
                ivCart.setVisibility(View.VISIBLE);
            }
        } else {
            baseViewHolder.getView(R.id.ll_price).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_unlogin_price).setVisibility(View.VISIBLE);
        }
        baseViewHolder.addOnClickListener(R.id.iv_add_to_shop_cart);

        boolean hasRed = false;
        // This reads as (subtractFlag == 1) || isSubtract. With setSubtract(true), every row gets
        // the red reduce tag, whatever its own flag says.
        if (data.getSubtractFlag() != null && data.getSubtractFlag() == 1 || isSubtract) {
            hasRed = true;
        }
        boolean hasInstallment = false;
        if (data.getPaymentDayStatus() != null && data.getPaymentDayStatus().equals("1")) {
            hasInstallment = true;
        }
        // The tag bar appears only if at least one tag applies. Example: a row with no subtract
        // flag but paymentDayStatus "1" shows the bar. It shows the installment icon, and shows
        // the reduce icon as well only when nowPos is the discount tab.
        if (!hasRed && !hasInstallment) {
            baseViewHolder.getView(R.id.ll_tag).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.iv_reduce).setVisibility((hasRed || nowPos == HomeConst.TAB_POS_DISCOUNT) ? View.VISIBLE : View.GONE);
            baseViewHolder.getView(R.id.iv_installment).setVisibility(hasInstallment ? View.VISIBLE : View.GONE);
        }

        PreSaleComp preSaleComp = baseViewHolder.getView(R.id.comp_presale);
        // Only a releaseFlag of exactly 3 shows the pre-sale component. Null and other values hide
        // it.
        if (data.getReleaseFlag() != null && data.getReleaseFlag() == 3) {
            preSaleComp.setVisibility(View.VISIBLE);
        } else {
            preSaleComp.setVisibility(View.GONE);
        }

        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        tvTitle.setText(data.getProName());
        // For strict-selection products, the plain title set just above is set again through
        // UIUtils.loadYanXuanImageSpan. This adds a prefix string and the badge drawable, with
        // sizes converted from dp.
        if (data.getIsStrict() != null && data.getIsStrict()) {
            UIUtils.loadYanXuanImageSpan(tvTitle, "[图片]" + data.getProName(), R.drawable.ic_good_yanxuan, UIUtils.dip2px(40)
                    ,  UIUtils.dip2px(14), UIUtils.dip2px(4));
        }
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Rebuilds the activity badges on every bind: removeAllViews drops the badges of the row this
     * recycled view showed before. An empty or null list only hides the container and leaves its
     * old children in place.
     */
    private void initChild(ViewGroup container, List<QueryProductDetailResponse.Data.ActivityViewListDTO> mData) {

        if (mData != null && !mData.isEmpty()) {
            container.setVisibility(View.VISIBLE);
            container.removeAllViews();
            for (int i = 0; i < mData.size(); i++) {
                GoodActivityComp item = new GoodActivityComp(mContext);
                item.setData(mData.get(i));
                container.addView(item);
            }
        } else {
            container.setVisibility(View.GONE);
        }

    }
}
