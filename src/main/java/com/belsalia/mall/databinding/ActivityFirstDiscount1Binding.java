/*
 * Binds the activity_first_discount1 layout, whose CoordinatorLayout root holds an app bar, a
 * collapsing toolbar, search and filter controls and a pull-to-refresh list. inflate always
 * finishes in bind. bind looks up fourteen children by id in declaration order and either builds
 * the binding or throws, naming the first missing id. The coordinatorLayout field is not looked
 * up: it is the root itself, so the binding exposes the same object twice.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class ActivityFirstDiscount1Binding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public coordinatorLayout field refers to this same
   * instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The four btn fields share the app's TextImageView type, so each matching layout entry must be
   * that class or its lookup's cast fails.
   */
  @NonNull
  public final TextImageView btnBrand;

  @NonNull
  public final TextImageView btnCategory;

  @NonNull
  public final TextImageView btnPrice;

  @NonNull
  public final TextImageView btnSale;

  @NonNull
  public final ConstraintLayout clFliter;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Filled from the root by a cast rather than a lookup, so it can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout flSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Declared as the app's PullToRefreshRecyclerView although its id is refresh_layout; the view at
   * that id must be of this type.
   */
  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor. It passes views it has already checked for null, plus the
   * root twice: once as rootView and once as coordinatorLayout.
   */
  private ActivityFirstDiscount1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextImageView btnBrand,
      @NonNull TextImageView btnCategory, @NonNull TextImageView btnPrice,
      @NonNull TextImageView btnSale, @NonNull ConstraintLayout clFliter,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText etSearch,
      @NonNull RelativeLayout flSearch, @NonNull ImageView ivBack, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSearch, @NonNull PullToRefreshRecyclerView refreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBrand = btnBrand;
    this.btnCategory = btnCategory;
    this.btnPrice = btnPrice;
    this.btnSale = btnSale;
    this.clFliter = clFliter;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstDiscount1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstDiscount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root rather than the
    // parent, which bind needs; attaching happens below. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_first_discount1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the required ids, but the root must itself be a
   * CoordinatorLayout. Each failed lookup leaves its id in id and jumps past the return.
   */
  @NonNull
  public static ActivityFirstDiscount1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_brand;
      TextImageView btnBrand = ViewBindings.findChildViewById(rootView, id);
      if (btnBrand == null) {
        break missingId;
      }

      id = R.id.btn_category;
      TextImageView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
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

      id = R.id.cl_fliter;
      ConstraintLayout clFliter = ViewBindings.findChildViewById(rootView, id);
      if (clFliter == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException before et_search and the later ids are checked, while missing earlier
      // ids are still reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.refresh_layout;
      PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Repeats the cast already made for coordinatorLayout, so it cannot fail once that one has
      // passed.
      return new ActivityFirstDiscount1Binding((CoordinatorLayout) rootView, appBarLayout, btnBrand,
          btnCategory, btnPrice, btnSale, clFliter, collapsingToolbarLayout, coordinatorLayout,
          etSearch, flSearch, ivBack, llFilter, llSearch, refreshLayout, toolbar);
    }
    // Reached only through a break, with id naming the first null lookup. For example, a layout
    // without btn_sale gets the name for btn_sale in the message even if toolbar is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
