/*
 * Binds the layout_vip_up_goods_item layout: a LinearLayout root holding an image, a price row and
 * two price texts. inflate builds the views and bind checks four ids in a fixed order. A layout
 * missing several of them reports only the first missing one in the order iv, ll_price, tv_price,
 * tv_unlogin_price.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutVipUpGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnloginPrice;

  private LayoutVipUpGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llPrice, @NonNull TextView tvPrice, @NonNull TextView tvUnloginPrice) {
    this.rootView = rootView;
    this.iv = iv;
    this.llPrice = llPrice;
    this.tvPrice = tvPrice;
    this.tvUnloginPrice = tvUnloginPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipUpGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no parent to resolve
    // against until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipUpGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_vip_up_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipUpGoodsItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a miss can report the missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This is the last lookup. If iv, ll_price and tv_price are all found but this one is not,
      // the exception names tv_unlogin_price.
      id = R.id.tv_unlogin_price;
      TextView tvUnloginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloginPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top-level type throws a
      // ClassCastException here.
      return new LayoutVipUpGoodsItemBinding((LinearLayout) rootView, iv, llPrice, tvPrice,
          tvUnloginPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
