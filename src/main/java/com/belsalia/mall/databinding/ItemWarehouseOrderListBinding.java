/*
 * Binds layout item_warehouse_order_list: a ConstraintLayout root with seven children, five typed
 * BabushkaText and two TextView. inflate makes or attaches the tree and passes it to bind. bind
 * searches for the children in a fixed order and stops at the first one it cannot find. Callers
 * then set content through the public fields, and getRoot gives them the row view to place.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.BabushkaText;

public final class ItemWarehouseOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.tv_brnad, so renaming that ID in the layout means changing the lookup in
   * bind to match.
   */
  @NonNull
  public final BabushkaText tvBrnad;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final BabushkaText tvPrice;

  @NonNull
  public final BabushkaText tvSpec;

  @NonNull
  public final BabushkaText tvStock;

  @NonNull
  public final BabushkaText tvTotalPrice;

  /**
   * The constructor is private, so instances come only from bind, which passes a view it actually
   * found for every argument.
   */
  private ItemWarehouseOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BabushkaText tvBrnad, @NonNull TextView tvGoodName, @NonNull TextView tvPos,
      @NonNull BabushkaText tvPrice, @NonNull BabushkaText tvSpec, @NonNull BabushkaText tvStock,
      @NonNull BabushkaText tvTotalPrice) {
    this.rootView = rootView;
    this.tvBrnad = tvBrnad;
    this.tvGoodName = tvGoodName;
    this.tvPos = tvPos;
    this.tvPrice = tvPrice;
    this.tvSpec = tvSpec;
    this.tvStock = tvStock;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. Otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemWarehouseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warehouse_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseOrderListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and read only after the labelled block, where it names
    // the view that failed.
    int id;
    missingId: {
      id = R.id.tv_brnad;
      // The generic result takes the declared type at this assignment. A view with this ID but of
      // another class throws ClassCastException here, not the missing-view exception.
      BabushkaText tvBrnad = ViewBindings.findChildViewById(rootView, id);
      if (tvBrnad == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      // If tv_pos is absent, id equals R.id.tv_pos when the break runs, the message names tv_pos,
      // and tv_price through tv_total_price are never searched.
      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_price;
      BabushkaText tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      BabushkaText tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      BabushkaText tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      BabushkaText tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeeded. The root cast still fails if
      // the layout's root is not a ConstraintLayout.
      return new ItemWarehouseOrderListBinding((ConstraintLayout) rootView, tvBrnad, tvGoodName,
          tvPos, tvPrice, tvSpec, tvStock, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
