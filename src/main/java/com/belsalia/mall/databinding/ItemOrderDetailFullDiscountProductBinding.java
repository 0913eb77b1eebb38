/*
 * Exposes the seven required child views of a product item through final fields, including a
 * GoodsPayFullDiscountItemComp component and a MoneyTextView. Construction goes only through bind,
 * which callers reach either directly or from the inflate overloads after they inflate the layout.
 * bind resolves each ID in turn and returns a holder only when all seven views exist. A missing
 * view ends the lookup and raises a NullPointerException that names it.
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
import com.belsalia.mall.ui.goods.pay.GoodsPayFullDiscountItemComp;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemOrderDetailFullDiscountProductBinding implements ViewBinding {
  /**
   * Item root returned by getRoot; the cast in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom component found by ID like any other view; bind only stores it and does not configure
   * it.
   */
  @NonNull
  public final GoodsPayFullDiscountItemComp compFullDiscount;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final MoneyTextView tvDiscountPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSpec;

  private ItemOrderDetailFullDiscountProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsPayFullDiscountItemComp compFullDiscount, @NonNull ImageView ivProduct,
      @NonNull MoneyTextView tvDiscountPrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSpec) {
    this.rootView = rootView;
    this.compFullDiscount = compFullDiscount;
    this.ivProduct = ivProduct;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductSpec = tvProductSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailFullDiscountProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attachToParent is false and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailFullDiscountProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_order_detail_full_discount_product, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailFullDiscountProductBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comp_full_discount;
      // Lookup starts at comp_full_discount, so if several views are missing, this one is the ID
      // reported.
      GoodsPayFullDiscountItemComp compFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (compFullDiscount == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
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

      // Every lookup succeeded; a root that is not a ConstraintLayout still fails here with
      // ClassCastException.
      return new ItemOrderDetailFullDiscountProductBinding((ConstraintLayout) rootView,
          compFullDiscount, ivProduct, tvDiscountPrice, tvOriginPrice, tvProductCount,
          tvProductName, tvProductSpec);
    }
    // id is left at the failing lookup. For example, if only tv_product_spec is absent, all six
    // earlier checks pass and R.id.tv_product_spec is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
