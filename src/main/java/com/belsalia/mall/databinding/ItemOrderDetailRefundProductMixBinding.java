/*
 * Wraps a refund entry layout with four required views: a LinearLayout, a RecyclerView and two
 * TextViews. The inflate overloads inflate the layout detached, add it to the parent only on
 * request, and rely on bind. bind looks up the four IDs in order and either returns the holder or
 * throws, naming the first ID not found.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemOrderDetailRefundProductMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout; a view of another type under fl_refund_fee makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout flRefundFee;

  /**
   * Only bound here; the adapter and layout manager have to come from the caller.
   */
  @NonNull
  public final RecyclerView rvProductImage;

  @NonNull
  public final TextView tvSaleNo;

  @NonNull
  public final TextView tvSaleStatus;

  private ItemOrderDetailRefundProductMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flRefundFee, @NonNull RecyclerView rvProductImage,
      @NonNull TextView tvSaleNo, @NonNull TextView tvSaleStatus) {
    this.rootView = rootView;
    this.flRefundFee = flRefundFee;
    this.rvProductImage = rvProductImage;
    this.tvSaleNo = tvSaleNo;
    this.tvSaleStatus = tvSaleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailRefundProductMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailRefundProductMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the entry root itself, whose children bind then
    // searches.
    View root = inflater.inflate(R.layout.item_order_detail_refund_product_mix, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailRefundProductMixBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_refund_fee;
      LinearLayout flRefundFee = ViewBindings.findChildViewById(rootView, id);
      if (flRefundFee == null) {
        break missingId;
      }

      id = R.id.rv_product_image;
      RecyclerView rvProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImage == null) {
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

      // All four lookups passed; a root that is not a ConstraintLayout would still fail this cast.
      return new ItemOrderDetailRefundProductMixBinding((ConstraintLayout) rootView, flRefundFee,
          rvProductImage, tvSaleNo, tvSaleStatus);
    }
    // id is the ID whose lookup failed. For example, if rv_product_image is absent, its resource
    // name is reported and the two later checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
