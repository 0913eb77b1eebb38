/*
 * Binds item_iou_refund_order_list, whose ConstraintLayout root holds a RelativeLayout, a
 * RecyclerView and two TextViews. Callers either inflate through one of the overloads or bind an
 * existing view, and get back one object whose final fields point at those children. Nothing is
 * set on the RecyclerView here; any adapter or layout manager is left to the caller.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemIouRefundOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundNo;

  private ItemIouRefundOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlNo, @NonNull RecyclerView rv, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundNo) {
    this.rootView = rootView;
    this.rlNo = rlNo;
    this.rv = rv;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundNo = tvRefundNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIouRefundOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the root
    // element's layout_ attributes are not applied. The three-argument form keeps them when a
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIouRefundOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_iou_refund_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIouRefundOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rl_no;
      RelativeLayout rlNo = ViewBindings.findChildViewById(rootView, id);
      if (rlNo == null) {
        break missingId;
      }

      id = R.id.rv;
      // The rv id also appears in the category left binding. It only has to be unique within this
      // layout, because the search starts at rootView.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_no;
      TextView tvRefundNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNo == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemIouRefundOrderListBinding((ConstraintLayout) rootView, rlNo, rv,
          tvRefundAmount, tvRefundNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
