/*
 * Binds the item_home_good_list layout, exposing its ConstraintLayout root and fourteen child
 * views as public final fields. inflate builds the view tree and passes its root to bind. bind
 * resolves each child id in declaration order and returns a new instance only if all fourteen are
 * present; otherwise it throws a NullPointerException naming the first missing id. The object
 * keeps no other state, so one instance belongs to one inflated view tree.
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
import com.belsalia.mall.view.textview.AwesomeTextView;

public final class ItemHomeGoodListBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so getRoot can return this narrower type in place of the
   * View that ViewBinding's getRoot declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FlexboxLayout comes from the flexbox library; the cast in bind requires the view with id
   * flex_tips to be that class or a subclass.
   */
  @NonNull
  public final FlexboxLayout flexTips;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAddToShopCart;

  /**
   * bind casts the view at iv_installment to AwesomeTextView, so the layout must declare that
   * class or a subclass there; ivReduce has the same requirement at iv_reduce.
   */
  @NonNull
  public final AwesomeTextView ivInstallment;

  @NonNull
  public final ImageView ivPreSale;

  @NonNull
  public final AwesomeTextView ivReduce;

  @NonNull
  public final ImageView ivSaleOut;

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
   * Takes views already checked for null by bind; the constructor itself performs no checks.
   */
  private ItemHomeGoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexTips, @NonNull ImageView iv, @NonNull ImageView ivAddToShopCart,
      @NonNull AwesomeTextView ivInstallment, @NonNull ImageView ivPreSale,
      @NonNull AwesomeTextView ivReduce, @NonNull ImageView ivSaleOut,
      @NonNull LinearLayout llGoodDetail, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llTag, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnloginPrice) {
    this.rootView = rootView;
    this.flexTips = flexTips;
    this.iv = iv;
    this.ivAddToShopCart = ivAddToShopCart;
    this.ivInstallment = ivInstallment;
    this.ivPreSale = ivPreSale;
    this.ivReduce = ivReduce;
    this.ivSaleOut = ivSaleOut;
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
  public static ItemHomeGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout parameters from the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_good_list, parent, false);
    // Attaching happens before bind, so if bind throws, the inflated view has already been added
    // to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoodListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Fourteen lookups run in the same order as the fields, and each break leaves id at the
    // failing lookup. For instance, a layout lacking ll_price passes the first eight checks,
    // breaks at the ninth, and the exception names ll_price.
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

      id = R.id.iv_pre_sale;
      ImageView ivPreSale = ViewBindings.findChildViewById(rootView, id);
      if (ivPreSale == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      AwesomeTextView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_sale_out;
      ImageView ivSaleOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleOut == null) {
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

      id = R.id.tv_unlogin_price;
      TextView tvUnloginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloginPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen views exist; the root cast fails if the layout's top view
      // is not a ConstraintLayout.
      return new ItemHomeGoodListBinding((ConstraintLayout) rootView, flexTips, iv, ivAddToShopCart,
          ivInstallment, ivPreSale, ivReduce, ivSaleOut, llGoodDetail, llPrice, llTag, tvPrice,
          tvSubTitle, tvTitle, tvUnloginPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
