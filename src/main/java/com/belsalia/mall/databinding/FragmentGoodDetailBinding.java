/*
 * Holds typed references to the views of the fragment_good_detail layout, so callers reach them as
 * fields instead of looking them up by id. Either inflate method builds the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order and returns a binding
 * only when all of them are found; otherwise it throws a NullPointerException naming the first
 * missing id. The coordinatorLayout field and the root are the same object, and the header is
 * exposed through its own nested binding.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.tablayout.TabLayoutEx;

public final class FragmentGoodDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public coordinatorLayout field refers to
   * this same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding for the included header, built by bind from the view found under head_layout.
   */
  @NonNull
  public final LayoutGoodsDetailHeadBinding headLayout;

  @NonNull
  public final TabLayoutEx tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGoodDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutGoodsDetailHeadBinding headLayout, @NonNull TabLayoutEx tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.headLayout = headLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root itself rather than
    // the parent; attaching is then done by hand, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The root itself is the coordinator, so it is cast rather than looked up; a root of any
      // other type fails here with a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.head_layout;
      View headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }
      // Only the header root is found at this level; the nested binding's bind resolves what lies
      // inside it.
      LayoutGoodsDetailHeadBinding binding_headLayout = LayoutGoodsDetailHeadBinding.bind(headLayout);

      id = R.id.tab_layout;
      TabLayoutEx tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentGoodDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, coordinatorLayout, binding_headLayout, tabLayout, toolbar,
          viewPager);
    }
    // Turns the numeric id into its resource name so the exception names the view, as in
    // "com.belsalia.mall:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the app bar and collapsing toolbar are found but the header is not, id still
    // holds R.id.head_layout when the block is left, so that id is the one named, and the later
    // ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
