/*
 * Fills one image cell per order detail in the multi-product row of the order list; no text is
 * bound.
 */
package com.belsalia.mall.ui.order;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.QueryOrderPageResponse;
import com.belsalia.mall.utils.GlideImageUtil;

import java.util.List;

/**
 * The product images of an order row with several products (item_order_list_multi_image).
 */
public class ListItemMultiListAdapter extends BaseQuickAdapter<QueryOrderPageResponse.Data.OneOrderItem.Detail, BaseViewHolder> {

    public ListItemMultiListAdapter(List<QueryOrderPageResponse.Data.OneOrderItem.Detail> data) {
        super(R.layout.item_order_list_multi_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrderPageResponse.Data.OneOrderItem.Detail item) {
        ImageView iv = helper.getView(R.id.iv);
        // Each cell loads the detail's product icon, with img_default_goods passed as the fallback
        // image.
        GlideImageUtil.loadImage(item.getProIcon(), iv, R.drawable.img_default_goods);
    }
}
