/*
 * Wraps the item_coupon_product_child layout, holding its product image and a MoneyTextView
 * amount. Both inflate overloads pass the new root to bind. bind builds the binding only when both
 * children are found under the root, and otherwise throws a NullPointerException naming the absent
 * id.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemCouponProductChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final MoneyTextView tvProductAmount;

  private ItemCouponProductChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGood, @NonNull MoneyTextView tvProductAmount) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.tvProductAmount = tvProductAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponProductChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponProductChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root itself; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_coupon_product_child, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponProductChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still set to that view, skipping the return.
    missingId: {
      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_product_amount;
      MoneyTextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmount == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new ItemCouponProductChildBinding((ConstraintLayout) rootView, ivGood,
          tvProductAmount);
    }
    // For example, when tv_product_amount is missing, iv_good was found, id holds
    // R.id.tv_product_amount, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
