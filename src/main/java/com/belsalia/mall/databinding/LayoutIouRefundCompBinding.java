/*
 * Binds the layout_iou_refund_comp views (an arrow image, two text views and a MoneyTextView) to
 * final fields of one holder. inflate puts the layout's views straight into the given parent and
 * then binds with parent as the root, so getRoot returns that parent. bind looks up the four
 * children in field order and fails on the first one that is missing.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class LayoutIouRefundCompBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final MoneyTextView tvRefundFee;

  private LayoutIouRefundCompBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tip, @NonNull TextView tip2, @NonNull MoneyTextView tvRefundFee) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tip = tip;
    this.tip2 = tip2;
    this.tvRefundFee = tvRefundFee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIouRefundCompBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's children are added to it and it becomes the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to a non-null parent, so the views are
    // children of parent once this returns.
    inflater.inflate(R.layout.layout_iou_refund_comp, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIouRefundCompBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tv_refund_fee;
      MoneyTextView tvRefundFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFee == null) {
        break missingId;
      }

      return new LayoutIouRefundCompBinding(rootView, ivArrow, tip, tip2, tvRefundFee);
    }
    // id still holds the ID of the lookup that failed. For example, if only tip2 is absent, the
    // first two lookups pass and id is R.id.tip2 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
