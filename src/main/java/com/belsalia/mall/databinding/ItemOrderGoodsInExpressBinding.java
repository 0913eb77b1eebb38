/*
 * Binds the item_order_goods_in_express layout and exposes its flex container, image and five text
 * views as final fields. The inflate overloads build the tree from the layout resource and pass it
 * to bind, which can also take a tree inflated elsewhere. Lookups run in field order, and the
 * first missing view stops the whole binding, so a caller never gets a partly filled object.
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

import com.google.android.flexbox.FlexboxLayout;
import com.belsalia.mall.R;

public final class ItemOrderGoodsInExpressBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexTips;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvNumNoChange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderGoodsInExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexTips, @NonNull ImageView iv, @NonNull TextView tvNumNoChange,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flexTips = flexTips;
    this.iv = iv;
    this.tvNumNoChange = tvNumNoChange;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsInExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is unattached and has
    // no LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsInExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed on. The root still gets
    // parent's LayoutParams, but it is attached only on request. Passing true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_order_goods_in_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsInExpressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if tv_price is absent, id already holds R.id.tv_price when the break fires. The
    // later lookups are skipped, and the message names tv_price.
    missingId: {
      id = R.id.flex_tips;
      FlexboxLayout flexTips = ViewBindings.findChildViewById(rootView, id);
      if (flexTips == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_num_no_change;
      TextView tvNumNoChange = ViewBindings.findChildViewById(rootView, id);
      if (tvNumNoChange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemOrderGoodsInExpressBinding((ConstraintLayout) rootView, flexTips, iv,
          tvNumNoChange, tvPrice, tvPriceUnit, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
