/*
 * Shows a list of SearchFilterBean options as a three-column grid in a popup below its anchor with
 * a partial shadow, marking the previously chosen option by name. Tapping an item hands it to the
 * SelectDoneListener and then dismisses the popup. In filter mode the content is aligned to the
 * right and the width is reduced by 78dp; otherwise it spans the screen width.
 */
package com.belsalia.mall.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.LogUtil;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SearchMenuPopupView extends PartShadowPopupView {

    private static final String TAG = "SearchMenuPopupView";
    SearchFilterTagAdapter tagAdapter = new SearchFilterTagAdapter(null);
    private boolean isFilter = false;
    private SelectDoneListener selectDoneListener;
    private SearchFilterBean lastSelectBean;

    /**
     * The selected option is matched by name only, so the entry whose name equals lastBean's name
     * is the one marked.
     */
    public SearchMenuPopupView(@NonNull Context context, boolean isFilter, List<SearchFilterBean> data, SearchFilterBean lastBean, SelectDoneListener listener) {
        super(context);
        if (isFilter) {
            setChildViewPosition(getPopupContentView(), Gravity.RIGHT);
        }
        selectDoneListener = listener;
        lastSelectBean = lastBean;
        tagAdapter.setNewData(data);

        // Stored before the popup is shown, which is when getMaxWidth reads it to choose the
        // width.
        this.isFilter = isFilter;
        if (lastSelectBean != null) {
            tagAdapter.setSelectName(lastSelectBean.getName());
        }
    }

    /**
     * The content view must sit in a FrameLayout, since its layout params are cast to
     * FrameLayout.LayoutParams.
     */
    private void setChildViewPosition(View view, int gravity) {
        //设置获取子View的宽高参数
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        //重新设置对齐方式
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_search_menu_popup;
    }

    @Override
    protected int getMaxWidth() {
        if (isFilter) {
            return XPopupUtils.getScreenWidth(getContext()) - UIUtils.dip2px(78);
        } else {
            return XPopupUtils.getScreenWidth(getContext());
        }
    }

    @Override
    protected int getMaxHeight() {
        return UIUtils.dip2px(300);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate");
        RecyclerView rv = findViewById(R.id.rv_tag);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = UIUtils.dip2px(8);
                // Every item gets 8dp on top; positions 1, 4, 7 and so on, the middle column of
                // the 3-wide grid, also get 8dp on both sides, which opens the gaps between the
                // columns.
                int positon = parent.getLayoutManager().getPosition(view);
                if (positon == 0) {
                    return;
                }
                if (positon % 3 == 1) {
                    outRect.left = UIUtils.dip2px(8);
                    outRect.right = UIUtils.dip2px(8);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }

            }
        });
        rv.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectDoneListener != null) {
                selectDoneListener.onSelectDone(tagAdapter.getItem(position));
            }
            // Dismisses after notifying, so the listener sees the choice before the popup closes.
            dismiss();
        });
    }

    public interface SelectDoneListener {
        void onSelectDone(SearchFilterBean searchFilterBean);

        void onReset();

    }
}
