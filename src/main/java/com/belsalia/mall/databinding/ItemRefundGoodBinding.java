/*
 * Binds the item_refund_good layout, rooted in a ConstraintLayout, to seven typed child views,
 * including a RoundCheckBox and a CustomizeGoodsAddView. inflate inflates without attaching, adds
 * the root to the parent only when asked, and calls bind. bind looks the views up in declaration
 * order and builds the binding only when all exist. The first absent view ends the lookup with a
 * NullPointerException naming it.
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
import com.belsalia.mall.ui.order.refund.CustomizeGoodsAddView;
import com.belsalia.mall.view.RoundCheckBox;
import com.belsalia.mall.view.textview.MoneyTextView;
import com.belsalia.mall.view.textview.TextImageView;

public final class ItemRefundGoodBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; a root that is not a ConstraintLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RoundCheckBox in the layout; a view of another class under child_chk fails bind with
   * ClassCastException.
   */
  @NonNull
  public final RoundCheckBox childChk;

  @NonNull
  public final GoodsPayFullDiscountItemComp compFullDiscountItem;

  @NonNull
  public final ImageView ivGood;

  /**
   * Typed CustomizeGoodsAddView, so the view under number_picker must be that class for bind to
   * succeed.
   */
  @NonNull
  public final CustomizeGoodsAddView numberPicker;

  @NonNull
  public final TextImageView tvGoodName;

  @NonNull
  public final MoneyTextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodSpec;

  private ItemRefundGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCheckBox childChk,
      @NonNull GoodsPayFullDiscountItemComp compFullDiscountItem, @NonNull ImageView ivGood,
      @NonNull CustomizeGoodsAddView numberPicker, @NonNull TextImageView tvGoodName,
      @NonNull MoneyTextView tvGoodPrice, @NonNull TextView tvGoodSpec) {
    this.rootView = rootView;
    this.childChk = childChk;
    this.compFullDiscountItem = compFullDiscountItem;
    this.ivGood = ivGood;
    this.numberPicker = numberPicker;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodSpec = tvGoodSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself, which bind needs, while parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_refund_good, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundGoodBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // child_chk is looked up first, so if both it and number_picker are missing, the message
      // names child_chk.
      id = R.id.child_chk;
      RoundCheckBox childChk = ViewBindings.findChildViewById(rootView, id);
      if (childChk == null) {
        break missingId;
      }

      id = R.id.comp_full_discount_item;
      GoodsPayFullDiscountItemComp compFullDiscountItem = ViewBindings.findChildViewById(rootView, id);
      if (compFullDiscountItem == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.number_picker;
      CustomizeGoodsAddView numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextImageView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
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

      return new ItemRefundGoodBinding((ConstraintLayout) rootView, childChk, compFullDiscountItem,
          ivGood, numberPicker, tvGoodName, tvGoodPrice, tvGoodSpec);
    }
    // id still holds the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
