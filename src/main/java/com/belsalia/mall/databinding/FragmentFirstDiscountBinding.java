/*
 * Binds the views of the fragment_first_discount layout to typed final fields so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by ID in a fixed order and gives up at
 * the first one missing. The private constructor only stores what bind found, so every binding is
 * complete, and a new one is made for each inflated or existing view tree.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.filter.FilterLayout;
import com.belsalia.mall.uiutils.filter.FilterPanel;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentFirstDiscountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextImageView btnPrice;

  @NonNull
  public final TextImageView btnSale;

  /**
   * Same object as the private rootView: bind casts the one root view and passes it for both, so
   * getRoot() and this field are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FilterLayout filter;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final FilterPanel filterPanel;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  private FragmentFirstDiscountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextImageView btnPrice,
      @NonNull TextImageView btnSale, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FilterLayout filter, @NonNull FrameLayout filterContainer,
      @NonNull FilterPanel filterPanel, @NonNull LinearLayout llFilter,
      @NonNull PullToRefreshRecyclerView refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPrice = btnPrice;
    this.btnSale = btnSale;
    this.coordinatorLayout = coordinatorLayout;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterPanel = filterPanel;
    this.llFilter = llFilter;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and leaves the view
    // detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params built for that
    // parent's type. When attachToParent is true, parent must be non-null, or the addView below
    // throws.
    View root = inflater.inflate(R.layout.fragment_first_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to one shared error path, and id always holds the ID last
    // tried, so the message names the first missing view. If btn_price is absent, id equals
    // R.id.btn_price at the break and no later ID is looked up.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches only the root's descendants, and the result is cast to the
      // declared type, so a view of another class under this ID throws ClassCastException rather
      // than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      // The root needs no lookup. This cast runs between lookups, so a root that is not a
      // CoordinatorLayout fails here even if filter or a later view is also missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentFirstDiscountBinding((CoordinatorLayout) rootView, appBarLayout, btnPrice,
          btnSale, coordinatorLayout, filter, filterContainer, filterPanel, llFilter,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
