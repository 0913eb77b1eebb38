/*
 * Exposes the views of the R.layout.activity_discount_gift_area layout as typed fields; the
 * layout's root is a CoordinatorLayout. Both inflate overloads pass the inflated root to bind,
 * which resolves each required child in field order and only builds the binding once all of them
 * are found. The first missing id stops binding with an exception that names that id. Banner,
 * XEditText and the project's TextImageView are looked up like the platform views, so each must
 * appear in the layout with that exact class.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.TextImageView;
import com.xw.repo.XEditText;
import com.youth.banner.Banner;

public final class ActivityDiscountGiftAreaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerNewArea;

  @NonNull
  public final TextImageView btnFilter;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The same object as rootView: bind fills it by casting the root, so it needs no id in the
   * layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout llGoodTop;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final XEditText searchInputCategory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and only called by bind after every view has been checked, so none of the stored
   * fields is null.
   */
  private ActivityDiscountGiftAreaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner bannerNewArea,
      @NonNull TextImageView btnFilter, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout llGoodTop,
      @NonNull ViewPager2 pager, @NonNull XEditText searchInputCategory,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerNewArea = bannerNewArea;
    this.btnFilter = btnFilter;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.llGoodTop = llGoodTop;
    this.pager = pager;
    this.searchInputCategory = searchInputCategory;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountGiftAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountGiftAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null here; the inflater then has no container to take layout parameters
    // from.
    View root = inflater.inflate(R.layout.activity_discount_gift_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountGiftAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run alphabetically by field name; the first one that returns null breaks out of the
    // block and leaves id holding that lookup's id.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_new_area;
      Banner bannerNewArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerNewArea == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      // Must be a TextImageView in the layout; any other view class with this id fails at this
      // assignment with a ClassCastException.
      TextImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // Placed in field order, after four lookups, so a missing btn_filter is reported before a
      // root of the wrong type would be caught by this cast.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ll_good_top;
      RelativeLayout llGoodTop = ViewBindings.findChildViewById(rootView, id);
      if (llGoodTop == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_input_category;
      XEditText searchInputCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchInputCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Repeats the root cast so the rootView field and coordinatorLayout both end up holding the
      // same object.
      return new ActivityDiscountGiftAreaBinding((CoordinatorLayout) rootView, appBarLayout,
          bannerNewArea, btnFilter, collapsingToolbarLayout, coordinatorLayout, llGoodTop, pager,
          searchInputCategory, tabLayout, toolbar, toolbarTitle, tvTitle);
    }
    // Resolves the failing id to its full resource name, for example com.belsalia.mall:id/tv_title
    // when the title text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
