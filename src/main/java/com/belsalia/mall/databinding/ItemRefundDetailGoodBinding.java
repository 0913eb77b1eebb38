/*
 * Binds the item_refund_detail_good layout, with a ConstraintLayout root, to seven typed child
 * views. inflate inflates the layout unattached, optionally adds it to the given parent, and calls
 * bind. bind resolves comp_full_discount_item through tv_good_spec in that order and constructs
 * the binding only if all are found. Otherwise it throws a NullPointerException carrying the first
 * missing view's resource name.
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

import com.belsalia.mall.R;
import com.belsalia.mall.ui.goods.pay.GoodsPayFullDiscountItemComp;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class ItemRefundDetailGoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so a root of another type
   * throws ClassCastException after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsPayFullDiscountItemComp compFullDiscountItem;

  @NonNull
  public final ImageView ivGood;

  /**
   * ll_spec is looked up third, between iv_good and tv_good_name, which decides which missing view
   * is reported first.
   */
  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final MoneyTextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodSpec;

  private ItemRefundDetailGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsPayFullDiscountItemComp compFullDiscountItem, @NonNull ImageView ivGood,
      @NonNull LinearLayout llSpec, @NonNull TextView tvGoodName, @NonNull TextView tvGoodNum,
      @NonNull MoneyTextView tvGoodPrice, @NonNull TextView tvGoodSpec) {
    this.rootView = rootView;
    this.compFullDiscountItem = compFullDiscountItem;
    this.ivGood = ivGood;
    this.llSpec = llSpec;
    this.tvGoodName = tvGoodName;
    this.tvGoodNum = tvGoodNum;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSpec = tvGoodSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundDetailGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundDetailGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.item_refund_detail_good, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundDetailGoodBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.comp_full_discount_item;
      // The declared type sets the cast, so a view with this id of another class throws
      // ClassCastException instead of the missing-id error.
      GoodsPayFullDiscountItemComp compFullDiscountItem = ViewBindings.findChildViewById(rootView, id);
      if (compFullDiscountItem == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = ViewBindings.findChildViewById(rootView, id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      TextView tvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      MoneyTextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_spec;
      TextView tvGoodSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodSpec == null) {
        break missingId;
      }

      // All seven lookups have succeeded here.
      return new ItemRefundDetailGoodBinding((ConstraintLayout) rootView, compFullDiscountItem,
          ivGood, llSpec, tvGoodName, tvGoodNum, tvGoodPrice, tvGoodSpec);
    }
    // id holds whichever lookup broke out, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
