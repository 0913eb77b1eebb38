/*
 * Binds a tip dialog rooted in a ConstraintLayout, with three image views named as buttons
 * (btnCall, btnClose, btnOnline), a top FrameLayout, two further images, and two text views.
 * inflate builds the tree and hands it to bind. bind resolves the eight children by id in field
 * order and returns a binding with every field set, or throws NullPointerException naming the
 * first id it could not find. None of the fields is reassigned after construction.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class DialogRefundTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView despite its name, so the view under btn_call must be an ImageView or
   * a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnOnline;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so every instance has all eight views resolved by bind.
   */
  private DialogRefundTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCall,
      @NonNull ImageView btnClose, @NonNull ImageView btnOnline, @NonNull FrameLayout flTop,
      @NonNull ImageView ivBg, @NonNull ImageView ivContact, @NonNull TextView tvTip,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnClose = btnClose;
    this.btnOnline = btnOnline;
    this.flTop = flTop;
    this.ivBg = ivBg;
    this.ivContact = ivContact;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; addView below attaches the root only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refund_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundTipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_call;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_online;
      ImageView btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even after all
      // eight lookups succeed.
      return new DialogRefundTipBinding((ConstraintLayout) rootView, btnCall, btnClose, btnOnline,
          flTop, ivBg, ivContact, tvTip, tvValue);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
