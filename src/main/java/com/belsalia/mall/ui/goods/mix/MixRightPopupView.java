/*
 * Builds a right-side drawer for filtering by category tags and by brands, each shown in a
 * three-column grid. Both grids are fed from LiveData lists in the shared MixViewModel. A tap
 * changes the check flags of the current list in place and posts it back, and the observers hand
 * that list to the adapter so the grid redraws. The footer views report the outcome to the
 * SelectDoneListener given to the constructor and close the drawer; the selections live in the
 * view model, not in this view.
 */
package com.belsalia.mall.ui.goods.mix;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.LogUtil;
import com.lxj.xpopup.core.DrawerPopupView;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.category.FilterBrandAdapter;
import com.belsalia.mall.ui.category.FilterTagAdapter;
import com.belsalia.mall.ui.category.FilterTagBrand;
import com.belsalia.mall.ui.category.FilterTagParent;
import com.belsalia.mall.ui.goods.zone.ZoneRightPopupView;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.List;

public class MixRightPopupView extends DrawerPopupView {
    private static final String TAG = "RightPopupView";
    /**
     * Shared with the caller, so the checked flags written here stay in the view model's lists
     * after the drawer is dismissed.
     */
    MixViewModel categoryViewModel;
    private ZoneRightPopupView.SelectDoneListener selectDoneListener;

    public MixRightPopupView(Context context, MixViewModel categoryViewModel, ZoneRightPopupView.SelectDoneListener selectDoneListener) {
        super(context);
        this.categoryViewModel = categoryViewModel;
        this.selectDoneListener = selectDoneListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_category_right_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate");

        RecyclerView rv = findViewById(R.id.rv_tag);
        // Vertical scrolling is disabled so the grid never scrolls on its own inside the drawer.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // tagAdapter is a field initializer, so it already exists here although it is declared at
        // the bottom; it holds no data until the observer below supplies a list.
        rv.setAdapter(tagAdapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets an 8dp top gap, and only middle-column cells (position % 3 == 1,
                // e.g. 1, 4, 7) get 8dp on both sides, which spaces the three columns apart;
                // position 0 keeps just the top gap.
                outRect.top = UIUtils.dip2px(8);
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                int pos = lm.getPosition(view);
                if (pos == 0) return;
                if (pos % 3 == 1) {
                    outRect.left = UIUtils.dip2px(8);
                    outRect.right = UIUtils.dip2px(8);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }

            }
        });

        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<FilterTagParent> tagParentList = categoryViewModel.getTagListLiveData().getValue();
            if (null == tagParentList || position > tagParentList.size()) return;

            // Tapping the catch-all name clears every check and then checks index 0, so the
            // catch-all entry is expected first in the list; any other tap clears index 0 and
            // toggles the tapped entry, so several tags can be checked at once.
            if (tagParentList.get(position).getName().equals("全部分类")) {
                for (int i = 0; i < tagParentList.size(); i++) {
                    tagParentList.get(i).setCheck(false);
                }
                tagParentList.get(0).setCheck(true);
            } else {
                tagParentList.get(0).setCheck(false);
                tagParentList.get(position).setCheck(!tagParentList.get(position).isCheck());
            }
            // The same mutated list is posted back so the observer below passes it to the adapter;
            // postValue delivers it on the main thread after this click returns.
            categoryViewModel.getTagListLiveData().postValue(tagParentList);
        });

        RecyclerView rvBrand = findViewById(R.id.rv_brand);
        rvBrand.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvBrand.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = UIUtils.dip2px(8);
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                int pos = lm.getPosition(view);
                if (pos == 0) return;
                if (pos % 3 == 1) {
                    outRect.left = UIUtils.dip2px(8);
                    outRect.right = UIUtils.dip2px(8);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }
        });
        rvBrand.setAdapter(brandAdapter);

        // Same toggle rules as the tag grid, applied to the brand list.
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<FilterTagBrand> brands = categoryViewModel.getBrandListLiveData().getValue();
            if (null == brands || position > brands.size()) return;

            if (brands.get(position).getName().equals("全部品牌")) {
                for (int i = 0; i < brands.size(); i++) {
                    brands.get(i).setCheck(false);
                }
                brands.get(0).setCheck(true);
            } else {
                brands.get(0).setCheck(false);
                brands.get(position).setCheck(!brands.get(position).isCheck());
            }
            categoryViewModel.getBrandListLiveData().postValue(brands);
        });


        // Bound to this popup as lifecycle owner; LiveData also hands the latest list to a new
        // active observer, filling the grids right away.
        categoryViewModel.getTagListLiveData().observe(this, tagList -> {
            LogUtil.i(TAG, "FilterTagParent change");
            tagAdapter.setNewData(tagList);
        });

        categoryViewModel.getBrandListLiveData().observe(this, filterTagBrandList -> {
            LogUtil.i(TAG, "FilterTagBrand change");
            brandAdapter.setNewData(filterTagBrandList);
        });

        TextView tvCategoryTitle = findViewById(R.id.tv_category_title);
        tvCategoryTitle.setText("分类筛选");
        TextView tvBrandTitle = findViewById(R.id.tv_brand_title);
        tvBrandTitle.setText("品牌筛选");
        TextView tvReset = findViewById(R.id.tv_reset);
        tvReset.setText("关闭");

        setListener();
    }

    /**
     * The reset view, relabeled above, calls onReset and then dismisses; the done view calls
     * onSelectDone; the close icon dismisses without notifying anyone.
     */
    private void setListener() {
        View reset = findViewById(R.id.tv_reset);
        reset.setOnClickListener(v -> {

            if (null != selectDoneListener) selectDoneListener.onReset();
            dismiss();
        });
        View done = findViewById(R.id.tv_ok);
        done.setOnClickListener(v -> {

            if (null != selectDoneListener) selectDoneListener.onSelectDone();
            dismiss();
        });
        View ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    FilterBrandAdapter brandAdapter = new FilterBrandAdapter(null);
    FilterTagAdapter tagAdapter = new FilterTagAdapter(null);


}
