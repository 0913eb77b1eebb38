/*
 * Renders filter tags, marking only the tag at selectPos as selected. Callers set the selection
 * and read it back through getSelectPos.
 */
package com.belsalia.mall.ui.category;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.CategoryTagsResp;

import java.util.List;

public class CategoryTagsAdapter extends BaseQuickAdapter<CategoryTagsResp.TagData, BaseViewHolder> {

    /**
     * -1 matches no position, so no tag is selected at first, and getSelectPos returns -1 until
     * one is chosen.
     */
    private int selectPos = -1;

    public CategoryTagsAdapter(List<CategoryTagsResp.TagData> datas) {
        super(R.layout.item_filter_category_little_tag, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryTagsResp.TagData item) {
        helper.setText(R.id.tv, item.getName());
        if (helper.getAdapterPosition() == selectPos) {
            // Only the view's selected state changes, so its look comes from the layout's selector
            // resources.
            helper.getView(R.id.tv).setSelected(true);
        } else {
            helper.getView(R.id.tv).setSelected(false);
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Refreshes every row so the previously selected tag is cleared as well.
        notifyDataSetChanged();
    }

    public int getSelectPos(){
        return selectPos;
    }
}
