/*
 * Binds the main home product card: image rounded at the top, brand and model line, activity tags,
 * price or login prompt, add-to-cart button and status badges. Three setters change how cards are
 * drawn. setSale switches the shown price to the sale price, setSubtract forces the reduction tag
 * on every card, and setNowPos stores the current tab so the discount tab can show the reduction
 * icon. These flags are read only inside convert, so cards already on screen change only when they
 * are rebound.
 */
package com.belsalia.mall.ui.home.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.home.HomeConst;
import com.belsalia.mall.ui.home.comp.GoodActivityComp;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.SPUtil;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<QueryProductDetailResponse.Data, BaseViewHolder> {

    /**
     * Tab index compared with HomeConst.TAB_POS_DISCOUNT in convert.
     */
    private int nowPos = 0;
    private final Handler handler = new Handler();

    private boolean isSale= false;

    public void setSubtract(boolean subtract) {
        isSubtract = subtract;
    }

    /**
     * When true, hasSubtract is true for every item regardless of its own subtract flag.
     */
    private boolean isSubtract = false;

    public HomeListAdapter() {
        this(null);
    }

    public HomeListAdapter(List<QueryProductDetailResponse.Data> list) {
        super(R.layout.item_home_good_list,list);
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    public void setNowPos(int pos) {
        this.nowPos = pos;
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryProductDetailResponse.Data data) {
        ImageView iv = holder.getView(R.id.iv);
        // Only the top two corners are rounded, by 10dp. GranularRoundedCorners takes the radii in
        // the order top-left, top-right, bottom-right, bottom-left.
        Glide.with(iv.getContext())
                .load(data.getProIconUrl())
                .fallback(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),new GranularRoundedCorners(UIUtils.dip2px(10),
                                UIUtils.dip2px(10),0,0)))
                .into(iv);

        holder.setText(R.id.tv_sub_title,data.getProBrand()+" | "+data.getProModel());

        FlexboxLayout flTags = holder.getView(R.id.flex_tips);
        initChild(flTags,data.getActivityViewList());

        View iv_add_to_shop_cart = holder.getView(R.id.iv_add_to_shop_cart);

        if(SPUtil.getInstance().isLogin()){
            holder.getView(R.id.ll_price).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_unlogin_price).setVisibility(View.GONE);
            //卡片价格
            TextView tvPrice = holder.getView(R.id.tv_price);
            // A showPrice of "1" replaces the price with a contact-support text and hides the cart
            // button as INVISIBLE, which keeps its space. Any other value, or an empty one, shows
            // the formatted product price, or the sale price when isSale is set.
            if(!StringUtils.isEmpty(data.getShowPrice()) && data.getShowPrice().equals("1")){
                tvPrice.setText("详询客服");
                iv_add_to_shop_cart.setVisibility(View.INVISIBLE);
            }else{
                float price = data.getProPrice();
                String priceStr = UIUtils.formatPriceNumber(isSale ? data.getSalePrice() : price);
                tvPrice.setText(priceStr);
                iv_add_to_shop_cart.setVisibility(View.VISIBLE);
            }
        }else{
            holder.getView(R.id.ll_price).setVisibility(View.GONE);
            holder.getView(R.id.tv_unlogin_price).setVisibility(View.VISIBLE);
        }


        // Registers the cart button as a child click, so its taps go to the adapter's item child
        // click listener rather than the item click.
        holder.addOnClickListener(R.id.iv_add_to_shop_cart);

        ImageView iv_sale_out = holder.getView(R.id.iv_sale_out);
        // Release flag 2 shows the sold-out badge, and flag 3, checked below, shows the pre-sale
        // badge. A null flag shows neither.
        if(data.getReleaseFlag() != null && data.getReleaseFlag() == 2){
            iv_sale_out.setVisibility(View.VISIBLE);
            GlideImageUtil.loadImage("https://cdn.shop.example/mall/goods_icon7.png",iv_sale_out);
        }else{
            iv_sale_out.setVisibility(View.GONE);
        }



        // && binds tighter than ||, so this reads (flag == 1) || isSubtract. For example, a null
        // flag with isSubtract true gives true.
        boolean hasSubtract = data.getSubtractFlag()!=null
                &&  data.getSubtractFlag() == 1
                || isSubtract;
        boolean hasInstallment = data.getPaymentDayStatus()!=null
                &&  data.getPaymentDayStatus().equals("1");//1 开启

        // The tag row shows when either tag applies. Inside it, the reduce icon also appears on
        // the discount tab, so an installment-only item on that tab shows both icons.
        if(!hasSubtract && !hasInstallment){
            holder.getView(R.id.ll_tag).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_reduce).setVisibility((hasSubtract || (nowPos == HomeConst.TAB_POS_DISCOUNT)) ? View.VISIBLE: View.GONE);
            holder.getView(R.id.iv_installment).setVisibility(hasInstallment ? View.VISIBLE:View.GONE);
        }

        //预约销售
        ImageView iv_pre_sale = holder.getView(R.id.iv_pre_sale);
        if(data.getReleaseFlag() != null && data.getReleaseFlag() == 3) {//预售
            iv_pre_sale.setVisibility(View.VISIBLE);
        }else {
            iv_pre_sale.setVisibility(View.GONE);
        }

        TextView tvTitle = holder.getView(R.id.tv_title);
        // Plain text is set first so a recycled cell never keeps the previous item's span. Strict
        // items then get the span version, built from a placeholder token before the name, the
        // drawable and three dp sizes.
        tvTitle.setText(data.getProName());
        if(data.getIsStrict()!= null && data.getIsStrict()){
            UIUtils.loadYanXuanImageSpan(tvTitle,"[图片]"+data.getProName(),R.drawable.ic_good_yanxuan,UIUtils.dip2px(40),UIUtils.dip2px(14),UIUtils.dip2px(4));
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);


    }

    /**
     * Called on every bind. A null or empty list hides the row. Otherwise removeAllViews clears
     * tags left over from a recycled card, and then one GoodActivityComp is added per activity
     * entry.
     */
    private void initChild(ViewGroup root, List<QueryProductDetailResponse.Data.ActivityViewListDTO> list) {
        if (list == null || list.isEmpty()) {
            root.setVisibility(View.GONE);
            return;
        }

        root.setVisibility(View.VISIBLE);
        root.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            GoodActivityComp comp = new GoodActivityComp(mContext);
            comp.setData(list.get(i));
            root.addView(comp);
        }
    }

}
