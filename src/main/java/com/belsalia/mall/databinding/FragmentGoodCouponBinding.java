/*
 * Binds the fragment_good_coupon layout: a LinearLayout root with three TextImageView buttons, a
 * PullToRefreshRecyclerView and a RelativeLayout. inflate produces the tree, and bind resolves the
 * five children by ID in declaration order, throwing on the first missing one. Only then does the
 * private constructor store them.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.refresh.PullToRefreshRecyclerView;
import com.belsalia.mall.view.textview.TextImageView;

public final class FragmentGoodCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageView btnCategory;

  @NonNull
  public final TextImageView btnDeadline;

  @NonNull
  public final TextImageView btnDiscount;

  @NonNull
  public final PullToRefreshRecyclerView refreshLayout;

  @NonNull
  public final RelativeLayout rlFilter;

  private FragmentGoodCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageView btnCategory, @NonNull TextImageView btnDeadline,
      @NonNull TextImageView btnDiscount, @NonNull PullToRefreshRecyclerView refreshLayout,
      @NonNull RelativeLayout rlFilter) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.btnDeadline = btnDeadline;
    this.btnDiscount = btnDiscount;
    this.refreshLayout = refreshLayout;
    this.rlFilter = rlFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with its layout_ attributes ignored, so the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params. Attaching happens below and needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_good_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodCouponBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the failed ID out of the block in id. For example, if btn_deadline is
    // missing, btn_category resolves, id becomes R.id.btn_deadline, and btn_discount,
    // refresh_layout and rl_filter are never looked up.
    missingId: {
      id = R.id.btn_category;
      // Searches only the descendants of rootView. A view under this ID that is not a
      // TextImageView throws ClassCastException here.
      TextImageView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_deadline;
      TextImageView btnDeadline = ViewBindings.findChildViewById(rootView, id);
      if (btnDeadline == null) {
        break missingId;
      }

      id = R.id.btn_discount;
      TextImageView btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshRecyclerView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout surfaces only after all five
      // children are found.
      return new FragmentGoodCouponBinding((LinearLayout) rootView, btnCategory, btnDeadline,
          btnDiscount, refreshLayout, rlFilter);
    }
    // The resource name gives the message the readable ID of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
