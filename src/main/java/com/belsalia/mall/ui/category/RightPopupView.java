/*
 * Shows a side drawer where the user checks one tag and any number of brands to filter a category
 * listing. Both grids show lists held in the activity-scoped CategoryViewModel. A click changes
 * one of those lists in place and posts it back, and the observers then reload the adapters. Each
 * change to the tag list also calls refreshBranch with the stored category id. Confirm passes the
 * view model's current selection to SelectDoneListener and closes the drawer, while reset clears
 * the filter through the view model and notifies the listener without closing.
 */
package com.belsalia.mall.ui.category;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.core.DrawerPopupView;
import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.List;

public class RightPopupView extends DrawerPopupView {
    private static final String TAG = "RightPopupView";
    /**
     * Category id passed to refreshBranch each time the tag list changes.
     */
    private String proCategoryId = "";

    /**
     * Adapters start with null data and only get their lists from the view-model observers set up
     * in onCreate.
     */
    FilterBrandAdapter brandAdapter = new FilterBrandAdapter(null);
    FilterTagAdapter tagAdapter = new FilterTagAdapter(null);
    CategoryViewModel categoryViewModel;
    private SelectDoneListener selectDoneListener;
    private SelectFilterBean lastSelectBean;
    /**
     * Only stores its arguments, which are used once onCreate runs; selectDoneListener may be
     * null, and the button handlers check for that.
     */
    public RightPopupView(@NonNull Context context,String proCategoryId, SelectFilterBean lastSelectBean,SelectDoneListener selectDoneListener) {
        super(context);
        this.proCategoryId = proCategoryId;
        this.lastSelectBean = lastSelectBean;
        this.selectDoneListener = selectDoneListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_category_right_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LogUtil.d(TAG,"onCreate");
        RecyclerView rvTag = findViewById(R.id.rv_tag);
        rvTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvTag.setAdapter(tagAdapter);
        addItemDecoration(rvTag);
        // Single choice: clicking an unchecked tag checks it and unchecks all others, while
        // clicking the checked tag, or a position past the list, does nothing. With three tags and
        // tag 0 checked, a click on position 2 leaves only tag 2 checked. The same list object is
        // posted back, which fires the tag observer below. categoryViewModel is read when the
        // click happens, after onCreate has assigned it.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<FilterTagParent> list = categoryViewModel.getFilterParentLiveData().getValue();
            if (list != null && position < list.size() && !list.get(position).isCheck()) {
                for(int i =0;i< list.size();i++){
                    if(i== position){
                        list.get(i).setCheck(true);
                    }else {
                        list.get(i).setCheck(false);
                    }
                }
                categoryViewModel.getFilterParentLiveData().postValue(list);
            }
        });

        RecyclerView rvBrand = findViewById(R.id.rv_brand);
        rvBrand.setAdapter(brandAdapter);
        rvBrand.setLayoutManager(new GridLayoutManager(getContext(),3));
        addItemDecoration(rvBrand);
        // Brands toggle independently, so several can be checked at once; reposting the changed
        // list makes the brand observer redraw the grid.
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FilterTagBrand> list = categoryViewModel.getFilterBrandListView().getValue();
                if (list != null && position < list.size()){
                    list.get(position).setCheck(!list.get(position).isCheck());
                    categoryViewModel.getFilterBrandListView().postValue(list);
                }
            }
        });

        // Scoped to the hosting activity, so this popup shares CategoryViewModel state with
        // everything else in that activity; the context must be a FragmentActivity or this cast
        // throws.
        ViewModelProvider provider = new ViewModelProvider(((FragmentActivity)getContext()));
        categoryViewModel = provider.get(CategoryViewModel.class);
        categoryViewModel.setSelectFilterBean(lastSelectBean);
        categoryViewModel.setRequestBrandFirst(true);
        // Observers are bound to this popup's lifecycle. Every new tag list, including the one
        // reposted by a tag click, replaces the tag adapter's data and calls refreshBranch.
        categoryViewModel.getFilterParentLiveData().observe(this, new Observer<List<FilterTagParent>>() {
            @Override
            public void onChanged(List<FilterTagParent> filterTagParents) {
                LogUtil.i(TAG, "FilterTagParent change");
                tagAdapter.setNewData(filterTagParents);
                categoryViewModel.refreshBranch((FragmentActivity) RightPopupView.this.getContext(), proCategoryId);
            }
        });
        categoryViewModel.getFilterBrandListView().observe(this, new Observer<List<FilterTagBrand>>() {
            @Override
            public void onChanged(List<FilterTagBrand> filterTagBrands) {
                LogUtil.i(TAG, "FilterTagBrand change");
                brandAdapter.setNewData(filterTagBrands);
            }
        });

        TextView tvReset = findViewById(R.id.tv_reset);
        TextView tvOk = findViewById(R.id.tv_ok);
        // Unlike the OK button, reset does not dismiss the drawer.
        tvReset.setOnClickListener(v -> {
            categoryViewModel.resetFilter();
            if (selectDoneListener != null){
                selectDoneListener.onReset();
            }
        });
        // The selection is read from the view model at confirm time, and the drawer is dismissed
        // whether or not a listener is set.
        tvOk.setOnClickListener(v -> {
            if (selectDoneListener != null){
                selectDoneListener.onSelectDone(categoryViewModel.getSelectFilter());
            }
            dismiss();
        });
        // Closing with this icon dismisses without calling either listener method.
        ImageView  cancelIV = findViewById(R.id.iv_close);
        cancelIV.setOnClickListener(view -> {
            dismiss();
        });
    }
    /**
     * Spaces a three-column grid. Every item gets 8dp above it, and only middle-column items get
     * 8dp on each side, which opens gaps between the columns. Position 4 gives 4 % 3 = 1, so it is
     * in the middle column and gets the side gaps; positions 3 and 5 get zero side offsets.
     */
    private void addItemDecoration(RecyclerView rv){
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The base call sets every side of outRect to zero, so the first item ends up with
                // no side offsets.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = UIUtils.dip2px(8);
                int position = parent.getLayoutManager().getPosition(view);
                if (position == 0) {
                    // first item keeps its default horizontal offsets
                } else if (position % 3 == 1) {
                    outRect.left = UIUtils.dip2px(8);
                    outRect.right = UIUtils.dip2px(8);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }
        });
    }
    /**
     * Builds a flexbox layout that lays items in rows, wraps them and aligns them to the start,
     * with its own vertical scrolling turned off.
     */
    private FlexboxLayoutManager getLayoutManager(){
        FlexboxLayoutManager layoutManager= new FlexboxLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }
    /**
     * Callback for the drawer's two actions; onSelectDone receives the view model's selection as
     * it stands at confirm time.
     */
    public interface SelectDoneListener{
        void onSelectDone(SelectFilterBean selectFilterBean);
        void onReset();
    }
}
