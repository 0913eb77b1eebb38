/*
 * Gives typed access to the comp_goods_pay_full_discount layout after it has been inflated
 * directly into a caller's parent view group. inflate adds the layout's views to that parent and
 * passes the parent on to bind, so the parent, not a new view, becomes the binding's root. bind
 * looks up the single required HeightFixedRecyclerView by id and either returns the binding or
 * throws an exception naming the missing id.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;

public final class CompGoodsPayFullDiscountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeightFixedRecyclerView rvGoodPayFullDiscount;

  private CompGoodsPayFullDiscountBinding(@NonNull View rootView,
      @NonNull HeightFixedRecyclerView rvGoodPayFullDiscount) {
    this.rootView = rootView;
    this.rvGoodPayFullDiscount = rvGoodPayFullDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGoodsPayFullDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the new views to it, which is why bind is
    // given parent rather than the returned view.
    inflater.inflate(R.layout.comp_goods_pay_full_discount, parent);
    return bind(parent);
  }

  @NonNull
  public static CompGoodsPayFullDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_good_pay_full_discount;
      HeightFixedRecyclerView rvGoodPayFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodPayFullDiscount == null) {
        break missingId;
      }

      return new CompGoodsPayFullDiscountBinding(rootView, rvGoodPayFullDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
