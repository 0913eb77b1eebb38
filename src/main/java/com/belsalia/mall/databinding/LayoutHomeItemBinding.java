/*
 * Binds one home product item, a FrameLayout root holding thirteen children: images,
 * AwesomeTextView labels, price and tag rows, a FlexboxLayout of tips, and several texts. inflate
 * builds the tree and optionally attaches it. bind then looks up every child in a fixed order and
 * stops at the first one absent, naming it in a NullPointerException. The returned holder exposes
 * each child as a public final field, so callers change visibility or text directly, without
 * further lookups.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.AwesomeTextView;

/**
 * Every field is assigned exactly once by the private constructor. Each is non-null, because bind
 * refuses to construct the holder otherwise.
 */
public final class LayoutHomeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexTips;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAddToShopCart;

  /**
   * Typed AwesomeTextView, so callers use text-view methods on it, not ImageView ones.
   */
  @NonNull
  public final AwesomeTextView ivInstallment;

  @NonNull
  public final ImageView ivPreSale;

  /**
   * Also an AwesomeTextView, bound and checked the same way as ivInstallment.
   */
  @NonNull
  public final AwesomeTextView ivReduce;

  @NonNull
  public final ImageView ivSaleOut;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTag;

  /**
   * A plain TextView here, unlike the MoneyTextView used for prices in the combination goods item.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up like the other texts. Any change in which price text shows is decided by callers,
   * not by this binding.
   */
  @NonNull
  public final TextView tvUnloginPrice;

  /**
   * Parameters follow the order of the lookups in bind. Swapping two same-typed arguments, such as
   * the ImageView ones, would compile but bind children to the wrong fields.
   */
  private LayoutHomeItemBinding(@NonNull FrameLayout rootView, @NonNull FlexboxLayout flexTips,
      @NonNull ImageView iv, @NonNull ImageView ivAddToShopCart,
      @NonNull AwesomeTextView ivInstallment, @NonNull ImageView ivPreSale,
      @NonNull AwesomeTextView ivReduce, @NonNull ImageView ivSaleOut,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTag, @NonNull TextView tvPrice,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUnloginPrice) {
    this.rootView = rootView;
    this.flexTips = flexTips;
    this.iv = iv;
    this.ivAddToShopCart = ivAddToShopCart;
    this.ivInstallment = ivInstallment;
    this.ivPreSale = ivPreSale;
    this.ivReduce = ivReduce;
    this.ivSaleOut = ivSaleOut;
    this.llPrice = llPrice;
    this.llTag = llTag;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnloginPrice = tvUnloginPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root gets parent's layout parameters. Adding it to parent
    // happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    // Checks run from flex_tips down to tv_unlogin_price. For example, if iv_pre_sale and tv_title
    // are both absent, the error names iv_pre_sale, because it is reached first.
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
      // The found view must be an AwesomeTextView. A different class with this id throws
      // ClassCastException instead of reaching the missing-view branch.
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

      // The root cast requires a FrameLayout. Passing the root of another layout fails here or at
      // an earlier lookup.
      return new LayoutHomeItemBinding((FrameLayout) rootView, flexTips, iv, ivAddToShopCart,
          ivInstallment, ivPreSale, ivReduce, ivSaleOut, llPrice, llTag, tvPrice, tvSubTitle,
          tvTitle, tvUnloginPrice);
    }
    // getResourceName resolves the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
