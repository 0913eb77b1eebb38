/*
 * Shows search filter options as a three-column grid in a popup that drops below its anchor with a
 * partial shadow. The constructor fills the adapter and marks the previously chosen name before
 * onCreate binds the adapter to the RecyclerView. Tapping an option passes it to the listener and
 * closes the popup. In filter mode the popup is 24dp narrower than the screen and gets a white
 * background with rounded bottom corners.
 */
package com.belsalia.mall.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.utils.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.ViewUtils;
import com.belsalia.mall.view.textview.AwesomeTextView;

import java.util.List;

public class FilterMenuPopupView extends PartShadowPopupView {

  private static final String TAG = "FilterMenuPopupView";
  SearchFilterTagAdapter tagAdapter = new SearchFilterTagAdapter(null);
  private SearchMenuPopupView.SelectDoneListener selectDoneListener;
  private SearchFilterBean lastSelectBean;

  private boolean isFilter = false;


  public FilterMenuPopupView(@NonNull Context context, boolean isFilter,
      List<SearchFilterBean> list, SearchFilterBean bean,
      SearchMenuPopupView.SelectDoneListener listener) {
    super(context);
    // Centers the content horizontally, since Android's Gravity constant 1 is CENTER_HORIZONTAL.
    setChildViewPosition(getPopupContentView(), 1);
    this.selectDoneListener = listener;
    this.lastSelectBean = bean;
    tagAdapter.setNewData(list);
    this.isFilter = isFilter;
    if (lastSelectBean != null) {
      tagAdapter.setSelectName(lastSelectBean.getName());
    }
  }


  /**
   * Assumes the view's layout params are FrameLayout params; the cast fails if the parent is
   * another layout type.
   */
  private void setChildViewPosition(View childView, int position) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
    params.gravity = position;
    childView.setLayoutParams(params);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.layout_search_menu_popup;
  }

  @Override
  protected int getMaxWidth() {
    // In filter mode the width leaves 24dp of the screen uncovered; otherwise the popup may span
    // the full screen width.
    if (isFilter) {
      return XPopupUtils.getScreenWidth(getContext()) - UIUtils.dip2px(24);
    } else {
      return XPopupUtils.getScreenWidth(getContext());
    }
  }

  @Override
  protected int getMaxHeight() {
    // Content taller than 300dp has to scroll inside the grid.
    return UIUtils.dip2px(300);
  }


  @Override
  protected void onCreate() {
    super.onCreate();
    LogUtil.d(TAG, "onCreate");

    RecyclerView tagView = findViewById(R.id.rv_tag);
    tagView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    tagView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every cell gets an 8dp gap above it, including the first row.
        outRect.top = UIUtils.dip2px(8);

        // Only the middle column (positions 1, 4, 7…) gets 8dp on both sides, which makes the two
        // gutters between three columns. Positions 0, 2, 3, 5… get no side inset, and position 0
        // returns early with the same result.
        int position = parent.getLayoutManager().getPosition(view);
        if (position == 0) {
          return;
        }

        if (position % 3 == 1) {
          outRect.left = UIUtils.dip2px(8);
          outRect.right = UIUtils.dip2px(8);
        } else {
          outRect.left = 0;
          outRect.right = 0;
        }
      }
    });
    tagView.setAdapter(tagAdapter);
    // Filter mode swaps in a white background whose bottom corners are rounded by 10dp.
    if (isFilter) {
      ViewUtils.setBackgroundDrawable(findViewById(R.id.ll_container),
          DrawableUtils.makeRoundDrawable(Color.WHITE, UIUtils.dip2px(10),
              AwesomeTextView.ViewGroupPosition.BOTTOM));
    }
    tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The popup is dismissed even when no listener was given.
        if (selectDoneListener != null) {
          selectDoneListener.onSelectDone(tagAdapter.getItem(position));
        }
        dismiss();
      }
    });
  }

  /**
   * Builds a flexbox manager that lays items left to right and wraps them into new rows, and
   * always reports that it can scroll vertically.
   */
  private FlexboxLayoutManager getLayoutManager() {
    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext()) {
      @Override
      public boolean canScrollVertically() {
        return true;
      }
    };
    layoutManager.setFlexDirection(FlexDirection.ROW);
    layoutManager.setFlexWrap(FlexWrap.WRAP);
    layoutManager.setJustifyContent(JustifyContent.FLEX_START);
    return layoutManager;
  }
}
