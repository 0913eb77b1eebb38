/*
 * Binds each product of an order's detail to one row. Each row gets its image, a title with a gift
 * icon when the product is a gift, and a brand and model line. It also shows exactly one of three
 * price blocks, the quantity, and an add-to-cart button whose clicks go to the host through the
 * adapter's child-click listener. Item IDs come from the product's string id parsed as a long.
 */
package com.belsalia.mall.ui.order;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.OrderDetailResp;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.FloatCompare;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.textview.MoneyTextView;

import java.util.List;

public class OrderDetailListAdapter extends BaseQuickAdapter<OrderDetailResp.Data.CompaniesDTO.ProductsDTO, BaseViewHolder> {
    public OrderDetailListAdapter(List<OrderDetailResp.Data.CompaniesDTO.ProductsDTO> data) {
        super(R.layout.item_order_detail_goods, data);
    }

    @Override
    public long getItemId(int position) {
        // With no data the id is 0; otherwise the product id string must parse as a long, so
        // "1024" gives 1024 and a non-numeric id throws NumberFormatException.
        if(Util.isEmpty(mData)){
            return 0;
        }else{
            return Long.parseLong(mData.get(position).getId());
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailResp.Data.CompaniesDTO.ProductsDTO item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideImageUtil.loadImage(item.getProIcon(), iv, R.drawable.img_default_goods);
        TextView tvTitle = helper.getView(R.id.tv_title);

        // The null check comes first because getGiveFlag returns a boxed value that would throw on
        // unboxing; only flag 1 gets the prefixed title with the gift drawable at 15x15 dp and a 3
        // dp value.
        if(item.getGiveFlag()!=null&& item.getGiveFlag() == 1){
            String prefix ="[图片]";
            String ori = prefix+item.getProName();
            UIUtils.loadYanXuanImageSpan(tvTitle,ori, R.drawable.ic_order_detail_gift,UIUtils.dip2px(15),UIUtils.dip2px(15),UIUtils.dip2px(3));
        }else{
            tvTitle.setText(item.getProName());
        }
        helper.setText(R.id.tv_sub_title, item.getProBrand() + " | " + item.getProModel());
        // The list price arrives as a string and is parsed here, while the paid price is already a
        // float.
        float price = Float.parseFloat(item.getProPrice());
        float paid = item.getPaidPrice();
        // Prices stay hidden when showPrice is null or 1; any other value shows them.
        boolean priceHidden = item.getShowPrice() == null || item.getShowPrice()==1;

        // The three setGone calls below make exactly one block visible: hidden prices show
        // ll_price_hidden; visible prices show ll_paid when FloatCompare.compare(price, paid) is
        // true, and ll_price otherwise.
        boolean paidFlag = !priceHidden && FloatCompare.compare(price, paid);

        helper.setGone(R.id.ll_paid, paidFlag);
        helper.setGone(R.id.ll_price, !priceHidden && !paidFlag);
        helper.setGone(R.id.ll_price_hidden, priceHidden);
        MoneyTextView tvPaidPrice = helper.getView(R.id.tv_paid_price);
        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);
        MoneyTextView tvPrice = helper.getView(R.id.tv_price);

        // The paid amount goes in the money view, and the list price is struck through with a yen
        // prefix; a price of 99.5 renders as "¥99.5".
        if (paidFlag) {
            tvPaidPrice.setAmount(paid);
            tvOriginPrice.setText("¥" + price);
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else if(!priceHidden){
            tvPrice.setAmount(price);
        }
        helper.setText(R.id.tv_num_no_change, "x" + item.getBuyNumber());
        TextView tvAddShipCart= helper.getView(R.id.tv_add_ship_cart);

        // Only gift flags 0 and 3 show the button; INVISIBLE rather than GONE keeps its space so
        // rows line up.
        if(item.getGiveFlag()!=null&&(item.getGiveFlag()==0||item.getGiveFlag()==3)){
            tvAddShipCart.setVisibility(View.VISIBLE);
        }else{
            tvAddShipCart.setVisibility(View.INVISIBLE);
        }

        // Registered on every bind so the host's item child click listener gets the position of
        // the tapped row.
        helper.addOnClickListener(R.id.tv_add_ship_cart);

    }
}
