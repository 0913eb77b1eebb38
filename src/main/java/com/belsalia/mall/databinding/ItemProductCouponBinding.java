/*
 * Binds the item_product_coupon layout, rooted in a ConstraintLayout, to typed view fields.
 * inflate builds the view tree and delegates to bind. bind resolves seven child views by id, stops
 * at the first one that is absent, and only then calls the private constructor. The result is
 * either a binding with every field set or a NullPointerException naming the absent view.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemProductCouponBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast makes any root that is not a
   * ConstraintLayout fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLimit;

  /**
   * Declared as HeightFixedRecyclerView, so the view under rv_good must be that class or bind
   * fails on the cast.
   */
  @NonNull
  public final HeightFixedRecyclerView rvGood;

  @NonNull
  public final MoneyTextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponLimit;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvLimitTip;

  private ItemProductCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLimit, @NonNull HeightFixedRecyclerView rvGood,
      @NonNull MoneyTextView tvCouponAmount, @NonNull TextView tvCouponLimit,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponStatus,
      @NonNull TextView tvLimitTip) {
    this.rootView = rootView;
    this.clLimit = clLimit;
    this.rvGood = rvGood;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponLimit = tvCouponLimit;
    this.tvCouponName = tvCouponName;
    this.tvCouponStatus = tvCouponStatus;
    this.tvLimitTip = tvLimitTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached and has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root, which bind requires, instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_product_coupon, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCouponBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // cl_limit is checked first, so if it and tv_limit_tip are both missing, only cl_limit is
      // named.
      id = R.id.cl_limit;
      ConstraintLayout clLimit = ViewBindings.findChildViewById(rootView, id);
      if (clLimit == null) {
        break missingId;
      }

      id = R.id.rv_good;
      HeightFixedRecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      MoneyTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_limit;
      TextView tvCouponLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLimit == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_status;
      TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tv_limit_tip;
      TextView tvLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTip == null) {
        break missingId;
      }

      return new ItemProductCouponBinding((ConstraintLayout) rootView, clLimit, rvGood,
          tvCouponAmount, tvCouponLimit, tvCouponName, tvCouponStatus, tvLimitTip);
    }
    // id still holds the resource of the lookup that broke out, and getResourceName gives its full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
