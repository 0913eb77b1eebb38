/*
 * Binds the activity_first_discount layout under a ConstraintLayout root, exposing a search row,
 * sort buttons, a filter layout and panel, a nested scroll view and a pull-to-refresh list.
 * inflate produces the tree and passes its root to bind. bind looks up thirteen children by id in
 * order and either returns the populated binding or throws, naming the first missing id. Several
 * fields use the app's own view classes, so the layout must declare those types or subclasses at
 * their ids, or the lookups fail with a ClassCastException.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.filter.FilterLayout;
import com.belsalia.mall.uiutils.filter.FilterPanel;
import com.belsalia.mall.view.refresh.GetScrollerVelocityNestedScrollView;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class ActivityFirstDiscountBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout only after every child
   * is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextImageView btnPrice;

  @NonNull
  public final TextImageView btnSale;

  @NonNull
  public final EditText etSearch;

  /**
   * Looked up by the plain id filter. filterContainer is a separate FrameLayout with its own id,
   * and both must be present.
   */
  @NonNull
  public final FilterLayout filter;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final FilterPanel filterPanel;

  @NonNull
  public final RelativeLayout flSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Its id is R.id.recyclerView in camel case, unlike the snake-case ids of the other fields, so
   * the layout must use that exact spelling.
   */
  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  /**
   * GetScrollerVelocityNestedScrollView is an app class; the view at scroll_view must be of that
   * type.
   */
  @NonNull
  public final GetScrollerVelocityNestedScrollView scrollView;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private; bind supplies every argument after checking each one for null.
   */
  private ActivityFirstDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextImageView btnPrice, @NonNull TextImageView btnSale, @NonNull EditText etSearch,
      @NonNull FilterLayout filter, @NonNull FrameLayout filterContainer,
      @NonNull FilterPanel filterPanel, @NonNull RelativeLayout flSearch, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSearch,
      @NonNull PullToRefreshRecyclerView recyclerView,
      @NonNull GetScrollerVelocityNestedScrollView scrollView,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.btnPrice = btnPrice;
    this.btnSale = btnSale;
    this.etSearch = etSearch;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterPanel = filterPanel;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs;
    // attachment is done by hand below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_first_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, from btn_price to top_container. The first null breaks out with id
   * still holding that id, and no later ids are checked.
   */
  @NonNull
  public static ActivityFirstDiscountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_price;
      TextImageView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.btn_sale;
      TextImageView btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filter;
      FilterLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_container;
      FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_panel;
      FilterPanel filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.fl_search;
      RelativeLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      GetScrollerVelocityNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityFirstDiscountBinding((ConstraintLayout) rootView, btnPrice, btnSale,
          etSearch, filter, filterContainer, filterPanel, flSearch, ivBack, llFilter, llSearch,
          recyclerView, scrollView, topContainer);
    }
    // Builds the message from the resource name of the first missing id. For example, it names
    // filter_panel when filter and filter_container exist but filter_panel does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
