/*
 * Gives typed access to the refund summary layout: a ConstraintLayout root holding a MoneyTextView
 * for the fee and a TextView with id tv_refund_num. Inflating builds the tree and hands its root
 * to bind. bind requires both children, checking the fee first, and casts the root only after both
 * are found. It also works on a tree inflated elsewhere.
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
import com.belsalia.mall.view.textview.MoneyTextView;

public final class LayoutRefundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoneyTextView tvRefundFee;

  @NonNull
  public final TextView tvRefundNum;

  private LayoutRefundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoneyTextView tvRefundFee, @NonNull TextView tvRefundNum) {
    this.rootView = rootView;
    this.tvRefundFee = tvRefundFee;
    this.tvRefundNum = tvRefundNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout's own root is returned and bound. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_refund_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    missingId: {
      // The fee is checked before the number, so if both are missing the error names
      // tv_refund_fee.
      id = R.id.tv_refund_fee;
      MoneyTextView tvRefundFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFee == null) {
        break missingId;
      }

      id = R.id.tv_refund_num;
      TextView tvRefundNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNum == null) {
        break missingId;
      }

      // The cast comes after both children are found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here instead of a missing-view error.
      return new LayoutRefundViewBinding((ConstraintLayout) rootView, tvRefundFee, tvRefundNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package-qualified name of whichever id was checked last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
