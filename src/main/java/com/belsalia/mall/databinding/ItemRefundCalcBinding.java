/*
 * Binds the item_refund_calc layout to typed fields for its ConstraintLayout root and six child
 * views. Each inflate overload inflates without attaching and passes the result to bind. bind
 * finds the six views in declaration order and only then constructs the binding. Otherwise it
 * throws a NullPointerException with the first missing view's resource name.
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
import com.belsalia.mall.view.textview.TextImageView;

public final class ItemRefundCalcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as GoodsPayFullDiscountItemComp, so the view under comp_full_discount_item must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GoodsPayFullDiscountItemComp compFullDiscountItem;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextImageView tvGoodName;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final MoneyTextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodSpec;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ItemRefundCalcBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsPayFullDiscountItemComp compFullDiscountItem, @NonNull ImageView ivGood,
      @NonNull TextImageView tvGoodName, @NonNull TextView tvGoodNum,
      @NonNull MoneyTextView tvGoodPrice, @NonNull TextView tvGoodSpec) {
    this.rootView = rootView;
    this.compFullDiscountItem = compFullDiscountItem;
    this.ivGood = ivGood;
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
  public static ItemRefundCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; add getRoot() to a container to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the root's layout params while still returning
    // the root itself for bind.
    View root = inflater.inflate(R.layout.item_refund_calc, parent, false);
    // With a null parent this branch throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundCalcBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // First in the lookup order, so its absence is reported even when later views are also
      // missing.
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

      id = R.id.tv_good_name;
      TextImageView tvGoodName = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemRefundCalcBinding((ConstraintLayout) rootView, compFullDiscountItem, ivGood,
          tvGoodName, tvGoodNum, tvGoodPrice, tvGoodSpec);
    }
    // Only reached by breaking out; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
