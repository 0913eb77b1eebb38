/*
 * Wraps the item_order_detail_refund_product_single layout so callers reach its six child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind can also take a tree inflated elsewhere. It resolves every field
 * in one pass and fails at once if any view is absent. After that the object only holds references
 * and never queries the tree again.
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

public final class ItemOrderDetailRefundProductSingleBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the given root to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flRefundFee;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodSpec;

  @NonNull
  public final TextView tvSaleNo;

  @NonNull
  public final TextView tvSaleStatus;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that none of
   * these arguments is null.
   */
  private ItemOrderDetailRefundProductSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flRefundFee, @NonNull ImageView ivGood, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodSpec, @NonNull TextView tvSaleNo, @NonNull TextView tvSaleStatus) {
    this.rootView = rootView;
    this.flRefundFee = flRefundFee;
    this.ivGood = ivGood;
    this.tvGoodName = tvGoodName;
    this.tvGoodSpec = tvGoodSpec;
    this.tvSaleNo = tvSaleNo;
    this.tvSaleStatus = tvSaleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailRefundProductSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no LayoutParams from a container, so
    // the caller must set them if they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailRefundProductSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps inflation apart from attachment, while a
    // non-null parent still supplies LayoutParams for the root. If attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_order_detail_refund_product_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailRefundProductSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_refund_fee;
      LinearLayout flRefundFee = ViewBindings.findChildViewById(rootView, id);
      if (flRefundFee == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_spec;
      TextView tvGoodSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodSpec == null) {
        break missingId;
      }

      id = R.id.tv_sale_no;
      TextView tvSaleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNo == null) {
        break missingId;
      }

      id = R.id.tv_sale_status;
      TextView tvSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleStatus == null) {
        break missingId;
      }

      return new ItemOrderDetailRefundProductSingleBinding((ConstraintLayout) rootView, flRefundFee,
          ivGood, tvGoodName, tvGoodSpec, tvSaleNo, tvSaleStatus);
    }
    // Reached only through a break. id holds the first lookup that failed, and getResourceName
    // turns it into a readable name such as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
