/*
 * Binds the category search screen layout to typed view references, including its search input,
 * filter views, badge and refreshable list. inflate builds the tree from
 * R.layout.activity_category_search and may attach it to a parent. bind then finds seventeen views
 * by ID in a fixed order and wraps them together with the ConstraintLayout root. If the layout
 * lacks any of them, bind fails with a NullPointerException naming the first one missing, so every
 * field of a built binding is non-null.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.filter.FilterLayout;
import com.belsalia.mall.uiutils.filter.FilterPanel;
import com.belsalia.mall.view.BadgeView;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;
import com.xw.repo.XEditText;

public final class ActivityCategorySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final TextImageView btnPrice;

  @NonNull
  public final TextImageView btnSale;

  @NonNull
  public final FilterLayout filter;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final FilterPanel filterPanel;

  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final ImageView ivTitle;

  /**
   * This field is declared as a plain View, so only View methods are available on it without a
   * cast. viewTop is declared the same way.
   */
  @NonNull
  public final View ivTop;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  @NonNull
  public final XEditText searchInput;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * The constructor is private, so instances come only from bind, which first finds all seventeen
   * references.
   */
  private ActivityCategorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView badge, @NonNull TextImageView btnPrice, @NonNull TextImageView btnSale,
      @NonNull FilterLayout filter, @NonNull FrameLayout filterContainer,
      @NonNull FilterPanel filterPanel, @NonNull FrameLayout flToolBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivShoppingCart, @NonNull ImageView ivTitle, @NonNull View ivTop,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSearch,
      @NonNull PullToRefreshRecyclerView refreshLayout, @NonNull XEditText searchInput,
      @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnPrice = btnPrice;
    this.btnSale = btnSale;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterPanel = filterPanel;
    this.flToolBar = flToolBar;
    this.ivBack = ivBack;
    this.ivShoppingCart = ivShoppingCart;
    this.ivTitle = ivTitle;
    this.ivTop = ivTop;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params, and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // it, so root is the layout's own root. Attaching happens below, and a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks on null, so control reaches the throw with id holding
    // the first missing view's ID. For example, if only filter_panel is absent, the first five
    // lookups succeed and id is R.id.filter_panel at the break.
    missingId: {
      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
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

      id = R.id.filter;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this ID but a different class throws ClassCastException here.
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

      id = R.id.fl_tool_bar;
      FrameLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flToolBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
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

      id = R.id.search_input;
      XEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. Casting the root throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCategorySearchBinding((ConstraintLayout) rootView, badge, btnPrice,
          btnSale, filter, filterContainer, filterPanel, flToolBar, ivBack, ivShoppingCart, ivTitle,
          ivTop, llFilter, llSearch, refreshLayout, searchInput, tvTitle, viewTop);
    }
    // Converts the failing ID to its resource name, such as one ending in id/view_top, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
