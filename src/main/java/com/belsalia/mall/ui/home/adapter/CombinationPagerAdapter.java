/*
 * Feeds a banner with one page per combination package, showing the package name and a two-column
 * grid of up to four of its products. On each bind, onBindView builds a new
 * CombinationGoodsAdapter for the page and wires the clicks. Product and title taps open the
 * package detail by its mix id, and the "see" button opens the mix list screen.
 */
package com.belsalia.mall.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.R;
import com.belsalia.mall.bean.CombineInfo;
import com.belsalia.mall.ui.goods.combine.CombineDetailActivity;
import com.belsalia.mall.ui.goods.mix.MixMainActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CombinationPagerAdapter extends BannerAdapter<CombineInfo, CombinationPagerAdapter.ViewHolder> {
    public CombinationPagerAdapter(List<CombineInfo> list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_combination, parent, false);
        return new ViewHolder(root);
    }


    @Override
    public void onBindView(ViewHolder holder, CombineInfo data, int position, int size) {
        holder.tvTitle.setText(data.getName());
        List<CombineInfo.CombineGoodInfo> list = data.getProductList();

        List<CombineInfo.CombineGoodInfo> fourData;
        // Caps the grid at four items, so seven products give indexes 0 to 3. subList is a view
        // over the original list, so later changes to that list show through. A null list or one
        // of four or fewer items is passed on unchanged.
        if (list != null && list.size() > 4) {
            fourData = list.subList(0, 4);
        } else {
            fourData = list;
        }

        // A new goods adapter is made on every bind, so pages never share one.
        CombinationGoodsAdapter adapter = new CombinationGoodsAdapter(fourData);
        holder.rvGoods.setAdapter(adapter);

        // A tap on any product in the grid opens the whole package, not that single product.
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            toCombineDetail(holder.itemView.getContext(),data.getMallMixId());
        });
        holder.tvTitle.setOnClickListener(v->{
            toCombineDetail(holder.itemView.getContext(),data.getMallMixId());
        });

        holder.viewSee.setOnClickListener(v -> {
            MixMainActivity.Companion.start(holder.itemView.getContext());
        });


    }

    private void toCombineDetail(Context context,String id) {
        CombineDetailActivity.Companion.startActivity(context,id);
    }


    /**
     * Returning the position gives every page its own view type, so RecyclerView never reuses a
     * holder built for one page at another position.
     */
    @Override
    public int getItemViewType(int position) { return position;}

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        RecyclerView rvGoods;
        View viewSee;

        public ViewHolder(View itemView) {
            super(itemView);
            viewSee = itemView.findViewById(R.id.btn_to_see);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rvGoods = itemView.findViewById(R.id.iv_child_goods);
            // Two columns lay the capped four products out as a 2 by 2 grid.
            rvGoods.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        }
    }
}
