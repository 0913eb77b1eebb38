/*
 * Renders the child categories inside an expanded left-column row. Every row has a white
 * background, and only the row at selectPos is bold and in the selected state. The parent adapter
 * sets the selection through setSelectPos after creating this adapter.
 */
package com.belsalia.mall.ui.category;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.GoodsCategoryListResp;
import com.belsalia.mall.utils.NewUtilsKt;

import java.util.List;

public class CategoryLeftChildCategoryListAdapter extends BaseQuickAdapter<GoodsCategoryListResp.BaseCategoryChild, BaseViewHolder> {

    /**
     * Starts at -1, which matches no adapter position, so no child is highlighted until
     * setSelectPos is called.
     */
    private int selectPos = -1;

    public CategoryLeftChildCategoryListAdapter(List<GoodsCategoryListResp.BaseCategoryChild> data) {
        super(R.layout.item_layout_category_left_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryListResp.BaseCategoryChild item) {
        helper.itemView.setBackgroundColor(0xffffffff);
        TextView mTitleTv = helper.getView(R.id.tv_title);
        // The name passes through formatTextWithLineLimit with a limit of 4 before display.
        mTitleTv.setText(NewUtilsKt.formatTextWithLineLimit(item.getName(), 4));
        mTitleTv.setTypeface(null, selectPos == helper.getAdapterPosition() ? Typeface.BOLD : Typeface.NORMAL);
        if (helper.getAdapterPosition() == selectPos) {
            mTitleTv.setTypeface(null, Typeface.BOLD);
            // setSelected(true) lets a state-list selector on the title change its look for the
            // chosen child.
            mTitleTv.setSelected(true);
        } else {
            mTitleTv.setTypeface(null, Typeface.NORMAL);
            mTitleTv.setSelected(false);
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

}
