/*
 * Binds the item_goods_pay_full_discount_product layout, a ConstraintLayout card with background
 * and product images, an add-to-cart view, name and spec labels, and four price-related texts, one
 * of them a MoneyTextView. inflate produces the view tree and passes it to bind. bind resolves all
 * nine children in a fixed order and builds the holder only when every one is present. Callers
 * keep the returned object and reach each view through its final field, with getRoot giving the
 * top view.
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

public final class ItemGoodsPayFullDiscountProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class under btn_add_cart satisfies bind; only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View btnAddCart;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDiscountCartPrice;

  /**
   * The only price view typed as the app's MoneyTextView; the other price fields are plain
   * TextView. The view under tv_discount_price must therefore be a MoneyTextView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MoneyTextView tvDiscountPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSpec;

  private ItemGoodsPayFullDiscountProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnAddCart, @NonNull ImageView ivBg, @NonNull ImageView ivProduct,
      @NonNull TextView tvDiscountCartPrice, @NonNull MoneyTextView tvDiscountPrice,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPriceTip,
      @NonNull TextView tvProductName, @NonNull TextView tvProductSpec) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.ivBg = ivBg;
    this.ivProduct = ivProduct;
    this.tvDiscountCartPrice = tvDiscountCartPrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPriceTip = tvPriceTip;
    this.tvProductName = tvProductName;
    this.tvProductSpec = tvProductSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPayFullDiscountProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPayFullDiscountProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. With attachToParent true, the root joins parent through
    // addView below, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_goods_pay_full_discount_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPayFullDiscountProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Nine lookups run in order, and the first null ends the block. For example, if only
    // tv_price_tip is absent, the six views before it are found. The break then leaves id at
    // tv_price_tip, and the last two views are not searched.
    missingId: {
      id = R.id.btn_add_cart;
      View btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_discount_cart_price;
      TextView tvDiscountCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCartPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      MoneyTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_spec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      // All nine views are non-null at this point. The remaining failure is a ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemGoodsPayFullDiscountProductBinding((ConstraintLayout) rootView, btnAddCart,
          ivBg, ivProduct, tvDiscountCartPrice, tvDiscountPrice, tvOriginPrice, tvPriceTip,
          tvProductName, tvProductSpec);
    }
    // Reached only through a break; id holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
