/*
 * Binds the activity_refund_detail layout to typed fields for its ten child views under a
 * ConstraintLayout root. The inflate overloads inflate the layout, attach the root to the parent
 * when asked, and hand it to bind. bind looks up each id in turn and builds the binding only when
 * all ten are present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.order.refund.RefundReturnAddressComp;
import com.belsalia.mall.ui.order.refund.StepView;
import com.belsalia.mall.view.populate_image_layout.SaleTitleComp;
import com.belsalia.mall.view.textview.AwesomeTextView;

public final class ActivityRefundDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AwesomeTextView btnHandle;

  @NonNull
  public final FrameLayout flRefundDetail;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRefundCancel;

  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final StepView refundProgress;

  @NonNull
  public final RefundReturnAddressComp refundReturnAddress;

  @NonNull
  public final SaleTitleComp saleToolbar;

  @NonNull
  public final TextView tvRefundStatus;

  /**
   * Bound from the id view with the plain View type, so any widget with that id satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only from bind, so no instance exists with a field left unresolved.
   */
  private ActivityRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AwesomeTextView btnHandle, @NonNull FrameLayout flRefundDetail,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRefundCancel,
      @NonNull LinearLayout llRefundProgress, @NonNull StepView refundProgress,
      @NonNull RefundReturnAddressComp refundReturnAddress, @NonNull SaleTitleComp saleToolbar,
      @NonNull TextView tvRefundStatus, @NonNull View view) {
    this.rootView = rootView;
    this.btnHandle = btnHandle;
    this.flRefundDetail = flRefundDetail;
    this.llBottom = llBottom;
    this.llRefundCancel = llRefundCancel;
    this.llRefundProgress = llRefundProgress;
    this.refundProgress = refundProgress;
    this.refundReturnAddress = refundReturnAddress;
    this.saleToolbar = saleToolbar;
    this.tvRefundStatus = tvRefundStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params;
    // the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed whatever the caller asks, so inflate always returns the layout root;
    // attaching is done separately below with addView.
    View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
    // Asking to attach with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_handle;
      AwesomeTextView btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.fl_refund_detail;
      FrameLayout flRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (flRefundDetail == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_refund_cancel;
      LinearLayout llRefundCancel = ViewBindings.findChildViewById(rootView, id);
      if (llRefundCancel == null) {
        break missingId;
      }

      id = R.id.ll_refund_progress;
      LinearLayout llRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (llRefundProgress == null) {
        break missingId;
      }

      id = R.id.refund_progress;
      // StepView, RefundReturnAddressComp and SaleTitleComp are checked by the cast at each
      // assignment, so the layout must use these types, or subclasses of them, for the ids.
      StepView refundProgress = ViewBindings.findChildViewById(rootView, id);
      if (refundProgress == null) {
        break missingId;
      }

      id = R.id.refund_return_address;
      RefundReturnAddressComp refundReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (refundReturnAddress == null) {
        break missingId;
      }

      id = R.id.sale_toolbar;
      SaleTitleComp saleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (saleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; a root that is not a
      // ConstraintLayout fails at this cast.
      return new ActivityRefundDetailBinding((ConstraintLayout) rootView, btnHandle, flRefundDetail,
          llBottom, llRefundCancel, llRefundProgress, refundProgress, refundReturnAddress,
          saleToolbar, tvRefundStatus, view);
    }
    // Resolving the name needs the resources of the root, so the message names the view, such as
    // one ending in id/btn_handle, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
