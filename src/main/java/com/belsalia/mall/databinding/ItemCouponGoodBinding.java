/*
 * Wraps the item_coupon_good layout and exposes its thirteen required children as final fields.
 * These include a PreSaleComp, a FlexboxLayout from the Google flexbox library, and two
 * AwesomeTextViews. Both inflate overloads pass the inflated root to bind, which callers may also
 * call directly. bind finds the children in field order and calls the private constructor only
 * when every one is present. The first missing id ends the process with a NullPointerException
 * that carries its resource name, so a returned binding never holds a null view.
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
import com.belsalia.mall.ui.home.comp.PreSaleComp;
import com.belsalia.mall.view.textview.AwesomeTextView;

public final class ItemCouponGoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreSaleComp compPresale;

  /**
   * Declared as the flexbox library's FlexboxLayout, so flex_tips in the layout must be that
   * class.
   */
  @NonNull
  public final FlexboxLayout flexTips;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAddToShopCart;

  /**
   * Typed as AwesomeTextView despite its iv prefix; bind assigns the found view to this type, so
   * the layout element must match or bind throws ClassCastException.
   */
  @NonNull
  public final AwesomeTextView ivInstallment;

  @NonNull
  public final AwesomeTextView ivReduce;

  @NonNull
  public final LinearLayout llGoodDetail;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnloginPrice;

  /**
   * Called only from bind once all thirteen lookups succeed, which is what keeps every field
   * non-null.
   */
  private ItemCouponGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreSaleComp compPresale, @NonNull FlexboxLayout flexTips, @NonNull ImageView iv,
      @NonNull ImageView ivAddToShopCart, @NonNull AwesomeTextView ivInstallment,
      @NonNull AwesomeTextView ivReduce, @NonNull LinearLayout llGoodDetail,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTag, @NonNull TextView tvPrice,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvUnloginPrice) {
    this.rootView = rootView;
    this.compPresale = compPresale;
    this.flexTips = flexTips;
    this.iv = iv;
    this.ivAddToShopCart = ivAddToShopCart;
    this.ivInstallment = ivInstallment;
    this.ivReduce = ivReduce;
    this.llGoodDetail = llGoodDetail;
    this.llPrice = llPrice;
    this.llTag = llTag;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnloginPrice = tvUnloginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root instead of parent, which bind needs to search; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_coupon_good, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponGoodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break out of this block leaves id equal to the first view that was not found; normal
    // completion returns from within.
    missingId: {
      id = R.id.comp_presale;
      // The result is cast to PreSaleComp at this assignment, so a comp_presale element of another
      // class throws ClassCastException here.
      PreSaleComp compPresale = ViewBindings.findChildViewById(rootView, id);
      if (compPresale == null) {
        break missingId;
      }

      id = R.id.flex_tips;
      FlexboxLayout flexTips = ViewBindings.findChildViewById(rootView, id);
      if (flexTips == null) {
        break missingId;
      }

      // R.id.iv and R.id.tv_price are also used by the coupon list item binding; each lookup
      // searches only under this rootView, so the shared ids do not collide.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_add_to_shop_cart;
      ImageView ivAddToShopCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToShopCart == null) {
        break missingId;
      }

      id = R.id.iv_installment;
      AwesomeTextView ivInstallment = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallment == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      AwesomeTextView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_good_detail;
      LinearLayout llGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGoodDetail == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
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

      // The last lookup; reaching the return below means all thirteen children were found.
      id = R.id.tv_unlogin_price;
      TextView tvUnloginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloginPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is another type.
      return new ItemCouponGoodBinding((ConstraintLayout) rootView, compPresale, flexTips, iv,
          ivAddToShopCart, ivInstallment, ivReduce, llGoodDetail, llPrice, llTag, tvPrice,
          tvSubTitle, tvTitle, tvUnloginPrice);
    }
    // For example, if ll_price is missing, the seven lookups before it succeed, id holds
    // R.id.ll_price, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
