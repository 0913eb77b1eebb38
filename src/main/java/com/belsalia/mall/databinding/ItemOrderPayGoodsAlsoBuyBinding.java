/*
 * Binds item_order_pay_goods_also_buy, exposing a FlexboxLayout, two ImageView and three TextView
 * children of a LinearLayout root. The inflate overloads build the tree from that layout and pass
 * it to bind, which can also wrap a tree inflated elsewhere. Binding either yields every reference
 * or throws, naming the first id it could not find.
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

import com.google.android.flexbox.FlexboxLayout;
import com.belsalia.mall.R;

public final class ItemOrderPayGoodsAlsoBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlexboxLayout comes from the Google flexbox library. The view with id flex_tips must be that
   * class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flexTips;

  @NonNull
  public final ImageView iv;

  /**
   * A second ImageView, so iv and iv_select are told apart only by id and by their position in the
   * constructor call; swapping them there would not fail to compile.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderPayGoodsAlsoBuyBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexTips, @NonNull ImageView iv, @NonNull ImageView ivSelect,
      @NonNull TextView tvPrice, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flexTips = flexTips;
    this.iv = iv;
    this.ivSelect = ivSelect;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPayGoodsAlsoBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPayGoodsAlsoBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by the inflater. Passing true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_order_pay_goods_also_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPayGoodsAlsoBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order is flex_tips, iv, iv_select, tv_price, tv_sub_title, tv_title. If both
    // iv_select and tv_title are missing, the error names only iv_select.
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

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemOrderPayGoodsAlsoBuyBinding((LinearLayout) rootView, flexTips, iv, ivSelect,
          tvPrice, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
