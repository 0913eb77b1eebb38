/*
 * Binds the refund list of the order-detail refund layout to a typed field under a LinearLayout
 * root. inflate builds the tree and passes the root to bind, which returns the binding or throws
 * if rv_refund is absent.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentOrderDetailRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRefund;

  private FragmentOrderDetailRefundBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRefund) {
    this.rootView = rootView;
    this.rvRefund = rvRefund;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are built from the root's layout attributes; use the other
    // overload with a parent to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_detail_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailRefundBinding bind(@NonNull View rootView) {
    int id = R.id.rv_refund;
    // The assignment casts the found view to RecyclerView, so a view with this id but of another
    // class fails with a ClassCastException instead of the missing-view message.
    RecyclerView rvRefund = ViewBindings.findChildViewById(rootView, id);
    if (rvRefund == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new FragmentOrderDetailRefundBinding((LinearLayout) rootView, rvRefund);
  }
}
