/*
 * Binds the express section, the list and the express-number text of the order-detail shipping
 * layout to typed fields under a LinearLayout root. inflate creates the tree, and bind looks up
 * ll_express, rv and tv_express_no in that order. A binding is returned only if all three exist.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentOrderDetailShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvExpressNo;

  private FragmentOrderDetailShippingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExpress, @NonNull RecyclerView rv, @NonNull TextView tvExpressNo) {
    this.rootView = rootView;
    this.llExpress = llExpress;
    this.rv = rv;
    this.tvExpressNo = tvExpressNo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. When attachToParent is true the root is added
    // afterward, so a null parent with attachToParent true throws before binding.
    View root = inflater.inflate(R.layout.fragment_order_detail_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailShippingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // The first null result breaks out of this block with id still set to that view. The error
    // below therefore names one view, the earliest missing in the order ll_express, rv,
    // tv_express_no.
    missingId: {
      id = R.id.ll_express;
      LinearLayout llExpress = ViewBindings.findChildViewById(rootView, id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout is
      // reported by a ClassCastException.
      return new FragmentOrderDetailShippingBinding((LinearLayout) rootView, llExpress, rv,
          tvExpressNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
