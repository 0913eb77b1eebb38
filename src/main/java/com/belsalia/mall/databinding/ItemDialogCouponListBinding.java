/*
 * Binds the views of the item_dialog_coupon_list layout, whose LinearLayout root holds a
 * ConstraintLayout, two images, a plain View named line, a MoneyTextView and two text views.
 * inflate builds the tree and passes it to bind. bind resolves the seven children by id in a fixed
 * order and either constructs the binding or throws, naming the first child that is absent. All
 * references are final, so one binding stays tied to one inflated row.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemDialogCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMerge;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This field is typed only as View, so callers get the base View API and no text or image
   * methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MoneyTextView mergeMoney;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private ItemDialogCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMerge, @NonNull ImageView iv, @NonNull ImageView ivSelect,
      @NonNull View line, @NonNull MoneyTextView mergeMoney, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.clMerge = clMerge;
    this.iv = iv;
    this.ivSelect = ivSelect;
    this.line = line;
    this.mergeMoney = mergeMoney;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the check below, so the returned binding always wraps the row root.
    View root = inflater.inflate(R.layout.item_dialog_coupon_list, parent, false);
    // A true flag needs a non-null parent. With false, the row is returned detached and the caller
    // decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCouponListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break, id names the child that
      // failed. cl_merge is checked first, so if it and tv_tip2 are both absent, only cl_merge is
      // reported.
      id = R.id.cl_merge;
      ConstraintLayout clMerge = ViewBindings.findChildViewById(rootView, id);
      if (clMerge == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.merge_money;
      MoneyTextView mergeMoney = ViewBindings.findChildViewById(rootView, id);
      if (mergeMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A different root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemDialogCouponListBinding((LinearLayout) rootView, clMerge, iv, ivSelect, line,
          mergeMoney, tvTip1, tvTip2);
    }
    // Only a break reaches here, and id still holds the last id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
