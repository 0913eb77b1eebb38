/*
 * Gives typed access to the item_goods_pay_full_discount_expand layout, a LinearLayout holding an
 * arrow ImageView and a TextView label. inflate builds the tree and calls bind, which looks up
 * both children and returns the holder, or throws naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemGoodsPayFullDiscountExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final TextView tvExpand;

  private ItemGoodsPayFullDiscountExpandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandArrow, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPayFullDiscountExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPayFullDiscountExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the addView below does it,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_pay_full_discount_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPayFullDiscountExpandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // iv_expand_arrow is checked first. If it is missing, tv_expand is not looked up and the error
    // names the arrow.
    missingId: {
      id = R.id.iv_expand_arrow;
      ImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ItemGoodsPayFullDiscountExpandBinding((LinearLayout) rootView, ivExpandArrow,
          tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
