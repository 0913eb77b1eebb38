/*
 * Gives typed access to the views of the R.layout.activity_coupon_center_search_main layout, whose
 * root is a ConstraintLayout. The inflate overloads inflate the layout and hand the root to bind,
 * which looks up each required child in field order and stops at the first one it cannot find.
 * Unlike the plain views, the toolbar entry is an included layout, so bind wraps it in its own
 * ViewTitleBarBinding.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityCouponCenterSearchMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llHigh;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Holds a nested binding, not a view; reach the included layout's views through this object.
   */
  @NonNull
  public final ViewTitleBarBinding toolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewBg;

  private ActivityCouponCenterSearchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull LinearLayout llHigh, @NonNull RecyclerView rvProduct,
      @NonNull ViewTitleBarBinding toolbar, @NonNull TextView tvSearch, @NonNull View viewBg) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.llHigh = llHigh;
    this.rvProduct = rvProduct;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponCenterSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponCenterSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; any attaching is done explicitly in the
    // next step.
    View root = inflater.inflate(R.layout.activity_coupon_center_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponCenterSearchMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_high;
      LinearLayout llHigh = ViewBindings.findChildViewById(rootView, id);
      if (llHigh == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; the nested binding
      // works out its own typed children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a fault inside the included layout is raised by
      // that bind call and not by the labeled block below.
      ViewTitleBarBinding binding_toolbar = ViewTitleBarBinding.bind(toolbar);

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityCouponCenterSearchMainBinding((ConstraintLayout) rootView, flTitle,
          llHigh, rvProduct, binding_toolbar, tvSearch, viewBg);
    }
    // When a lookup returns null, id still holds the value it was given for that lookup, so
    // getResourceName yields the package, type and entry of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
