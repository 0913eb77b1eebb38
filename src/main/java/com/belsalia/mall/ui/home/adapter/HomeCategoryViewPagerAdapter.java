/*
 * Backs a pager in which each page shows two products side by side, taken from a list of product
 * pairs. setData replaces the whole page list and redraws. On bind, each page reads its first two
 * products, loads their images, shows prices or login prompts by the current login state, and
 * wires both cards to the product detail screen. The stored context is cast to Activity to open
 * that screen, so the adapter must be built with an Activity.
 */
package com.belsalia.mall.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.ViewUtils;
import com.belsalia.mall.view.textview.MoneyTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryViewPagerAdapter extends RecyclerView.Adapter<HomeCategoryViewPagerAdapter.ViewPagerViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called. Each inner list is one
     * page.
     */
    private List<List<QueryProductDetailResponse.Data>> mList = new ArrayList<>();

    public HomeCategoryViewPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_home_category, parent, false),parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        if (mList.isEmpty()) {
            return;
        }

        // Each page must hold at least two products. Only indexes 0 and 1 are read, so a third
        // product is ignored and a one-item list makes get(1) throw IndexOutOfBoundsException.
        List<QueryProductDetailResponse.Data> oneProducts = mList.get(position);

        QueryProductDetailResponse.Data one = oneProducts.get(0);
        QueryProductDetailResponse.Data two = oneProducts.get(1);
        // Both images get the same center crop, 4dp corner rounding and ic_empty placeholder,
        // which also shows for a null URL.
        Glide.with(holder.iv1.getContext())
                .load(one.getProIconUrl())
                .fallback(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(4))))
                .into(holder.iv1);
        Glide.with(holder.iv2.getContext())
                .load(two.getProIconUrl())
                .fallback(R.drawable.ic_empty)
                .placeholder(R.drawable.ic_empty)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(4))))
                .into(holder.iv2);

        // Login state is read on every bind, so rebound pages pick up a login change. Both
        // branches set all four views because holders are reused.
        if (SPUtil.getInstance().isLogin()) {
            holder.unlogin.setVisibility(View.GONE);
            holder.unlogin1.setVisibility(View.GONE);
            holder.price1.setVisibility(View.VISIBLE);
            holder.price2.setVisibility(View.VISIBLE);
            holder.price1.setAmount(one.getProPrice());
            holder.price2.setAmount(two.getProPrice());
        }else {
            holder.unlogin.setVisibility(View.VISIBLE);
            holder.unlogin1.setVisibility(View.VISIBLE);
            holder.price1.setVisibility(View.GONE);
            holder.price2.setVisibility(View.GONE);
        }



        // The listeners capture this bind's products, and rebinding replaces them, so a reused
        // holder opens the product it currently shows.
        holder.cl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGoodDetail(one);
            }
        });
        holder.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGoodDetail(two);
            }
        });

    }

    /**
     * The cast throws ClassCastException if the adapter was built with a context that is not an
     * Activity.
     */
    private void toGoodDetail(QueryProductDetailResponse.Data oneProducts) {
        GoodsDetailActivity.toDetail((Activity) mContext,oneProducts);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every page. The list must not be null,
     * because getItemCount calls size on it.
     */
    public void setData(List<List<QueryProductDetailResponse.Data>> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds the two product cards of one page. The trailing 1 in a view id marks the second card.
     */
    class ViewPagerViewHolder extends RecyclerView.ViewHolder {


        private ImageView iv1;
        private ImageView iv2;
        private MoneyTextView price1;
        private MoneyTextView price2;
        private TextView unlogin;
        private TextView unlogin1;
        private View cl1;
        private View cl2;

        public ViewPagerViewHolder(View itemView, Context context) {
            super(itemView);

            iv1 = itemView.findViewById(R.id.iv_good_cover);
            iv2 = itemView.findViewById(R.id.iv_good_cover1);

            price1 = itemView.findViewById(R.id.tv_price);
            price2 = itemView.findViewById(R.id.tv_price1);

            unlogin = itemView.findViewById(R.id.tv_unlogin_price);
            unlogin1 = itemView.findViewById(R.id.tv_unlogin_price1);

            cl1 = itemView.findViewById(R.id.cl1);
            cl2 = itemView.findViewById(R.id.cl2);

            View ll1 = itemView.findViewById(R.id.ll_price);
            View ll2 = itemView.findViewById(R.id.ll_price1);

            // Both price rows get the same rounded background with a 3dp radius, built once per
            // holder rather than on every bind.
            ViewUtils.setBackgroundDrawable(ll1, DrawableUtils.makeRoundDrawable(-200210, UIUtils.dip2px(3)));
            ViewUtils.setBackgroundDrawable(ll2, DrawableUtils.makeRoundDrawable(-200210, UIUtils.dip2px(3)));
        }
    }
}
