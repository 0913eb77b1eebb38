/*
 * Draws the left category column of the filter screen, where the selected row expands into a list
 * of its children. The selected position comes from dataVM's leftSelectPos LiveData and is 0 when
 * the view model or its value is missing. Tapping a title posts that row's position, resets the
 * child selection to -1 and redraws every row so the highlight and expansion move. Click handlers
 * use dataVM directly, so setViewModel must be called before rows can be tapped.
 */
package com.belsalia.mall.ui.home;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.GoodsCategoryListResp;
import com.belsalia.mall.ui.category.CategoryLeftChildCategoryListAdapter;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.List;

public class NewFilterLeftCategoryListAdapter extends BaseQuickAdapter<GoodsCategoryListResp.CategoryChildren2, BaseViewHolder> {
    private NewFilterVM dataVM;

    public NewFilterLeftCategoryListAdapter(List<GoodsCategoryListResp.CategoryChildren2> data) {
        super(R.layout.item_layout_category_left_category, data);
    }

    public void setViewModel(NewFilterVM dataVM) {
        this.dataVM = dataVM;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsCategoryListResp.CategoryChildren2 item) {
        View vLine = helper.getView(R.id.v_select);

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        RecyclerView rv = helper.getView(R.id.rv);

        // The row's position is stored on the title so its click handler can post it back without
        // keeping a reference to the holder.
        tvTitle.setTag(helper.getAdapterPosition());
        int selPos = 0;
        if (dataVM != null && dataVM.getLeftSelectPos() != null && dataVM.getLeftSelectPos().getValue() != null) {
            selPos = dataVM.getLeftSelectPos().getValue();
        }
        if (helper.getAdapterPosition() == selPos) {
            helper.itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
            tvTitle.setTypeface(null, Typeface.BOLD);
            vLine.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            // A new child adapter and layout manager are made on each bind of the selected row, so
            // the child list always shows the current item's children.
            CategoryLeftChildCategoryListAdapter mRightChildCategoryAllAdapter = new CategoryLeftChildCategoryListAdapter(item.getChildren());
            LinearLayoutManager mLayoutTitleManager = new LinearLayoutManager(helper.itemView.getContext(),
                    LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            rv.setLayoutManager(mLayoutTitleManager);
            rv.setAdapter(mRightChildCategoryAllAdapter);
            mRightChildCategoryAllAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Child taps post their index to leftChildSelectPos and also mark it in the child
                // adapter, so the highlight changes before the LiveData value is read.
                dataVM.getLeftChildSelectPos().postValue(position);
                mRightChildCategoryAllAdapter.setSelectPos(position);
            });
            tvTitle.setOnClickListener(v -> {
                dataVM.getLeftSelectPos().postValue((Integer) v.getTag());
                // -1 clears the child selection whenever a parent row is picked, including a tap
                // on the row already selected.
                dataVM.getLeftChildSelectPos().postValue(-1);
                // A full refresh is needed because the old and new selected rows both change look.
                notifyDataSetChanged();
            });
        } else {
            // Rows that are not selected hide the marker with INVISIBLE, which keeps its space,
            // and collapse the child list with GONE.
            helper.itemView.setBackgroundColor(UIUtils.getColor(R.color.default_bg_fa));
            tvTitle.setTypeface(null, Typeface.NORMAL);

            vLine.setVisibility(View.INVISIBLE);
            rv.setVisibility(View.GONE);

            tvTitle.setOnClickListener(v -> {
                dataVM.getLeftSelectPos().postValue((Integer) v.getTag());
                dataVM.getLeftChildSelectPos().postValue(-1);
                notifyDataSetChanged();
            });
        }
    }


}
