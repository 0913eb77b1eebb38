/*
 * Holds the views of the fragment_full_discount_add_to_cart layout in final fields for code that
 * fills and reacts to them. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves fifteen child views by ID, in alphabetical order of the IDs, and throws at the
 * first one not found. Only after every lookup succeeds is the root cast to ConstraintLayout and
 * handed with the children to the private constructor, so no partly filled binding can exist.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.BabushkaText;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class FragmentFullDiscountAddToCartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout btnMinus;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvAddToCart;

  /**
   * Typed as EditText, not TextView, so callers get its editable text API directly.
   */
  @NonNull
  public final EditText tvCount;

  @NonNull
  public final TextView tvCountTip;

  @NonNull
  public final MoneyTextView tvDiscountPrice;

  @NonNull
  public final BabushkaText tvDiscountTip;

  @NonNull
  public final TextView tvOriginPrice;

  /**
   * Like btnMinus, typed as a FrameLayout container rather than a text view.
   */
  @NonNull
  public final FrameLayout tvPlus;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSpec;

  private FragmentFullDiscountAddToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout btnMinus, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llCount, @NonNull TextView tvAddToCart, @NonNull EditText tvCount,
      @NonNull TextView tvCountTip, @NonNull MoneyTextView tvDiscountPrice,
      @NonNull BabushkaText tvDiscountTip, @NonNull TextView tvOriginPrice,
      @NonNull FrameLayout tvPlus, @NonNull MoneyTextView tvPrice, @NonNull TextView tvPriceTip,
      @NonNull TextView tvProductName, @NonNull TextView tvProductSpec) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMinus = btnMinus;
    this.ivProduct = ivProduct;
    this.llCount = llCount;
    this.tvAddToCart = tvAddToCart;
    this.tvCount = tvCount;
    this.tvCountTip = tvCountTip;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountTip = tvDiscountTip;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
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
  public static FragmentFullDiscountAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullDiscountAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params.
    // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_full_discount_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullDiscountAddToCartBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves id at the ID that failed and falls through to the
    // error path after the block. For example, with iv_product missing, btn_close and btn_minus
    // resolve, id becomes R.id.iv_product, and the twelve later lookups are skipped.
    missingId: {
      id = R.id.btn_close;
      // Searches below rootView, not rootView itself. A found view whose class does not match the
      // declared type throws ClassCastException at this assignment.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      FrameLayout btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_add_to_cart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EditText tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_tip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      MoneyTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_tip;
      BabushkaText tvDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTip == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      FrameLayout tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all fifteen children were found.
      return new FragmentFullDiscountAddToCartBinding((ConstraintLayout) rootView, btnClose,
          btnMinus, ivProduct, llCount, tvAddToCart, tvCount, tvCountTip, tvDiscountPrice,
          tvDiscountTip, tvOriginPrice, tvPlus, tvPrice, tvPriceTip, tvProductName, tvProductSpec);
    }
    // Reached only by a break. The resource name in package:type/name form makes the message point
    // at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
