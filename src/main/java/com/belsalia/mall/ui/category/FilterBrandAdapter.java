/*
 * Binds brand filter items to item_filter_tag: each row's TextView shows the brand name, and its
 * selected state follows the item's check flag, so a redraw after a check change updates that
 * row's look.
 */
package com.belsalia.mall.ui.category;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;

import java.util.List;

public class FilterBrandAdapter extends BaseQuickAdapter<FilterTagBrand, BaseViewHolder> {

    public FilterBrandAdapter(List<FilterTagBrand> data) {
        super(R.layout.item_filter_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterTagBrand item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getName());
        if (item.isCheck()) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
    }
}
