/*
 * Collects the twelve required child views of a goods row into final fields; the row's root is a
 * LinearLayout. inflate builds the view tree without letting the inflater attach it, optionally
 * adds it to the parent, and passes the root to bind. bind walks the twelve IDs in a fixed order.
 * It returns a filled holder only when every lookup succeeds, and otherwise throws with the name
 * of the first missing ID. No field is reassigned after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemOrderDetailGoodsBinding implements ViewBinding {
  /**
   * Row root, typed LinearLayout, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexTips;

  @NonNull
  public final ImageView iv;

  /**
   * Declared as ConstraintLayout, so the view found under ll_paid must be one, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPaid;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceHidden;

  @NonNull
  public final TextView tvAddShipCart;

  @NonNull
  public final TextView tvNumNoChange;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final MoneyTextView tvPaidPrice;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderDetailGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexTips, @NonNull ImageView iv, @NonNull ConstraintLayout llPaid,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceHidden,
      @NonNull TextView tvAddShipCart, @NonNull TextView tvNumNoChange,
      @NonNull TextView tvOriginPrice, @NonNull MoneyTextView tvPaidPrice,
      @NonNull MoneyTextView tvPrice, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flexTips = flexTips;
    this.iv = iv;
    this.llPaid = llPaid;
    this.llPrice = llPrice;
    this.llPriceHidden = llPriceHidden;
    this.tvAddShipCart = tvAddShipCart;
    this.tvNumNoChange = tvNumNoChange;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPaidPrice = tvPaidPrice;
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
  public static ItemOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the row root itself, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.item_order_detail_goods, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flex_tips;
      // Checks begin with flex_tips, and this order decides which ID is reported when several
      // views are missing.
      FlexboxLayout flexTips = ViewBindings.findChildViewById(rootView, id);
      if (flexTips == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_paid;
      ConstraintLayout llPaid = ViewBindings.findChildViewById(rootView, id);
      if (llPaid == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_hidden;
      LinearLayout llPriceHidden = ViewBindings.findChildViewById(rootView, id);
      if (llPriceHidden == null) {
        break missingId;
      }

      id = R.id.tv_add_ship_cart;
      TextView tvAddShipCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShipCart == null) {
        break missingId;
      }

      id = R.id.tv_num_no_change;
      TextView tvNumNoChange = ViewBindings.findChildViewById(rootView, id);
      if (tvNumNoChange == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_paid_price;
      MoneyTextView tvPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all twelve views were found; rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ItemOrderDetailGoodsBinding((LinearLayout) rootView, flexTips, iv, llPaid,
          llPrice, llPriceHidden, tvAddShipCart, tvNumNoChange, tvOriginPrice, tvPaidPrice,
          tvPrice, tvSubTitle, tvTitle);
    }
    // id holds the failing ID. For example, if every view through tv_sub_title exists but tv_title
    // does not, the name of R.id.tv_title goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
