/*
 * Gives typed access to the views of the fragment_iou_order_detail_info layout, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the two inflate overloads, both
 * of which finish in bind, or binds an existing root directly. bind searches the root's
 * descendants for nine ids in declaration order. The first absent id ends binding with an
 * exception, so a built instance has every field set.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.ui.iou.IOURefundComp;
import com.belsalia.mall.ui.iou.IOURefundFreightComp;
import com.belsalia.mall.view.recyclerview.HeightFixedRecyclerView;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class FragmentIouOrderDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IOURefundComp compRefundFee;

  @NonNull
  public final IOURefundFreightComp compRefundFreight;

  @NonNull
  public final FrameLayout flSale;

  @NonNull
  public final HeightFixedRecyclerView rvBuyList;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final MoneyTextView tvOrderExpressFee;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final MoneyTextView tvOrderTotalPrice;

  /**
   * Private, so every instance comes from bind after all nine lookups returned non-null views.
   */
  private FragmentIouOrderDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IOURefundComp compRefundFee, @NonNull IOURefundFreightComp compRefundFreight,
      @NonNull FrameLayout flSale, @NonNull HeightFixedRecyclerView rvBuyList,
      @NonNull TextView tvMark, @NonNull MoneyTextView tvOrderExpressFee,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderPayTime,
      @NonNull MoneyTextView tvOrderTotalPrice) {
    this.rootView = rootView;
    this.compRefundFee = compRefundFee;
    this.compRefundFreight = compRefundFreight;
    this.flSale = flSale;
    this.rvBuyList = rvBuyList;
    this.tvMark = tvMark;
    this.tvOrderExpressFee = tvOrderExpressFee;
    this.tvOrderId = tvOrderId;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIouOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIouOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching happens in the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_iou_order_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIouOrderDetailInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.comp_refund_fee;
      // The generic result of findChildViewById is cast at this assignment, so a view of an
      // unexpected class fails with ClassCastException rather than reaching the null check.
      IOURefundComp compRefundFee = ViewBindings.findChildViewById(rootView, id);
      if (compRefundFee == null) {
        break missingId;
      }

      id = R.id.comp_refund_freight;
      IOURefundFreightComp compRefundFreight = ViewBindings.findChildViewById(rootView, id);
      if (compRefundFreight == null) {
        break missingId;
      }

      id = R.id.fl_sale;
      FrameLayout flSale = ViewBindings.findChildViewById(rootView, id);
      if (flSale == null) {
        break missingId;
      }

      id = R.id.rv_buy_list;
      HeightFixedRecyclerView rvBuyList = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyList == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_order_express_fee;
      MoneyTextView tvOrderExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_time;
      TextView tvOrderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tv_order_total_price;
      MoneyTextView tvOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalPrice == null) {
        // Reached only when every earlier view was found; a missing tv_order_total_price is then
        // the id reported.
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all children were
      // found.
      return new FragmentIouOrderDetailInfoBinding((LinearLayout) rootView, compRefundFee,
          compRefundFreight, flSale, rvBuyList, tvMark, tvOrderExpressFee, tvOrderId,
          tvOrderPayTime, tvOrderTotalPrice);
    }
    // Turns the numeric id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
