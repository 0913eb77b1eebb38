/*
 * Binds a LinearLayout, a RecyclerView and a text view from a layout that inflate adds into the
 * caller's parent, and uses that parent as the root. The lookups in bind run in declaration order
 * and stop at the first missing id, which a NullPointerException reports by resource name.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class CompGoodDetailCouponListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llCouponRoot;

  @NonNull
  public final RecyclerView rvCouponPills;

  @NonNull
  public final TextView tvReceiveCoupon;

  private CompGoodDetailCouponListBinding(@NonNull View rootView,
      @NonNull LinearLayout llCouponRoot, @NonNull RecyclerView rvCouponPills,
      @NonNull TextView tvReceiveCoupon) {
    this.rootView = rootView;
    this.llCouponRoot = llCouponRoot;
    this.rvCouponPills = rvCouponPills;
    this.tvReceiveCoupon = tvReceiveCoupon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGoodDetailCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_good_detail_coupon_list, parent);
    // bind gets parent rather than a freshly inflated view because the two-argument inflate call
    // above attaches the new views to parent and returns it.
    return bind(parent);
  }

  @NonNull
  public static CompGoodDetailCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_coupon_root;
      // llCouponRoot is looked up below rootView like any other child, so it is a separate view
      // from getRoot(); a view of another type under this id fails with ClassCastException instead
      // of the null branch.
      LinearLayout llCouponRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCouponRoot == null) {
        break missingId;
      }

      id = R.id.rv_coupon_pills;
      RecyclerView rvCouponPills = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponPills == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupon;
      TextView tvReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      return new CompGoodDetailCouponListBinding(rootView, llCouponRoot, rvCouponPills,
          tvReceiveCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
