/*
 * Binds the pop_layout_cart_detail layout: a ConstraintLayout root with a close image, two
 * MoneyTextView amounts and three plain texts. inflate creates the views and bind checks six ids
 * in a fixed order, stopping at the first absent one. The binding is built only when all six are
 * found.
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

public final class PopLayoutCartDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * This is typed as MoneyTextView, not TextView, so the layout must declare that class under this
   * id.
   */
  @NonNull
  public final MoneyTextView tvDiscount;

  @NonNull
  public final TextView tvDiscountTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MoneyTextView tvTotal;

  @NonNull
  public final TextView tvTotalTip;

  private PopLayoutCartDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull MoneyTextView tvDiscount,
      @NonNull TextView tvDiscountTip, @NonNull TextView tvTitle, @NonNull MoneyTextView tvTotal,
      @NonNull TextView tvTotalTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTip = tvDiscountTip;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTip = tvTotalTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutCartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_layout_cart_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutCartDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a miss can report the missing view.
    int id;
    missingId: {
      // The order is btn_close, tv_discount, tv_discount_tip, tv_title, tv_total, tv_total_tip.
      // The first missing id in that order is the one reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      // If the view under this id is a plain TextView rather than a MoneyTextView, the implicit
      // cast throws a ClassCastException before any null check.
      MoneyTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_tip;
      TextView tvDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      // This carries the same type rule as tv_discount: it must be a MoneyTextView.
      MoneyTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_tip;
      TextView tvTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new PopLayoutCartDetailBinding((ConstraintLayout) rootView, btnClose, tvDiscount,
          tvDiscountTip, tvTitle, tvTotal, tvTotalTip);
    }
    // For example, if the first four views are found but tv_total is absent, id holds
    // R.id.tv_total and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
