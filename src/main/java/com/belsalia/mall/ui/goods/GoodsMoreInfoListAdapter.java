/*
 * Binds GoodsMoreInfoBean items into item_goods_more_info rows. Each row shows a description and a
 * title, with a top icon chosen by UIUtils.getParamImg from the item's param type. Every row is
 * made non-clickable.
 */
package com.belsalia.mall.ui.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.view.textview.TextImageView;

import java.util.List;

public class GoodsMoreInfoListAdapter extends BaseQuickAdapter<GoodsMoreInfoBean, BaseViewHolder> {


    public GoodsMoreInfoListAdapter(List<GoodsMoreInfoBean> dataList) {
        super(R.layout.item_goods_more_info, dataList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base binding, so any click setup done there no longer makes the row react
        // to taps.
        holder.itemView.setClickable(false);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsMoreInfoBean item) {
        holder.setText(R.id.tv_desc, item.getDesc());
        int img = UIUtils.getParamImg(item.getParamType());
        TextImageView title = holder.getView(R.id.tv_title);
        // 20 dp is converted to pixels so the top icon is the same square size on every screen
        // density.
        int size = UIUtils.dip2px(20);
        title.setTopDrawable( DrawableUtils.getDrawable(mContext,img),size,size);
        title.setText(item.getName());
    }


}
