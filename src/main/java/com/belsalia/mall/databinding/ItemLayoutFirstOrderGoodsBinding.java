/*
 * Binds item_layout_first_order_goods, a LinearLayout root with an ImageView, a nested
 * LinearLayout and two price TextViews. The inflate overloads create the tree, and bind resolves
 * its four children in field order before calling the private constructor. Any missing child
 * aborts with a NullPointerException naming its id, instead of yielding a binding with a null
 * field.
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

public final class ItemLayoutFirstOrderGoodsBinding implements ViewBinding {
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

  /**
   * All five references are fixed at construction and the binding never re-queries the tree. Views
   * swapped into the hierarchy later are not reflected here.
   */
  private ItemLayoutFirstOrderGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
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
  public static ItemLayoutFirstOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFirstOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_first_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFirstOrderGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // ll_price is read as a LinearLayout. If the layout used another container class for this
      // id, the assignment would throw ClassCastException rather than report a missing id.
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

      id = R.id.tv_unlogin_price;
      TextView tvUnloginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloginPrice == null) {
        break missingId;
      }

      return new ItemLayoutFirstOrderGoodsBinding((LinearLayout) rootView, iv, llPrice, tvPrice,
          tvUnloginPrice);
    }
    // Example: a layout with iv and ll_price but no tv_price leaves id at R.id.tv_price, so that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
