/*
 * Binds an image view and two text views from a layout inflated into the caller's parent, which is
 * used as the root. bind finds iv_limit_sale, tv_limit_sale and tv_limit_sale_tip in that order
 * and throws a NullPointerException naming the first one missing.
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

public final class CompGoodDetailStockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLimitSale;

  @NonNull
  public final TextView tvLimitSale;

  @NonNull
  public final TextView tvLimitSaleTip;

  private CompGoodDetailStockBinding(@NonNull View rootView, @NonNull ImageView ivLimitSale,
      @NonNull TextView tvLimitSale, @NonNull TextView tvLimitSaleTip) {
    this.rootView = rootView;
    this.ivLimitSale = ivLimitSale;
    this.tvLimitSale = tvLimitSale;
    this.tvLimitSaleTip = tvLimitSaleTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGoodDetailStockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, because parent is both where the views are attached and the
    // view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_good_detail_stock, parent);
    return bind(parent);
  }

  @NonNull
  public static CompGoodDetailStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_limit_sale;
      ImageView ivLimitSale = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitSale == null) {
        break missingId;
      }

      id = R.id.tv_limit_sale;
      TextView tvLimitSale = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitSale == null) {
        break missingId;
      }

      id = R.id.tv_limit_sale_tip;
      TextView tvLimitSaleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitSaleTip == null) {
        break missingId;
      }

      return new CompGoodDetailStockBinding(rootView, ivLimitSale, tvLimitSale, tvLimitSaleTip);
    }
    // Reached only by break, with id left at the failed lookup; for instance, if only
    // tv_limit_sale_tip is absent, the first two lookups succeed and the message ends with the
    // resource name for tv_limit_sale_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
