/*
 * Binds the views of the item_coupon_universal layout: a ConstraintLayout root holding a
 * background image, two text views and a MoneyTextView. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and either returns a binding holding all
 * five references or throws. Every field is final and set once in the private constructor, so a
 * binding stays tied to one view tree.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemCouponUniversalBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is private, so callers reach it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAtLeast;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final MoneyTextView tvUniversalMoney;

  private ItemCouponUniversalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvAtLeast, @NonNull TextView tvCouponStatus,
      @NonNull MoneyTextView tvUniversalMoney) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvAtLeast = tvAtLeast;
    this.tvCouponStatus = tvCouponStatus;
    this.tvUniversalMoney = tvUniversalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. With attachToRoot true, inflate would return the parent instead of
    // the item root, so adding is done by hand and bind always gets the item root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_coupon_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponUniversalBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first child that is not found. For example, with
      // iv_bg present and tv_at_least absent, id still holds tv_at_least at the break, so the
      // message names that view.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_at_least;
      TextView tvAtLeast = ViewBindings.findChildViewById(rootView, id);
      if (tvAtLeast == null) {
        break missingId;
      }

      id = R.id.tv_coupon_status;
      TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tv_universal_money;
      MoneyTextView tvUniversalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversalMoney == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemCouponUniversalBinding((ConstraintLayout) rootView, ivBg, tvAtLeast,
          tvCouponStatus, tvUniversalMoney);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
