/*
 * Renders the left category column as expandable rows. Only the row at selectPos is highlighted
 * and expanded; it gets a fresh nested CategoryLeftChildCategoryListAdapter showing its children,
 * with child selectChildPos highlighted. Every tap, on a title or a child, posts a
 * LeftChildClick(parent, child) event on the default EventBus instead of changing selection here.
 * Selection changes only through setSelectPos, which redraws every row.
 */
package com.belsalia.mall.ui.category;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.GoodsCategoryListResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryLeftCategoryListAdapter extends BaseQuickAdapter<GoodsCategoryListResp.CategoryChildren2, BaseViewHolder> {
    /**
     * Both default to 0, so before any setSelectPos call the first row is expanded with its first
     * child highlighted.
     */
    private int selectPos = 0;
    private int selectChildPos = 0;

    public CategoryLeftCategoryListAdapter(List<GoodsCategoryListResp.CategoryChildren2> data) {
        super(R.layout.item_layout_category_left_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryListResp.CategoryChildren2 item) {
        View indicateV = helper.getView(R.id.v_select);
        TextView mTitleTv = helper.getView(R.id.tv_title);
        mTitleTv.setText(item.getName());
        RecyclerView mRv = helper.getView(R.id.rv);
        // Stores the position on the title view so the click listener can read the row index at
        // click time. A position captured in the closure could go stale after rebinding.
        mTitleTv.setTag(helper.getAdapterPosition());
        if (helper.getAdapterPosition() == selectPos) {
            helper.itemView.setBackgroundColor(0xffffffff);
            mTitleTv.setTypeface(null, Typeface.BOLD);
            indicateV.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.VISIBLE);
            // A new child adapter is built on each bind of the selected row, so its child list
            // always matches the current item.
            CategoryLeftChildCategoryListAdapter adapter = new CategoryLeftChildCategoryListAdapter(item.getChildren());
            mRv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            // This second manager replaces the one set just above. It blocks vertical scrolling so
            // the nested list sizes to its content and scrolling stays with the outer list.
            mRv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Sends the field selectPos as read when the tap happens, together with the
                    // tapped child index. For example, a tap on the third child under row 2 posts
                    // (2, 2).
                    EventBus.getDefault().post(new LeftChildClick(selectPos,position));
                }
            });
            adapter.setSelectPos(selectChildPos);
            mTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already-selected title re-posts the current child index, so the
                    // child selection is kept rather than reset.
                    EventBus.getDefault().post(new LeftChildClick((int) v.getTag(), selectChildPos));
                }
            });
        } else {
            helper.itemView.setBackgroundColor(0);
            mTitleTv.setTypeface(null, Typeface.NORMAL);
            indicateV.setVisibility(View.INVISIBLE);
            mRv.setVisibility(View.GONE);
            mTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any other title posts child 0. For example, with row 2 selected, a
                    // tap on row 4 posts (4, 0).
                    EventBus.getDefault().post(new LeftChildClick((int) v.getTag(), 0));
                }
            });
        }
    }

    public void setSelectPos(int selectPos, int selectChildPos) {
        this.selectPos = selectPos;
        this.selectChildPos = selectChildPos;
        // Rebinds all rows, because both the old and the new selected row change appearance and
        // one of them collapses.
        notifyDataSetChanged();
    }

}
