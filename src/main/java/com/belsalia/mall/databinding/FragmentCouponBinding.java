/*
 * Binds the coupon fragment layout, whose root is a LinearLayout, to typed references for three
 * filter buttons, a filter bar and a pull-to-refresh list. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. It then either builds the binding or throws,
 * naming the first id it could not find. The references are final, so one binding always points at
 * one inflated view tree.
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

public final class FragmentCouponBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; each field is
   * therefore non-null.
   */
  private FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull TextImageView btnCategory,
      @NonNull TextImageView btnDeadline, @NonNull TextImageView btnDiscount,
      @NonNull PullToRefreshRecyclerView refreshLayout, @NonNull RelativeLayout rlFilter) {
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
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true. Passing parent still
    // lets it build layout params for the root; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_category;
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

      // The cast requires rootView to be this layout's LinearLayout root; binding any other view
      // type throws ClassCastException.
      return new FragmentCouponBinding((LinearLayout) rootView, btnCategory, btnDeadline,
          btnDiscount, refreshLayout, rlFilter);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
