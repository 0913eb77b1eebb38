/*
 * Holds a typed reference to the single child view of
 * R.layout.fragment_goods_pay_full_discount_list, an app HeightFixedRecyclerView under a
 * LinearLayout root.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;

public final class FragmentGoodsPayFullDiscountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeightFixedRecyclerView rvProduct;

  private FragmentGoodsPayFullDiscountListBinding(@NonNull LinearLayout rootView,
      @NonNull HeightFixedRecyclerView rvProduct) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsPayFullDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsPayFullDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; with attachToParent true and a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_goods_pay_full_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsPayFullDiscountListBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. The id is checked directly, and the
    // failure is thrown inline with the same message format as the other bindings.
    int id = R.id.rv_product;
    HeightFixedRecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
    if (rvProduct == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens after the child check, so a non-LinearLayout root that does contain
    // rv_product throws ClassCastException instead of the missing-id error.
    return new FragmentGoodsPayFullDiscountListBinding((LinearLayout) rootView, rvProduct);
  }
}
