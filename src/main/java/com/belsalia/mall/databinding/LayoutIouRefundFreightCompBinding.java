/*
 * Binds the layout_iou_refund_freight_comp views (two text views and a MoneyTextView) into one
 * holder laid out like the refund component binding, but without the arrow image. inflate adds the
 * layout's views directly to the required parent and binds with that parent as the root. bind
 * finds tip, tip2 and tvRefundFee in that order.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.MoneyTextView;

public final class LayoutIouRefundFreightCompBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final MoneyTextView tvRefundFee;

  private LayoutIouRefundFreightCompBinding(@NonNull View rootView, @NonNull TextView tip,
      @NonNull TextView tip2, @NonNull MoneyTextView tvRefundFee) {
    this.rootView = rootView;
    this.tip = tip;
    this.tip2 = tip2;
    this.tvRefundFee = tvRefundFee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIouRefundFreightCompBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches whenever parent is non-null, so the views always end up
    // inside parent; this class offers no unattached variant.
    inflater.inflate(R.layout.layout_iou_refund_freight_comp, parent);
    // Binding on parent works because the layout's views now sit below it, and findChildViewById
    // searches parent's children and their descendants.
    return bind(parent);
  }

  @NonNull
  public static LayoutIouRefundFreightCompBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tv_refund_fee;
      MoneyTextView tvRefundFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFee == null) {
        break missingId;
      }

      return new LayoutIouRefundFreightCompBinding(rootView, tip, tip2, tvRefundFee);
    }
    // If only tvRefundFee is missing, tip and tip2 are found first and the message names the
    // resource for tv_refund_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
