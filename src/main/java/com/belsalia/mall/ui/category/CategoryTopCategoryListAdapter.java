/*
 * Renders the top category strip: an icon and title per category, with one highlighted entry. The
 * entry at selectPos gets a selected title and a visible background view. setSelectPos moves the
 * highlight and redraws the whole list.
 */
package com.belsalia.mall.ui.category;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.GoodsCategoryListResp;
import com.belsalia.mall.utils.GlideImageUtil;

import java.util.List;

public class CategoryTopCategoryListAdapter extends BaseQuickAdapter<GoodsCategoryListResp.CategoryChildren, BaseViewHolder> {

    /**
     * Defaults to 0, so the first category is highlighted before any setSelectPos call.
     */
    private int selectPos = 0;

    public CategoryTopCategoryListAdapter(List<GoodsCategoryListResp.CategoryChildren> datas) {
        super(R.layout.item_layout_category_top_category, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryListResp.CategoryChildren item) {
        // Passes ic_default_category_iv as the image to use alongside the icon URL load.
        GlideImageUtil.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.iv),R.drawable.ic_default_category_iv);
        helper.setText(R.id.tv_title, item.getName());
        if (helper.getAdapterPosition() == selectPos) {
            helper.getView(R.id.tv_title).setSelected(true);
            helper.getView(R.id.view_bg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_title).setSelected(false);
            // GONE rather than INVISIBLE, so unselected entries drop the background view from
            // layout entirely.
            helper.getView(R.id.view_bg).setVisibility(View.GONE);
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // A full refresh is needed because the entry that loses the highlight must be rebound too.
        notifyDataSetChanged();
    }
}
