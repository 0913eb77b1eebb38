/*
 * Drawer popup with two three-column grids for filtering by category tags and by brands, both
 * filled from LiveData in a shared NewAreaViewModel. A tap changes check flags in place in the
 * list held by that LiveData and posts the same list back; the observers then pass it to the
 * adapters to redraw. An "all" entry at index 0 clears the other entries. The popup stores no
 * selection of its own: the buttons only call the SelectDoneListener, so the caller reads choices
 * from the view model, and then the popup dismisses.
 */
package com.belsalia.mall.ui.goods.zone;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.LogUtil;
import com.lxj.xpopup.core.DrawerPopupView;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.category.FilterBrandAdapter;
import com.belsalia.mall.ui.category.FilterTagAdapter;
import com.belsalia.mall.ui.category.FilterTagBrand;
import com.belsalia.mall.ui.category.FilterTagParent;
import com.belsalia.mall.ui.goods.area.NewAreaViewModel;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.List;

public class ZoneRightPopupView extends DrawerPopupView {
    private static final String TAG="RightPopupView";
    /**
     * Shared with the caller; its two LiveData lists hold the check state that the caller reads
     * after onSelectDone.
     */
    NewAreaViewModel categoryViewModel ;
    /**
     * Both adapters start empty; the observers registered in onCreate fill them.
     */
    FilterBrandAdapter brandAdapter = new FilterBrandAdapter(null);
    FilterTagAdapter tagAdapter = new FilterTagAdapter(null);
    private SelectDoneListener selectDoneListener;

    /**
     * listener may be null; every button handler checks it before calling.
     */
    public ZoneRightPopupView(@NonNull Context context, NewAreaViewModel viewModel,SelectDoneListener listener) {
        super(context);
        categoryViewModel = viewModel;
        selectDoneListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_category_right_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LogUtil.d(TAG,"onCreate");
        //标签选择
        RecyclerView rvTag = findViewById(R.id.rv_tag);
        rvTag.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rvTag.setAdapter(tagAdapter);
        //设置item间距
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets an 8dp top offset, and position 0 returns right after that.
                // Other positions with position % 3 == 1 are the middle column and get 8dp on both
                // sides. Example: position 4 gives 4 % 3 = 1, so it gets 8dp left and right;
                // position 3 gives 0, so it gets no side offset.
                outRect.top = UIUtils.dip2px(8);// item 顶部间距
                int position = parent.getLayoutManager().getPosition(view);
                if (position == 0) {
                    return;
                }
                if (position % 3 == 1) {// 第二列 即 居中列
                    outRect.left = UIUtils.dip2px(8);
                    outRect.right = UIUtils.dip2px(8);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }
        };
        rvTag.addItemDecoration(itemDecoration);
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The current value is read on each tap, so the lambda edits the same objects the
            // adapter is showing.
            List<FilterTagParent> list = categoryViewModel.getZoneCategoryListLiveData().getValue();
            if (list != null && position <= list.size()) {
                //点击全部分类
                if (list.get(position).getName().equals("全部分类")) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    list.get(0).setCheck(true);
                } else { //点击其他分类 取消全部分类的check状态
                    list.get(0).setCheck(false);
                    list.get(position).setCheck(!list.get(position).isCheck());
                }
                // postValue delivers the list later on the main thread; the observer below then
                // calls setNewData with it.
                categoryViewModel.getZoneCategoryListLiveData().postValue(list);
            }
        });
        //品牌选择
        RecyclerView rvBrand = findViewById(R.id.rv_brand);
        rvBrand.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvBrand.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = UIUtils.dip2px(8);// item 顶部间距
                int position = parent.getLayoutManager().getPosition(view);
                if (position == 0) {
                    return;
                }
                if (position % 3 == 1) {// 第二列 即 居中列
                    outRect.left = UIUtils.dip2px(8);// 左侧间距
                    outRect.right = UIUtils.dip2px(8);// 右侧间距
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }
        });
        rvBrand.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<FilterTagBrand> list = categoryViewModel.getBrandListLiveData().getValue();
            if (list != null && position <= list.size()) {

                //点击全部品牌
                if (list.get(position).getName().equals("全部品牌")) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    list.get(0).setCheck(true);
                } else { //取消全部品牌的check状态
                    list.get(0).setCheck(false);
                    list.get(position).setCheck(!list.get(position).isCheck());
                }
                categoryViewModel.getBrandListLiveData().postValue(list);
            }
        });

        // Bound to this popup's lifecycle, so LiveData removes the observers when it is destroyed.
        // An already-set value is delivered once the popup is active, which fills the grids on
        // opening.
        categoryViewModel.getZoneCategoryListLiveData().observe(this, new Observer<List<FilterTagParent>>() {
            @Override
            public void onChanged(List<FilterTagParent> warehouseBeans) {
                LogUtil.i(TAG,"FilterTagParent change");
                tagAdapter.setNewData(warehouseBeans);
            }
        });
        categoryViewModel.getBrandListLiveData().observe(this, new Observer<List<FilterTagBrand>>() {
            @Override
            public void onChanged(List<FilterTagBrand> warehouseBeans) {
                LogUtil.i(TAG,"FilterTagBrand change");
                brandAdapter.setNewData(warehouseBeans);
            }
        });

        ((TextView)findViewById(R.id.tv_category_title)).setText("分类筛选");
        ((TextView)findViewById(R.id.tv_brand_title)).setText("品牌筛选");
        ((TextView)findViewById(R.id.tv_reset)).setText("关闭");
        // Runs after the titles are set. tv_reset shows "关闭" but its handler still calls onReset.
        setListener();
    }
    private void setListener(){
        //重置
        findViewById(R.id.tv_reset).setOnClickListener(v -> {
            if(selectDoneListener != null){
                selectDoneListener.onReset();
            }
            dismiss();
        });

        //完成
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if(selectDoneListener != null){
                selectDoneListener.onSelectDone();
            }
            dismiss();
        });

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }
    /**
     * Each method is called just before the popup dismisses.
     */
    public interface SelectDoneListener{
        void onReset();
        void onSelectDone();
    }
}
