/*
 * Binds the activity_refund_calc layout to typed fields, so callers reach its twelve child views
 * without their own id lookups. A caller gets an instance either through an inflate overload,
 * which inflates the layout and passes the root on to bind, or by calling bind on a root that is
 * already inflated. bind resolves every id before it builds the object, so a binding that is
 * returned holds all twelve views. The first id it cannot find ends the call with a
 * NullPointerException naming that id, and getRoot returns the ConstraintLayout at the top of the
 * tree.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.TextImageView;

public final class ActivityRefundCalcBinding implements ViewBinding {
  /**
   * The root of the inflated tree, exposed only through getRoot; bind casts the given root to
   * ConstraintLayout, so a root of any other type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextImageView btnFullDiscount;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextImageView callForService;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View ivBg;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RelativeLayout rlFullDiscount;

  @NonNull
  public final RelativeLayout rlShouldReturn;

  @NonNull
  public final RecyclerView rvCalc;

  @NonNull
  public final MoneyTextView tvFullDiscountFee;

  @NonNull
  public final MoneyTextView tvRefundFee;

  @NonNull
  public final MoneyTextView tvShouldReturn;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null.
   */
  private ActivityRefundCalcBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextImageView btnFullDiscount, @NonNull TextView btnNext,
      @NonNull TextImageView callForService, @NonNull FrameLayout flContainer, @NonNull View ivBg,
      @NonNull ConstraintLayout llBottom, @NonNull RelativeLayout rlFullDiscount,
      @NonNull RelativeLayout rlShouldReturn, @NonNull RecyclerView rvCalc,
      @NonNull MoneyTextView tvFullDiscountFee, @NonNull MoneyTextView tvRefundFee,
      @NonNull MoneyTextView tvShouldReturn) {
    this.rootView = rootView;
    this.btnFullDiscount = btnFullDiscount;
    this.btnNext = btnNext;
    this.callForService = callForService;
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.llBottom = llBottom;
    this.rlFullDiscount = rlFullDiscount;
    this.rlShouldReturn = rlShouldReturn;
    this.rvCalc = rvCalc;
    this.tvFullDiscountFee = tvFullDiscountFee;
    this.tvRefundFee = tvRefundFee;
    this.tvShouldReturn = tvShouldReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Every public field is a descendant of this view, so the whole binding is shown by adding
    // this one view to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityRefundCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the inflated root detached and without LayoutParams
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand afterwards keeps the return value as the layout's
    // own root, since inflate with true would return the parent instead, while the parent is still
    // used to build the layout params.
    View root = inflater.inflate(R.layout.activity_refund_calc, parent, false);
    // If attachToParent is true the parent must be non-null, or parent.addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundCalcBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_full_discount;
      // findChildViewById is generic, so its result is cast to TextImageView at this assignment; a
      // view with this id but an unrelated type throws ClassCastException here instead of breaking
      // out.
      TextImageView btnFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnFullDiscount == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.call_for_service;
      TextImageView callForService = ViewBindings.findChildViewById(rootView, id);
      if (callForService == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_full_discount;
      RelativeLayout rlFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlFullDiscount == null) {
        break missingId;
      }

      id = R.id.rl_should_return;
      RelativeLayout rlShouldReturn = ViewBindings.findChildViewById(rootView, id);
      if (rlShouldReturn == null) {
        break missingId;
      }

      id = R.id.rv_calc;
      RecyclerView rvCalc = ViewBindings.findChildViewById(rootView, id);
      if (rvCalc == null) {
        break missingId;
      }

      id = R.id.tv_full_discount_fee;
      MoneyTextView tvFullDiscountFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDiscountFee == null) {
        break missingId;
      }

      id = R.id.tv_refund_fee;
      MoneyTextView tvRefundFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFee == null) {
        break missingId;
      }

      id = R.id.tv_should_return;
      MoneyTextView tvShouldReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldReturn == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups have succeeded, so a missing child is
      // reported before a wrong root type.
      return new ActivityRefundCalcBinding((ConstraintLayout) rootView, btnFullDiscount, btnNext,
          callForService, flContainer, ivBg, llBottom, rlFullDiscount, rlShouldReturn, rvCalc,
          tvFullDiscountFee, tvRefundFee, tvShouldReturn);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/tv_refund_fee, so the message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
