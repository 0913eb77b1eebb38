/*
 * Keeps direct references to the eight child views of a category component layout, so callers
 * reach them as fields instead of repeated lookups. The layout is inflated straight into a parent
 * the caller supplies, and bind then searches that parent for each required id in a fixed order.
 * The first id it cannot find ends the search and is turned into its resource name for a
 * NullPointerException, so an instance exists only when every view was found.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;
import com.zhpan.indicator.IndicatorView;

public final class LayoutCategoryCompBinding implements ViewBinding {
  /**
   * When built through inflate this is the parent that was passed in, because the layout's views
   * are added to that parent directly rather than under a root of their own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextImageView toMore;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 vp;

  private LayoutCategoryCompBinding(@NonNull View rootView, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivBg, @NonNull ImageView ivLabel, @NonNull ConstraintLayout llTop,
      @NonNull TextImageView toMore, @NonNull TextView tvLabel, @NonNull View viewDivider,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.ivBg = ivBg;
    this.ivLabel = ivLabel;
    this.llTop = llTop;
    this.toMore = toMore;
    this.tvLabel = tvLabel;
    this.viewDivider = viewDivider;
    this.vp = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout is added to it during inflation; a null parent fails
   * here with a NullPointerException naming "parent" before anything is inflated.
   */
  @NonNull
  public static LayoutCategoryCompBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and gives back the parent, so bind
    // must search the parent rather than a separate root.
    inflater.inflate(R.layout.layout_category_comp, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose children carry all eight ids; other children are ignored and the views
   * are checked in declaration order.
   */
  @NonNull
  public static LayoutCategoryCompBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block id still holds the
    // view that was missing. For example, if iv_label is absent, id holds R.id.iv_label and the
    // exception names that entry.
    missingId: {
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.to_more;
      TextImageView toMore = ViewBindings.findChildViewById(rootView, id);
      if (toMore == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new LayoutCategoryCompBinding(rootView, indicatorView, ivBg, ivLabel, llTop, toMore,
          tvLabel, viewDivider, vp);
    }
    // getResourceName turns the int id into its readable package:type/entry form for the message;
    // it throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
