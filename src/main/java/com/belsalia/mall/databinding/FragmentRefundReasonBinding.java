/*
 * Binds the refund-reason layout: a ConstraintLayout root containing a reason container, a list of
 * reasons and a cancel text view. inflate creates the view tree from the layout resource and
 * forwards the root to bind. bind checks the three ids in order and builds the holder only if all
 * are found; otherwise it throws with the first missing view's name.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentRefundReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llReasonContainer;

  @NonNull
  public final RecyclerView rvRefundReason;

  @NonNull
  public final TextView tvCancel;

  private FragmentRefundReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llReasonContainer, @NonNull RecyclerView rvRefundReason,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llReasonContainer = llReasonContainer;
    this.rvRefundReason = rvRefundReason;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The root is attached, at the end of
    // the parent's children, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, its value at a break is the id that failed. A
      // missing rv_refund_reason, for instance, leaves id equal to R.id.rv_refund_reason.
      id = R.id.ll_reason_container;
      LinearLayout llReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReasonContainer == null) {
        break missingId;
      }

      id = R.id.rv_refund_reason;
      RecyclerView rvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, matching the type getRoot()
      // returns.
      return new FragmentRefundReasonBinding((ConstraintLayout) rootView, llReasonContainer,
          rvRefundReason, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
