/*
 * Binds SearchFilterBean items into item_filter_tag rows. Each row shows the item's name in a
 * TextView, which is marked selected when that name equals selectName; TextUtils.equals compares
 * without failing on null.
 */
package com.belsalia.mall.ui.search;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;

import java.util.List;

public class SearchFilterTagAdapter extends BaseQuickAdapter<SearchFilterBean, BaseViewHolder> {

    private String selectName = "";

    public SearchFilterTagAdapter(List<SearchFilterBean> data) {
        super(R.layout.item_filter_tag, data);
    }

    /**
     * This only stores the name. Rows already on screen keep their state until the adapter is
     * notified and rebinds them.
     */
    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchFilterBean data) {
        TextView tv = baseViewHolder.getView(R.id.tv);
        tv.setText(data.getName());
        if (TextUtils.equals(selectName, data.getName())) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
    }
}
