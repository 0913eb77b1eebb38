/*
 * Binds the three required views of a refund entry layout, a RecyclerView and two TextViews, to
 * final fields. The layout is inflated without attaching, optionally added to the parent, and then
 * checked view by view in bind. A missing ID stops the checks and throws with its resource name.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemOrderDetailRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found and stored only. No adapter or layout manager is set here, so the caller must supply
   * both before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvSaleRefundProduct;

  @NonNull
  public final TextView tvSaleNo;

  @NonNull
  public final TextView tvSaleStatus;

  private ItemOrderDetailRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSaleRefundProduct, @NonNull TextView tvSaleNo,
      @NonNull TextView tvSaleStatus) {
    this.rootView = rootView;
    this.rvSaleRefundProduct = rvSaleRefundProduct;
    this.tvSaleNo = tvSaleNo;
    this.tvSaleStatus = tvSaleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the entry root, not the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.item_order_detail_refund, parent, false);
    if (attachToParent) {
      // parent is used here, so attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailRefundBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_sale_refund_product;
      RecyclerView rvSaleRefundProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleRefundProduct == null) {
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

      // All three views exist; the root must also be a ConstraintLayout for this cast to succeed.
      return new ItemOrderDetailRefundBinding((ConstraintLayout) rootView, rvSaleRefundProduct,
          tvSaleNo, tvSaleStatus);
    }
    // Reports the first absent ID. For example, with tv_sale_no missing, tv_sale_status is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
